/*
 * Lists cloud types in four height groups (high, middle, low and vertical), each row showing a
 * name, its two-letter abbreviation and an icon through a NubesAdapter. onCreate builds one
 * NubesAdapter per group from three parallel arrays and appends each under a header from menus to
 * a single SeparatedListAdapter. Tapping a row opens NubesSecondActivity, passing the tapped
 * position and the adapter item at that position as "title". The screen also sets a custom action
 * bar, starts a BannerRunnable thread and reports start and stop to EasyTracker.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.valsano.colregslite.adapter.NubesAdapter;
import com.valsano.colregslite.adapter.SeparatedListAdapter;

import java.util.HashMap;
import java.util.Map;

import utils.BannerRunnable;

public class NubesActivity extends ValsanoFragmentActivity{
	ListView listView1;


	public static final String ITEM_TITLE = "title";
	public static final  String ITEM_CAPTION = "caption";

	/**
	 * Four group headers, in the same order as the four addSection calls in onCreate.
	 */
	static final Integer[] menus = new Integer[] {		
		R.string.section_nubes_1, 
		R.string.section_nubes_2, 
		R.string.section_nubes_3,
		R.string.section_nubes_4
	};

	
	/**
	 * Icons for the high group. They are passed with nubesAltas and nubesAltasSub to one
	 * NubesAdapter, and all three arrays hold three entries. The trailing comma adds no element.
	 */
	static final Integer[] nubesAltasIcons = new Integer[]{
		R.drawable.cirrus,
		R.drawable.cirrocumulus,
		R.drawable.cirrostratus,
		
	};
	
	static final Integer[] nubesMediasIcons = new Integer[]{
		R.drawable.altocumulus,
		R.drawable.altostratus,
		
	};
	
	static final Integer[] nubesBajasIcons = new Integer[]{
		R.drawable.nimbustratus,
		R.drawable.estratocumulus,
		R.drawable.estratus,	
	};
	
	static final Integer[] nubesVerticalIcons = new Integer[]{
		R.drawable.cumulus,
		R.drawable.cumulunimbus
	};
	
	
	
	/**
	 * Display names are literal strings here, while the headers come from resources.
	 */
	static final String[] nubesAltas = new String[]{
		"Cirrus",
		"Cirrocumulus",
		"Cirrostratus",
	};
	
	/**
	 * Abbreviations for the high group, aligned one-to-one with nubesAltas, so "Ci" goes with
	 * "Cirrus".
	 */
	static final String[] nubesAltasSub = new String[]{
		"Ci",
		"Cc",
		"Cs",
	};
	
	static final String[] nubesMedias = new String[]{
		"Altocumulus",
		"Altostratus",
	};
	
	static final String[] nubesMediasSub = new String[]{
		"Ac",
		"As",
	};
	
	static final String[] nubesBajas = new String[]{
		"Nimbustratus",
		"Stratocumulus",
		"Stratus",
	};
	
	static final String[] nubesBajasSub = new String[]{
		"Ns",
		"Sc",
		"St",
	};
	
	static final String[] nubesVertical = new String[]{
		"Cumulus",
		"Cumulunimbus",
	};
	
	static final String[] nubesVerticalSub = new String[]{
		"Cu",
		"Cb",
	};
	

	

	private SeparatedListAdapter adapter;
	
	private Context context;

	public Map<String,?> createItem(String title, String caption) {
		Map<String,String> item = new HashMap<String,String>();
		item.put(ITEM_TITLE, title);
		item.put(ITEM_CAPTION, caption);
		return item;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// context is set first because both the click listener's Intent and the banner runnable
		// read it.
		context = this;
		super.onCreate(savedInstanceState);		
		// This screen uses a different layout from the marks screens, but it still needs a view
		// with id listView1.
		setContentView(R.layout.no_clickable_banner_layout);
		
		
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_activity_nubes));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarMeteo)));
	
		


		adapter = new SeparatedListAdapter(this);

		
		

		// Each group gets its own NubesAdapter built from its name, abbreviation and icon arrays,
		// e.g. three of each for the high group.
		NubesAdapter listadapter1 = new NubesAdapter(this, 
				nubesAltas, nubesAltasSub, nubesAltasIcons);

		adapter.addSection(getString(menus[0]), listadapter1);

		NubesAdapter listadapter2 = new NubesAdapter(this, 
				nubesMedias, nubesMediasSub, nubesMediasIcons);

		adapter.addSection(getString(menus[1]), listadapter2);		
		
		NubesAdapter listadapter3 = new NubesAdapter(this, 
				nubesBajas, nubesBajasSub, nubesBajasIcons);

		adapter.addSection(getString(menus[2]), listadapter3);
		
		NubesAdapter listadapter4 = new NubesAdapter(this, 
				nubesVertical, nubesVerticalSub, nubesVerticalIcons);

		adapter.addSection(getString(menus[3]), listadapter4);
		

		listView1=(ListView)findViewById(R.id.listView1);	
		listView1.setAdapter(adapter);
		
		
		// position is the list view's flat position across all sections. The extras expect
		// getItem(position) to be a String, because the cast throws ClassCastException for any
		// other type.
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		      Intent myIntent = new Intent(context, NubesSecondActivity.class);
        		 	
        	  	myIntent.putExtra("position", position);
        	  	myIntent.putExtra("title", (String)NubesActivity.this.adapter.getItem(position));
     		    startActivity(myIntent);
     		    // Called after startActivity so the rightward animation applies to opening the
     		    // detail screen, the mirror of the leftward one in onBackPressed.
     		    overridePendingTransition(R.anim.entrada_derecha,R.anim.salida_derecha);
		    }
		});




		// Started after the list is set up, on its own thread rather than the UI thread that runs
		// onCreate.
		new Thread(new BannerRunnable(context)).start();

	}
	
	
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.entrada_izquierda,R.anim.salida_izquierda);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so the tracker records this screen's visible span.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
