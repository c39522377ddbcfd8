/*
 * Lists regulation text in ten titled sections; tapping a row opens RipaSecondActivity with that
 * row's extended text and title. Section labels come from sections and row labels from the
 * matching row of menus. Each section becomes a RipaAdapter, added in order to a
 * SeparatedListAdapter. The click handler maps the flat list position straight into textoAmpliado,
 * so that array must follow the exact row layout of the combined list. Analytics tracking follows
 * onStart/onStop, and a banner loads on a background thread.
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
import com.valsano.colregslite.adapter.RipaAdapter;
import com.valsano.colregslite.adapter.SeparatedListAdapter;

import java.util.HashMap;
import java.util.Map;

import utils.BannerRunnable;

public class RipaActivity extends ValsanoFragmentActivity {

	public final static String ITEM_TITLE = "title";
	public final static String ITEM_CAPTION = "caption";
	
	// Main list layout

	static final Integer[] sections = new Integer[] {
		R.string.section_ripa_A, 
		R.string.section_ripa_B,
	  	R.string.section_ripa_B1,
	  	R.string.section_ripa_B2,
	  	R.string.section_ripa_B3,
	  	R.string.section_ripa_C,
	  	R.string.section_ripa_D,
	  	R.string.section_ripa_E,
	  	R.string.section_ripa_F,
	  	R.string.section_ripa_anexos
	};
	
	/**
	 * Holds one row per entry in sections, in the same order. Row 1 is null and becomes an empty
	 * section in onCreate, so that section shows only its title.
	 */
	static final Integer[][] menus = new Integer[][] { 
		
	  	{
	  		R.string.ripa_text_1, 
		  	R.string.ripa_text_2,
		  	R.string.ripa_text_3
	  	},
	  	null,
	  	{
	  		R.string.ripa_text_4,
		  	R.string.ripa_text_5,
		  	R.string.ripa_text_6,
		  	R.string.ripa_text_7,
		  	R.string.ripa_text_8,
		  	R.string.ripa_text_9,
		  	R.string.ripa_text_10
	  	},
	  	{
	  		R.string.ripa_text_11, 
		  	R.string.ripa_text_12,
		  	R.string.ripa_text_13,
		  	R.string.ripa_text_14,
		  	R.string.ripa_text_15,
		  	R.string.ripa_text_16,
		  	R.string.ripa_text_17,
		  	R.string.ripa_text_18
	  	},
	  	{
	  		R.string.ripa_text_19
	  	},
	  	{
	  		R.string.ripa_text_20, 
		  	R.string.ripa_text_21,
		  	R.string.ripa_text_22,
		  	R.string.ripa_text_23,
		  	R.string.ripa_text_24,
		  	R.string.ripa_text_25,
		  	R.string.ripa_text_26,
		  	R.string.ripa_text_27,
		  	R.string.ripa_text_28,
		  	R.string.ripa_text_29,
		  	R.string.ripa_text_30,
			R.string.ripa_text_31
	  	},
	  	{
	  		R.string.ripa_text_32, 
		  	R.string.ripa_text_33,
		  	R.string.ripa_text_34,
		  	R.string.ripa_text_35,
		  	R.string.ripa_text_36,
		  	R.string.ripa_text_37
	  	},
	  	{
	  		R.string.ripa_text_38
	  	},
	  	{
	  		R.string.ripa_text_39, 
		  	R.string.ripa_text_40,
		  	R.string.ripa_text_41   		
	  	},
	  	{
	  		R.string.ripa_text_a1, 
		  	R.string.ripa_text_a2,
		  	R.string.ripa_text_a3,
		  	R.string.ripa_text_a4  		
	  	}
	};
		
	// Values
	static final Integer[] textoAmpliado = new Integer[] {
			null,
			R.string.ripa_text_ampliat_1,
	  		R.string.ripa_text_ampliat_2,
		  	R.string.ripa_text_ampliat_3,
		  	null,		  	
		  	null,
	  		R.string.ripa_text_ampliat_4,
		  	R.string.ripa_text_ampliat_5,
		  	R.string.ripa_text_ampliat_6,
		  	R.string.ripa_text_ampliat_7,
		  	R.string.ripa_text_ampliat_8,
		  	R.string.ripa_text_ampliat_9,
		  	R.string.ripa_text_ampliat_10,
		  	null,
			R.string.ripa_text_ampliat_11,
			R.string.ripa_text_ampliat_12,
			R.string.ripa_text_ampliat_13,
			R.string.ripa_text_ampliat_14,
			R.string.ripa_text_ampliat_15,
			R.string.ripa_text_ampliat_16,
			R.string.ripa_text_ampliat_17,
			R.string.ripa_text_ampliat_18,
			null,
			R.string.ripa_text_ampliat_19,
			null,
			R.string.ripa_text_ampliat_20,
			R.string.ripa_text_ampliat_21,
			R.string.ripa_text_ampliat_22,
			R.string.ripa_text_ampliat_23,
			R.string.ripa_text_ampliat_24,
			R.string.ripa_text_ampliat_25,
			R.string.ripa_text_ampliat_26,
			R.string.ripa_text_ampliat_27,
			R.string.ripa_text_ampliat_28,
			R.string.ripa_text_ampliat_29,
			R.string.ripa_text_ampliat_30,
			R.string.ripa_text_ampliat_31,
			null,
			R.string.ripa_text_ampliat_32,
			R.string.ripa_text_ampliat_33,
			R.string.ripa_text_ampliat_34,
			R.string.ripa_text_ampliat_35,
			R.string.ripa_text_ampliat_36,
			R.string.ripa_text_ampliat_37,
			null,
			R.string.ripa_text_ampliat_38,
			null,
			R.string.ripa_text_ampliat_39,
			R.string.ripa_text_ampliat_40,
			R.string.ripa_text_ampliat_41,
			null,
			R.string.ripa_text_ampliat_a1,
			R.string.ripa_text_ampliat_a2,
			R.string.ripa_text_ampliat_a3,
			R.string.ripa_text_ampliat_a4,
	};

	// Custom views
	ListView listView1;
	
	// Adapter views
	private SeparatedListAdapter adapter;
	
	// Main activity context
	private Context context;
	
	// Create item of separated list
	public Map<String,?> createItem(String title, String caption) {
		
		// Builds a two-key map keyed by ITEM_TITLE and ITEM_CAPTION; null values are stored as
		// given.
		Map<String,String> item = new HashMap<String,String>();
		item.put(ITEM_TITLE, title);
		item.put(ITEM_CAPTION, caption);
		
		return item;
	}
	
	public RipaActivity() {
		
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
   
        // Initialize layout
        setContentView(R.layout.clickable_banner_layout);  
        
        // Main activity context
        context = this;
        
      	final ActionBar actionbar = getSupportActionBar();
    	actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	
		final LayoutInflater inflater = LayoutInflater.from(this);
		final View mCustomView = inflater.inflate(R.layout.custom_actionbar_layout, null);   
		final TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		
		mTitleTextView.setText(getString(R.string.title_activity_ripa));

    	actionbar.setCustomView(mCustomView);
    	actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRIPA)));
	
        adapter = new SeparatedListAdapter(this); 
        
        // One adapter per section, kept at the same index as in sections and menus.
        RipaAdapter[] listadapter = new RipaAdapter[menus.length];
               
        for (int i = 0; i < menus.length; i++)
        {
        	// Index 1 takes the else branch because menus[1] is null and has no length to read. It
        	// gets an empty string array instead, so its title is still added.
        	if (i != 1)
        	{
		        String[] descripcion = new String[menus[i].length];
		        for (int j = 0; j < menus[i].length; j++){
		        	descripcion[j] = getString(menus[i][j]);
		        }
		        listadapter[i] = new RipaAdapter(this,descripcion);
		        // Sections are added in index order, which fixes the position numbers the click
		        // handler relies on.
		        adapter.addSection(getString(sections[i]), listadapter[i]); 
	        }
        	else
        	{
		        String[] descripcion = new String[0];
		        listadapter[i] = new RipaAdapter(this,descripcion);
		        adapter.addSection(getString(sections[i]), listadapter[i]); 	    		
        	}
        }        
        
        listView1 = (ListView)findViewById(R.id.listViewClickable);
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

			    Intent myIntent;
			    
			    // textoAmpliado is indexed by this flat position. It holds null at 0, 4, 5, 13,
			    // 22, 24, 37, 44, 46 and 50, the slots taken by title rows if each of the ten
			    // sections adds one title row ahead of its items. For example, position 6 is the
			    // first row of the third section and maps to ripa_text_ampliat_4.
			    switch (position)
			    {
			    	// Position 51 is the first row of the last section (ripa_text_a1), whose text
			    	// gets ripa_text_ampliat_a1_aux appended.
			    	case 51:
			    		
			    		myIntent = new Intent(context, RipaSecondActivity.class);
			    		myIntent.putExtra("text",context.getString(textoAmpliado[position]) + context.getString(R.string.ripa_text_ampliat_a1_aux) );
			    		// The title is the row's label as returned by the combined adapter, cast
			    		// to String for the extra.
			    		myIntent.putExtra("title",(String)adapter.getItem(position));			    		
			    		break;
			    	
			    	default:
			    		
			    		myIntent = new Intent(context, RipaSecondActivity.class);
			    		myIntent.putExtra("text",context.getString(textoAmpliado[position]));
			    		myIntent.putExtra("title",(String)adapter.getItem(position));			    		
			    		break;			    		
			    }
                
                startActivity(myIntent); 
                // Right-hand animations for the forward transition, the reverse of the left-hand
                // ones used on back.
                overridePendingTransition(R.anim.entrada_derecha, R.anim.salida_derecha);
            }           
        });

		// Load banner
		new Thread(new BannerRunnable(context)).start();
    }

	@Override
	public void onBackPressed() {
	 
		super.onBackPressed();
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);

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
