/*
 * Lists whistle signals in two titled sections. Each section is built from parallel arrays of
 * description string IDs and icon drawables, wrapped in a PitadasAdapter, and the two are joined
 * by a SeparatedListAdapter. Tapping any row opens a PlayDialog. On the first visit a notice
 * dialog is shown once, tracked by the "pitadas" key in the "MyPreferences" shared preferences.
 * Analytics tracking follows onStart/onStop, and a banner loads on a background thread.
 */
package com.valsano.colregslite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.valsano.colregslite.adapter.PitadasAdapter;
import com.valsano.colregslite.adapter.SeparatedListAdapter;

import java.util.HashMap;
import java.util.Map;

import utils.BannerRunnable;
import utils.PlayDialog;

public class PitadasActivity extends ValsanoFragmentActivity {

	public final static String ITEM_TITLE = "title";
	public final static String ITEM_CAPTION = "caption";

	// Main list layout
	static final Integer[] menus = new Integer[] { R.string.section__pitadas_1, R.string.section_pitadas_2 };

	// Whistle patterns
	static final String[] sonidos = {
		null,		//0
		"0",   		//1
		"00",		//2
		"000",		//3
		"00000",	//4
		"110",		//5
		"1100",		//6
		"1010",		//7
		null,		//8
		"1",		//9
		"11",		//10
		"100",		//11
		"100",		//12
		"100",		//13
		"100",		//14
		"100",		//15
		"1000",		//16
		"010",		//17
		"0000",		//18
		"2", 		//19 
		"3", 		//20 
		"4", 		//21 
		"5", 		//22
	};
	
	/**
	 * Icons for the first section, one per entry of descripcion1. The two arrays must keep the
	 * same length and order because PitadasAdapter receives them together.
	 */
	static final Integer[] pitadas1Icons = new Integer[] {
		R.drawable.p1,
		R.drawable.p2,
		R.drawable.p3,
		R.drawable.p4,
		R.drawable.p5,
		R.drawable.p6,
		R.drawable.p7
	};
	
	/**
	 * Fourteen icons matching descripcion2 entry for entry; p10 is reused for five consecutive
	 * rows.
	 */
	static final Integer[] pitadas2Icons = new Integer[] {
		R.drawable.p8,
		R.drawable.p9,
		R.drawable.p10,
		R.drawable.p10,
		R.drawable.p10,
		R.drawable.p10,
		R.drawable.p10,
		R.drawable.p11,
		R.drawable.p12,
		R.drawable.p13,
		R.drawable.p14,
		R.drawable.p15,
		R.drawable.p16,
		R.drawable.p17
	};
	
	static final Integer[] descripcion1 = new Integer[] { 
		R.string.pitadas_descripcion_1,
		R.string.pitadas_descripcion_2,
		R.string.pitadas_descripcion_3,
		R.string.pitadas_descripcion_4,
		R.string.pitadas_descripcion_5,
		R.string.pitadas_descripcion_6,
		R.string.pitadas_descripcion_7
	};
	
	static final Integer[] descripcion2 = new Integer[] { 
		R.string.pitadas_descripcion_8,
		R.string.pitadas_descripcion_9, 
		R.string.pitadas_descripcion_10,	
		R.string.pitadas_descripcion_11,
		R.string.pitadas_descripcion_12, 
		R.string.pitadas_descripcion_13, 
		R.string.pitadas_descripcion_14, 
		R.string.pitadas_descripcion_15, 
		R.string.pitadas_descripcion_16, 
		R.string.pitadas_descripcion_17, 
		R.string.pitadas_descripcion_18,	
		R.string.pitadas_descripcion_19,
		R.string.pitadas_descripcion_20,
		R.string.pitadas_descripcion_21
	};

	// Custom views
	ListView listView1;
	
	// Adapter views
	private SeparatedListAdapter adapter;
	
	// Main activity context
	private Context context;
	
	public PitadasActivity() {
	
	}
	
	// Create item of separated list
	public Map<String,?> createItem(String title, String caption) {
		
		// Builds a two-key map keyed by ITEM_TITLE and ITEM_CAPTION. A null title or caption is
		// stored as given, since HashMap accepts null values.
		Map<String,String> item = new HashMap<String,String>();
		item.put(ITEM_TITLE, title);
		item.put(ITEM_CAPTION, caption);
		
		return item;
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
   
        // Initialize layout
        setContentView(R.layout.clickable_banner_layout);   
        
      	final ActionBar actionbar = getSupportActionBar();
    	actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	
		final LayoutInflater inflater = LayoutInflater.from(this);
		final View mCustomView = inflater.inflate(R.layout.custom_actionbar_layout, null);   
		final TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		
		mTitleTextView.setText(getString(R.string.title_activity_pitadas));

    	actionbar.setCustomView(mCustomView);
    	actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarPitadas))); 
    	
        // Main activity context
        context = this;
      
        adapter = new SeparatedListAdapter(this); 
               
        // The string IDs are resolved here because the adapter is given ready strings, not
        // resource IDs.
        String[] descripcion = new String[descripcion1.length];
        for (int i=0; i < descripcion1.length; i++){
        	descripcion[i] = getString(descripcion1[i]);
        }
        PitadasAdapter listadapter1 = new PitadasAdapter(this,descripcion, pitadas1Icons);
        // Sections are added in order, so the first section's rows come before the second's in the
        // combined list.
        adapter.addSection(getString(menus[0]), listadapter1); 
        
        descripcion = new String[descripcion2.length];
        for (int i=0; i < descripcion2.length; i++){
        	descripcion[i] = getString(descripcion2[i]);
        }  
        PitadasAdapter listadapter2 = new PitadasAdapter(this,descripcion, pitadas2Icons);
        adapter.addSection(getString(menus[1]), listadapter2); 
        
        listView1 = (ListView)findViewById(R.id.listViewClickable);
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

            	// The clicked position is not read: every row opens the same dialog with the play
            	// title and text.
            	new PlayDialog(context, getString(R.string.play_title), getString(R.string.play_text));
            }           
        });
        
        SharedPreferences preferences = context.getSharedPreferences ("MyPreferences", MODE_PRIVATE);
        // "-1" is the default returned when the "pitadas" key has never been written.
        String preference = preferences.getString ("pitadas", "-1");

        if (preference == "-1")
        {
    	    Dialog dialogo1 = crearDialogoAlerta(); 
	        dialogo1.show();
	        	
        	// Writing "1" right after showing the dialog marks the notice as seen. commit writes
        	// synchronously before onCreate goes on.
        	SharedPreferences.Editor editor = preferences.edit();
        	editor.putString("pitadas", "1");
        	editor.commit();
        }

		// Load banner
		new Thread(new BannerRunnable(context)).start();
    }

	@Override
	public void onBackPressed() {
	 
		super.onBackPressed();
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);

	}
	
    /**
     * Builds the one-time notice; its single OK button only cancels the dialog.
     */
    private Dialog crearDialogoAlerta(){ 
    
    	AlertDialog.Builder builder = new AlertDialog.Builder(PitadasActivity.this);
    	builder.setTitle(R.string.pitadas_aviso_title);
    	builder.setMessage(R.string.pitadas_aviso_text);
    	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
	    		dialog.cancel();
    		}
    	});
    
    	return builder.create();
    }  
    
   	@Override
   	public void onStart() {
     	
        super.onStart();
     	// Starts analytics tracking for this screen; it is paired with activityStop in onStop.
     	EasyTracker.getInstance(this).activityStart(this);       
    }

    @Override
    public void onStop() {
     
    	super.onStop();
    	EasyTracker.getInstance(this).activityStop(this);
    }
}
