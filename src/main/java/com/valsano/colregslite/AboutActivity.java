/*
 * Builds the About screen as a single list with four titled sections (language and version, social
 * networks, feedback, other), then answers row taps by sending an analytics event and starting an
 * outside activity or a dialog. onCreate fills one per-section adapter from the parallel string
 * and icon arrays and adds each to a SeparatedListAdapter in fixed order. The click listener
 * switches on the absolute list position, so it depends on that order and on each section's row
 * count. onStart and onStop report the screen's lifetime to EasyTracker.
 */
package com.valsano.colregslite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.valsano.colregslite.adapter.SeparatedListAdapter;
import com.valsano.colregslite.adapter.SettingsIconAdapter;
import com.valsano.colregslite.adapter.SettingsSimpleAdapter;

import java.util.Locale;

import utils.DataController;
import utils.SelectLanguageDialog;

public class AboutActivity extends SherlockFragmentActivity{
	
	/**
	 * Combines the four per-section adapters under their headers so one ListView can show them
	 * all.
	 */
	private SeparatedListAdapter adapter;
	private ListView listView1;
	private Context context;
	
	/**
	 * String resources for the rows of the first section; index i labels row i, and textoInfo
	 * below holds the matching value for each label.
	 */
	static final Integer[] textosInfo=new Integer[]{R.string.about_language_text, R.string.about_version_text};
	/**
	 * Labels for the social rows; index i goes with icon i in iconsRedes, and the order must match
	 * click cases 4, 5 and 6.
	 */
	static final Integer[] textosRedes=new Integer[]{R.string.about_facebook_text, R.string.about_twitter_text, R.string.about_instagram_text};
	static final Integer[] textosFeedback=new Integer[]{R.string.about_review_text, R.string.about_email_text};
	static final Integer[] textosOtros=new Integer[]{R.string.about_beta_text, R.string.about_donar_text, R.string.about_bugs_text, R.string.about_web_text};
	/**
	 * Section titles, used in the same order in which onCreate adds the sections.
	 */
	static final Integer[] menus=new Integer[]{R.string.about_section_info, R.string.about_section_redes, R.string.about_section_feedback, R.string.about_section_otros};
	static final Integer[] iconsInfo=new Integer[2];
	static final Integer[] iconsRedes=new Integer[]{R.drawable.icon_facebook, R.drawable.icon_twitter, R.drawable.icon_instagram};
	static final Integer[] iconsFeedback=new Integer[]{R.drawable.icon_review, R.drawable.icon_email};
	static final Integer[] iconsOtros=new Integer[]{R.drawable.icon_beta, R.drawable.icon_hand, R.drawable.icon_error, R.drawable.icon_valsano};
	
	/**
	 * Language names shown to the user; entry i belongs to the locale code at the same index in
	 * textLocale.
	 */
	private String[] textoIdiomes={ "English", "Español", "Français", "Deutsch"};
    private String[] textLocale={"en_US", "es_ES", "fr_FR", "de_DE"};
	
