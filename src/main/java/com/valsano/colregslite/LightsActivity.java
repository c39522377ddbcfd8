/*
 * Builds one scrolling list of vessel light categories from nine sections. For each section it
 * turns the description string IDs into text, wraps that text with the section's icon and flag
 * arrays in a LightsAdapter, and adds it to one SeparatedListAdapter under a header taken from
 * menus. The arrays indexed by list position (teSegonaActivitat and headerTitle) count the nine
 * header rows as positions. They must be edited together with the section arrays whenever an item
 * is added or removed. Tapping a row shows a PlayDialog if that position's flag is set, and
 * analytics tracking follows onStart and onStop.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.valsano.colregslite.adapter.LightsAdapter;
import com.valsano.colregslite.adapter.SeparatedListAdapter;

import java.util.HashMap;
import java.util.Map;

import utils.BannerRunnable;
import utils.PlayDialog;

public class LightsActivity extends ValsanoFragmentActivity{

	/**
	 * Combined adapter for every section, built once in onCreate and set on listView1.
	 */
	private SeparatedListAdapter adapter;
	/**
	 * Holds the activity so that the anonymous click listener and the banner thread can use it as
	 * their Context.
	 */
	private Context context;
	
	ListView listView1;
	
	/**
	 * The key for the item title
	 */
	public static final String ITEM_TITLE = "title";

	/**
	 * The key for the item caption
	 */
	public static final String ITEM_CAPTION = "caption";
	
	/**
	 * Simple preparation helper to populate a list item with data.
	 * 
	 * @param title
	 *            the title text
	 * @param caption
	 *            the caption
	 * @return the mapping object for a list item
	 */
	public Map<String, ?> createItem(String title, String caption) {
		// A new two-entry map is built on each call. A null title or caption is stored as it is,
		// because HashMap accepts null values.
		Map<String, String> item = new HashMap<String, String>();
		item.put(ITEM_TITLE, title);
		item.put(ITEM_CAPTION, caption);
		return item;
	}
	
	/**
	 * Section header string IDs in display order. Entry n is the header for the n-th addSection
	 * call in onCreate, and these indexes are the values stored in headerTitle.
	 */
	static final Integer[] menus = 
	{ 
				R.string.section_lights_sector,
				R.string.section_lights_power,
				R.string.section_lights_sailing,
				R.string.section_lights_pilot,
				R.string.section_lights_fishing,
				R.string.section_lights_restricted,
				R.string.section_lights_towing,
				R.string.section_lights_anchor,
				R.string.section_lights_grounding,
	};
	
	// Per list position (section headers included): whether tapping the row opens the dialog
	static Boolean[] teSegonaActivitat =
	{	
				false,false,false,
				true,true,true,true,true,
				false,
				true,true,true,false,
				true,
				false,
				true,true,false,
				true,true,true,true,true,false,
				true,true,true,true,
				false,
				true,true,true,
				false,
				true};

	/**
	 * Gives the menus index for each list position, header rows included. Positions 0–1 map to 0
	 * (the sector header and its one item), 2–7 to 1 (power header plus five items), and so on up
	 * to 32–33, which map to 8. The 34 entries are 9 headers plus 25 items.
	 */
	static Integer[] headerTitle =
	{
		0,0,
		1,1,1,1,1,1,
		2,2,2,2,
		3,3,
		4,4,4,
		5,5,5,5,5,5,
		6,6,6,6,6,
		7,7,7,7,
		8,8
	};
	
	/**
	 * Each section has four arrays that share one index: icon, description string, and two flag
	 * arrays. Here the sector section has one row, at list position 1.
	 */
	static final Integer[] sectorIcons = 
	{ 
		R.drawable.sector,
	};
	
	static final Integer[] textoSector=
	{
			R.string.lights_descripcion_0
	};
	
	static final Boolean[] boolSector={false};
	static final Boolean[] boolSecondSector={false};
	
	/**
	 * Five power entries, which take list positions 3–7 after the header at 2. The same index in
	 * textoPower, boolPower and boolSecondPower belongs to the same row.
	 */
	static final Integer[] powerIcons = 
	{ 
			R.drawable.mayor50m,
			R.drawable.cincuenta_m,
			R.drawable.doce_m,
			R.drawable.siete_m,
			R.drawable.aero
	};
	
	static final Integer[] textoPower={
			R.string.lights_descripcion_1,
			R.string.lights_descripcion_2,
			R.string.lights_descripcion_3,
			R.string.lights_descripcion_4,
			R.string.lights_descripcion_5
		
	};
	
	/**
	 * Only the fifth power entry, at list position 7, has the first flag set.
	 */
	static final Boolean[] boolPower={false,false,false,false,true};
	static final Boolean[] boolSecondPower={true,true,true,true,true};
	
	/**
	 * Sailing rows take list positions 9–11, after their header at 8.
	 */
	static final Integer[] sailingIcons = 
	{
			R.drawable.velero,
			R.drawable.velero_20,
			R.drawable.remos
	};
	
	static final Integer[] textoSailing={
			R.string.lights_descripcion_6,
			R.string.lights_descripcion_7,
			R.string.lights_descripcion_8
	};
	
	static final Boolean[] boolSailing={false,false,false};
	static final Boolean[] boolSecondSailing={true,true,true};
	
	/**
	 * The single pilot row is list position 13, after its header at 12.
	 */
	static final Integer[] pilotIcons = 
	{
			R.drawable.pilot
	};
	
	static final Integer[] textoPilot={
			R.string.lights_descripcion_9
	};
	
	
	static final Boolean[] boolPilot={false};
	static final Boolean[] boolSecondPilot={true};
	
	/**
	 * Fishing rows take list positions 15–16, after their header at 14.
	 */
	static final Integer[] fishingIcons =
	{
			R.drawable.arrastrero,
			R.drawable.no_arrastrero
	};
	
	static final Integer[] textoFishing=
	{
			R.string.lights_descripcion_10,
			R.string.lights_descripcion_11
	};
	
	static final Boolean[] boolFishing={false,false};
	static final Boolean[] boolSecondFishing={true,true};
	
	
	/**
	 * Five restricted-manoeuvrability rows take list positions 18–22, after their header at 17.
	 */
	static final Integer[] restrictedIcons =
	{	
			R.drawable.sin_gob_light,
			R.drawable.man_rest_light,
			R.drawable.op_sub,
			R.drawable.draga,
			R.drawable.rest_calado_lights
	};
	
	static final Integer[] textoRestricted=
	{
			R.string.lights_descripcion_13,
			R.string.lights_descripcion_14,
			R.string.lights_descripcion_15,
			R.string.lights_descripcion_16,
			R.string.lights_descripcion_17
	};
	
	static final Boolean[] boolRest={false,false,false,false,false};
	static final Boolean[] boolSecondRest={true,true,true,true,true};
	
	
	/**
	 * Towing rows take list positions 24–27, after their header at 23.
	 */
	static final Integer[] towingIcons = 
	{ 
			R.drawable.tug_menor50_menor200,
			R.drawable.tug_menor50_mayor200,
			R.drawable.tug_mayor50_menor200,
			R.drawable.tug_mayor50_mayor200
	};
	
	static final Integer[] textoTowing=
	{
			R.string.lights_descripcion_18,
			R.string.lights_descripcion_19,
			R.string.lights_descripcion_20,
			R.string.lights_descripcion_21
	};
	
	static final Boolean[] boolTow={false,false,false,false};
	static final Boolean[] boolSecondTow={true,true,true,true};
	
	
	/**
	 * Anchor rows take list positions 29–31, after their header at 28.
	 */
	static final Integer[] anchorIcons = 
	{ 
			R.drawable.fon_mayor_100,
			R.drawable.fon_mayor_50,
			R.drawable.fon_menor_50
	};
	
	static final Integer[] textoAnchor = 
	{
			R.string.lights_descripcion_22,
			R.string.lights_descripcion_23,
			R.string.lights_descripcion_24
	};
	
	static final Boolean[] boolAnchor={false,false,false};
	static final Boolean[] boolSecondAnchor={true,true,true};
	
	
	/**
	 * The grounding row is the last list position, 33, after its header at 32.
	 */
	static final Integer[] groundingIcons = 
	{ 
			R.drawable.var
	};
	
	static final Integer[] textoGrounding = 
	{
			R.string.lights_descripcion_25
	};
	
	static final Boolean[] boolGround={false};
	static final Boolean[] boolSecondGround={true};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lights_banner_layout);
		
		ActionBar actionbar;
		actionbar = getSupportActionBar();
		// Passing only DISPLAY_SHOW_CUSTOM replaces every other display flag, so the default title
		// is hidden and only the custom view below is shown.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		LayoutInflater mInflater = LayoutInflater.from(this);

		// Inflated with no parent because setCustomView below attaches it to the action bar.
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_activity_lights));

		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarLuces)));
				
		context = this;
		adapter = new SeparatedListAdapter(this);
		
		// Every section repeats one pattern: resolve each string ID into a new array sized from
		// that section's texto array, then pass that array with the section's icons and flags.
		// Sections are added in menus order, and this order fixes the list positions that
		// teSegonaActivitat and headerTitle assume.
		String[] descripcion = new String[textoSector.length];
		
		for (int i=0; i<textoSector.length; i++){
			descripcion[i] = this.getString(textoSector[i]);
		}
		LightsAdapter listadapter1 = new LightsAdapter(this, descripcion, sectorIcons,boolSector,boolSecondSector);
		adapter.addSection(getString(menus[0]), listadapter1);
		
		descripcion = new String[textoPower.length];
		
		for (int i=0; i<textoPower.length; i++){
			descripcion[i] = this.getString(textoPower[i]);
		}
		LightsAdapter listadapter2 = new LightsAdapter(this, descripcion, powerIcons,boolPower,boolSecondPower);
		adapter.addSection(getString(menus[1]), listadapter2);
		
		descripcion = new String[textoSailing.length];
		
		for (int i=0; i<textoSailing.length; i++){
			descripcion[i] = this.getString(textoSailing[i]);
		}
		LightsAdapter listadapter3 = new LightsAdapter(this, descripcion, sailingIcons,boolSailing,boolSecondSailing);
		adapter.addSection(getString(menus[2]), listadapter3);
		
		descripcion = new String[textoPilot.length];
		
		for (int i=0; i<textoPilot.length; i++){
			descripcion[i] = this.getString(textoPilot[i]);
		}
		LightsAdapter listadapter4 = new LightsAdapter(this, descripcion, pilotIcons,boolPilot,boolSecondPilot);
		adapter.addSection(getString(menus[3]), listadapter4);
		
		descripcion = new String[textoFishing.length];
		
		for (int i=0; i<textoFishing.length; i++){
			descripcion[i] = this.getString(textoFishing[i]);
		}
		LightsAdapter listadapter5 = new LightsAdapter(this, descripcion, fishingIcons,boolFishing,boolSecondFishing);
		adapter.addSection(getString(menus[4]), listadapter5);
		
		descripcion = new String[textoRestricted.length];
		
		for (int i=0; i<textoRestricted.length; i++){
			descripcion[i] = this.getString(textoRestricted[i]);
		}
		LightsAdapter listadapter6 = new LightsAdapter(this, descripcion, restrictedIcons,boolRest,boolSecondRest);
		adapter.addSection(getString(menus[5]), listadapter6);
		
		descripcion = new String[textoTowing.length];
		
		for (int i=0; i<textoTowing.length; i++){
			descripcion[i] = this.getString(textoTowing[i]);
		}
		LightsAdapter listadapter7 = new LightsAdapter(this, descripcion, towingIcons,boolTow,boolSecondTow);
		adapter.addSection(getString(menus[6]), listadapter7);
		
		descripcion = new String[textoAnchor.length];
		
		for (int i=0; i<textoAnchor.length; i++){
			descripcion[i] = this.getString(textoAnchor[i]);
		}
		LightsAdapter listadapter8 = new LightsAdapter(this, descripcion, anchorIcons,boolAnchor,boolSecondAnchor);
		adapter.addSection(getString(menus[7]), listadapter8);
		
		descripcion = new String[textoGrounding.length];
		
		for (int i=0; i<textoGrounding.length; i++){
			descripcion[i] = this.getString(textoGrounding[i]);
		}
		LightsAdapter listadapter9 = new LightsAdapter(this, descripcion, groundingIcons,boolGround,boolSecondGround);
		adapter.addSection(getString(menus[8]), listadapter9);
		
		listView1 = (ListView) findViewById(R.id.listView1);
		listView1.setAdapter(adapter);
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
				// position is the raw list position with headers counted, so it indexes
				// teSegonaActivitat directly, and header rows map to false. For example, tapping
				// position 13 (the pilot row) finds true and shows the dialog.
				if(teSegonaActivitat[position]){
					new PlayDialog(context, getString(R.string.play_title), getString(R.string.play_text));
				}
			}
		});
		
		
		// Runs BannerRunnable off the UI thread and gives it the activity context.
		new Thread(new BannerRunnable(context)).start();
	}

	@Override
    public void onBackPressed() {
		super.onBackPressed();
		// Called after super so that the left-side enter and exit animations replace the default
		// transition as this activity closes.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so that analytics records each period the activity is
		// visible.
		EasyTracker.getInstance(this).activityStart(this); 
	}
		
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this); 
	}
}
