/*
 * Shows a list of 13 rows, labelled 0 to 12, each built from a number label, a name, a knots text,
 * a description and an image. onCreate sets a custom action bar title and color, turns the string
 * resource ids into plain strings, and hands the five arrays to BeaufortAdapter for listView1. It
 * then starts a BannerRunnable on a new thread. onStart and onStop report the activity to
 * EasyTracker, and going back plays a left-side transition.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.valsano.colregslite.adapter.BeaufortAdapter;

import utils.BannerRunnable;

public class BeaufortActivity extends ValsanoFragmentActivity {

	/**
	 * Set to this activity in onCreate and passed to BannerRunnable.
	 */
	private Context context;
	
	// 1.- Imagenes de cada set
	static final Integer[] imageBeaufort = {R.drawable.b0, R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7, R.drawable.b8, R.drawable.b9, R.drawable.b10, R.drawable.b11, R.drawable.b12};
	//    					   0		1				2					3			4				5				6				7				8				9				10				11				12
	static final String[] textoNum = {"0","1","2","3","4","5","6","7","8","9","10","11","12"};
	/**
	 * Like imageBeaufort and textoNum, these three id arrays hold 13 entries each, one for each
	 * label 0 to 12 in textoNum.
	 */
	static final Integer[] textoName = {R.string.beaufort_name_0, R.string.beaufort_name_1, R.string.beaufort_name_2, R.string.beaufort_name_3, R.string.beaufort_name_4, R.string.beaufort_name_5, R.string.beaufort_name_6, R.string.beaufort_name_7, R.string.beaufort_name_8, R.string.beaufort_name_9, R.string.beaufort_name_10, R.string.beaufort_name_11, R.string.beaufort_name_12};
	static final Integer[] textoKnots = {R.string.beaufort_knots_0, R.string.beaufort_knots_1, R.string.beaufort_knots_2, R.string.beaufort_knots_3, R.string.beaufort_knots_4, R.string.beaufort_knots_5, R.string.beaufort_knots_6, R.string.beaufort_knots_7, R.string.beaufort_knots_8, R.string.beaufort_knots_9, R.string.beaufort_knots_10, R.string.beaufort_knots_11, R.string.beaufort_knots_12};
	static final Integer[] textoDescription = {R.string.beaufort_description_0, R.string.beaufort_description_1, R.string.beaufort_description_2, R.string.beaufort_description_3, R.string.beaufort_description_4, R.string.beaufort_description_5, R.string.beaufort_description_6, R.string.beaufort_description_7, R.string.beaufort_description_8, R.string.beaufort_description_9, R.string.beaufort_description_10, R.string.beaufort_description_11, R.string.beaufort_description_12};
	
	BeaufortAdapter adapter;
	ListView listView1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beaufort_banner_layout);

		context = this;
		
		// ActionBar
		ActionBar actionbar = getSupportActionBar();
		// Only DISPLAY_SHOW_CUSTOM is set, so the bar shows just the custom view set below and not
		// the default title.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// Poner nombre personalizado
		LayoutInflater inflator = LayoutInflater.from(this);
		// Inflated with no parent; the view is attached to the bar only when setCustomView is
		// called.
		View mCustomView = inflator.inflate(R.layout.custom_actionbar_layout, null);
		
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText( getString( R.string.title_activity_beaufort ) );
		
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarMeteoWind)));
		
		// The adapter receives resolved text, not ids, so each id array becomes a String array of
		// the same length through getString in the current locale.
		String[] name = new String[textoName.length];
		for (int i=0; i<textoName.length; i++) {
			name[i] = getString(textoName[i]);
		}
		String[] knots = new String[textoKnots.length];
		for (int i=0; i<textoKnots.length; i++) {
			knots[i] = getString(textoKnots[i]);
		}
		String[] description = new String[textoDescription.length];
		for (int i=0; i<textoDescription.length; i++) {
			description[i] = getString(textoDescription[i]);
		}
		
		// textoNum and imageBeaufort go in unchanged; the other three are the arrays just
		// resolved.
		adapter = new BeaufortAdapter(this, textoNum, name, knots, description, imageBeaufort);
		
		listView1 = (ListView)findViewById(R.id.listView1);
		listView1.setAdapter(adapter);
		
		// Started after the list is set up, so the runnable gets this activity's context and runs
		// off the main thread.
		new Thread(new BannerRunnable(context)).start();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed so the left-side enter and exit animations apply to the
		// closing transition.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}

	@Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop so EasyTracker sees each span during which this
        // activity is started.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