	private GoogleAnalytics mGaInstance;
	/**
	 * Static and public, so other code can reach the tracker this activity last set up; it is
	 * reassigned on every onCreate.
	 */
	public static Tracker mGaTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.clickable_layout);
		
		ActionBar actionbar = getSupportActionBar();
		
		// Shows only the custom view, so the inflated layout takes the place of the default title
		// bar.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
        mTitleTextView.setText(getString(R.string.title_activity_settings));
        PackageInfo pInfo = null;
		try {
			// Looks up this app's own package so the version row can show versionName.
			pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			mTitleTextView.setText(getString(R.string.title_activity_settings));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        actionbar.setCustomView(mCustomView);
        actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.titlebackgroundcolor)));
        
        //Seguimient analytics
        mGaInstance = GoogleAnalytics.getInstance(this);
		// The click listener sends its events through this tracker, so it must be assigned before
		// any row can be tapped.
		mGaTracker = mGaInstance.getDefaultTracker();

		// Lets the click listener reach the package manager.
		context=this;

		adapter = new SeparatedListAdapter(this);

		/* PRIMERA SECCIÓN: INFORMACIÓN */
		String localeText=DataController.retrieve("locale", context);
		// A stored value of "-1" means no language has been chosen, so the device locale string is
		// used instead.
		if(localeText.equals("-1")){
			localeText=Locale.getDefault().toString();
		}
		// Starts from the first name and takes the one whose locale code matches exactly; with
		// nothing stored and a device locale of "fr_FR" the row shows "Français", while "pt_BR"
		// matches no entry and leaves "English".
		String textIdioma=textoIdiomes[0];
		for(int i=0; i<textLocale.length; i++){
			if(localeText.equals(textLocale[i])){
				textIdioma=textoIdiomes[i];
			}
		}
		// Values shown beside the two info labels: the language name and the installed version.
		final String[] textoInfo=new String[]{textIdioma, pInfo.versionName};
		// One flag per info row, true only for the language row, which is the only row of this
		// section that the click listener handles.
		final Boolean[] flecha=new Boolean[]{true, false};
		String[] descripcion=new String[textosInfo.length];
		for(int i=0; i < textosInfo.length; i++){
			descripcion[i]=getString(textosInfo[i]);
		}
		// Unlike the other three sections, this one shows a label with a value and takes no icons.
		final SettingsSimpleAdapter listadapter1 = new SettingsSimpleAdapter(this, descripcion, textoInfo, flecha);
		adapter.addSection(getString(menus[0]), listadapter1);
		
		/* SEGUNDA SECCIÓN: REDES SOCIALES */
		descripcion=new String[textosRedes.length];
		for(int i=0; i < textosRedes.length; i++){
			descripcion[i]=getString(textosRedes[i]);
		}
		final SettingsIconAdapter listadapter2 = new SettingsIconAdapter(this, descripcion, iconsRedes);
		adapter.addSection(getString(menus[1]), listadapter2);
		
		/* TERCERA SECCIÓN: FEEDBACK */
		descripcion=new String[textosFeedback.length];
		for(int i=0; i < textosFeedback.length; i++){
			descripcion[i]=getString(textosFeedback[i]);
		}
		final SettingsIconAdapter listadapter3 = new SettingsIconAdapter(this, descripcion, iconsFeedback);
		adapter.addSection(getString(menus[2]), listadapter3);
		
		/* CUARTA SECCIÓN: OTROS */
		descripcion=new String[textosOtros.length];
		for(int i=0; i < textosOtros.length; i++){
			descripcion[i]=getString(textosOtros[i]);
		}
		final SettingsIconAdapter listadapter4 = new SettingsIconAdapter(this, descripcion, iconsOtros);
		adapter.addSection(getString(menus[3]), listadapter4);

		// The list view comes from clickable_layout, so setContentView has to run before this
		// lookup.
		listView1=(ListView)findViewById(R.id.listViewClickable);
		
		listView1.setAdapter(adapter);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
		    	// The case values assume each section header takes one position: 0 header, 1–2
		    	// info, 3 header, 4–6 social, 7 header, 8–9 feedback, 10 header, 11–14 other.
		    	// Adding or removing a row shifts every case after it; positions with no case,
		    	// such as version or a header, do nothing.
		    	switch(position){
			    	case 1: // IDIOMA
			    		
			    		// Each tracked tap sends category "Button", action "Click" and a label
			    		// naming the row, with "&sc" set to "start".
			    		mGaTracker.send(MapBuilder.createEvent(
			        			"Button",    // Event category (required)
			    		        "Click",  // Event action (required)
			    		        "Cambio de idioma",   // Event label
			    		        null)            // Event value
			    		        .set("&sc", "start")
			    				.build());
			    		
				    	SelectLanguageDialog s = new SelectLanguageDialog();
				    	s.show(getSupportFragmentManager(), "languages");
				    	break;
			    	case 4: // FACEBOOK
			    		Intent myIntent;
			    		try{
			    			
			    			mGaTracker.send(MapBuilder.createEvent(
			    	        			"Button",    // Event category (required)
			    	        			"Click",  // Event action (required)
			    	        			"Facebook",   // Event label
			    	        			null)            // Event value
			    	        			.set("&sc", "start")
			    	        			.build());
			    			
			    	        // getPackageInfo throws if that app is not installed, which skips to
			    	        // the catch and the web profile.
			    	        context.getPackageManager().getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
			    	        myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/"+ "100000000000001")); 
			    	        startActivity(myIntent);
			    	    }catch(Exception e) {   
			    	        myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + "100000000000001")); 
			    	        startActivity(myIntent);
			    	    }
			    		break;
			    	case 5: // TWITTER
			    		try{
			    			
			    			mGaTracker.send(MapBuilder.createEvent(
			    	        			"Button",    // Event category (required)
			    	        			"Click",  // Event action (required)
			    	        			"Twitter",   // Event label
			    	        			null)            // Event value
			    	        			.set("&sc", "start")
			    	        			.build());
			    			
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name="+ "HarborApps"));
							startActivity(intent);
						} catch (Exception e) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + "HarborApps"));
							startActivity(intent);
						}
			    		break;
			    	case 6: // INSTAGRAM
			    		try{
			    			mGaTracker.send(MapBuilder.createEvent(
			    	        			"Button",    // Event category (required)
			    	        			"Click",  // Event action (required)
			    	        			"Instagram",   // Event label
			    	        			null)            // Event value
			    	        			.set("&sc", "start")
			    	        			.build());
							Uri uri = Uri.parse("https://instagram.com/_u/harborapps");
							Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

							// Limiting the intent to the Instagram package makes startActivity
							// throw when that app is missing, so the catch falls back to a plain
							// browser link.
							likeIng.setPackage("com.instagram.android");

							startActivity(likeIng);
				        } catch (Exception e) {
				        	Intent likeIng = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/harborapps"));
							startActivity(likeIng);
				        }
			    		break;
			    	case 8: // REVIEW
			    		try {
		    				
			    			mGaTracker.send(MapBuilder.createEvent(
		    	        			"Button",    // Event category (required)
		    	        			"Click",  // Event action (required)
		    	        			"Abrir review desde info",   // Event label
		    	        			null)            // Event value
		    	        			.set("&sc", "start")
		    	        			.build());
		    				
			    			// Opens the store app page; only ActivityNotFoundException is caught,
			    			// in which case the web store page is opened.
			    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.harborapp")));
			    		} catch (ActivityNotFoundException anfe) {
			    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.harborapp")));
			    		}
			    		break;

			    	case 9: // CONTACT US
			    		// ACTION_SEND with a chooser lets the user pick a mail app; the recipient,
			    		// subject and body all come from string resources.
			    		Intent email=new Intent(Intent.ACTION_SEND);
			    		String[] recipients={getString(R.string.about_contact_recipients)};
			    		email.putExtra(Intent.EXTRA_EMAIL, recipients);
			    		email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.about_contact_subject));
			    		email.putExtra(Intent.EXTRA_TEXT, getString(R.string.about_contact_body));
			    		email.setType("text/html");
			    		startActivity(Intent.createChooser(email, "Send mail"));
			    		break;
			    	
			    	case 11: // BETA
			    		mGaTracker.send(MapBuilder.createEvent(
	    	        			"Button",    // Event category (required)
	    	        			"Click",  // Event action (required)
	    	        			"Email Beta",   // Event label
	    	        			null)            // Event value
	    	        			.set("&sc", "start")
	    	        			.build());
			    		
			    		// Same mail set-up as the contact row, but with the beta subject and body.
			    		Intent email3=new Intent(Intent.ACTION_SEND);
			    		String[] recipients3={getString(R.string.about_contact_recipients)};
			    		email3.putExtra(Intent.EXTRA_EMAIL, recipients3);
			    		email3.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.about_beta_subject));
			    		email3.putExtra(Intent.EXTRA_TEXT, getString(R.string.about_beta_body));
			    		email3.setType("text/html");
			    		startActivity(Intent.createChooser(email3, "Send mail"));
			    		break;
			    		
			    	case 12: // DONAR
			    		
			    		mGaTracker.send(MapBuilder.createEvent(
	    	        			"Button",    // Event category (required)
	    	        			"Click",  // Event action (required)
	    	        			"Donar",   // Event label
	    	        			null)            // Event value
	    	        			.set("&sc", "start")
	    	        			.build());
			    		
			    		// Opened with no try/catch, so a device with no browser makes
			    		// startActivity throw here.
			    		Intent donar=new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.harbor-apps.example/donar"));
			    		startActivity(donar);
			    		break;
			    		
			    	case 13: // BUGS
			    		// Same mail set-up as the contact row, but with the bug report subject and
			    		// body, and no analytics event is sent first.
			    		Intent email2=new Intent(Intent.ACTION_SEND);
			    		String[] recipients2={getString(R.string.about_contact_recipients)};
			    		email2.putExtra(Intent.EXTRA_EMAIL, recipients2);
			    		email2.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.about_bugs_subject));
			    		email2.putExtra(Intent.EXTRA_TEXT, getString(R.string.about_bugs_body));
			    		email2.setType("text/html");
			    		startActivity(Intent.createChooser(email2, "Send mail"));
			    		break;
			    		
			    	case 14: // WEB VIEW
			    		
			    		mGaTracker.send(MapBuilder.createEvent(
	    	        			"Button",    // Event category (required)
	    	        			"Click",  // Event action (required)
	    	        			"Web View",   // Event label
	    	        			null)            // Event value
	    	        			.set("&sc", "start")
	    	        			.build());
			    		
			    		Intent web=new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.harbor-apps.example/"));
			    		startActivity(web);
			    		break;
				}
		    }
		});
	}
	
	@Override
    public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed() so the slide animation applies to the transition out
		// of this finishing activity.
		overridePendingTransition(R.anim.entrada_abajo, R.anim.salida_abajo);
	}
	
	@Override
    public void onStart() {
        super.onStart();
        
        // Must be paired with activityStop in onStop so EasyTracker counts this screen's visible
        // time.
        EasyTracker.getInstance(this).activityStart(this);
    }
	
	@Override
    public void onStop() {
        super.onStop();
       
        EasyTracker.getInstance(this).activityStop(this);
    }
}
