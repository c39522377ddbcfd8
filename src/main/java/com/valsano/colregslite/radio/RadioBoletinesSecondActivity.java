/*
 * Builds one screen that lists broadcast entries beside their hours for a single region. onCreate
 * sets a custom action bar title from the base title plus the "title" extra, then builds two
 * parallel two-row string tables, picks the same row of each by the "position" extra and gives
 * both rows to an adapter on the list. The banner thread starts last, and the back key plays the
 * leftward transition.
 */
package com.valsano.colregslite.radio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;
import com.valsano.colregslite.adapter.RadioBoletinesAdapter;

import utils.BannerRunnable;

/**
 * Shows the coastal bulletins and their hours for the region chosen in RadioBoletinesActivity.
 * Everything here is indexed by the intent's "position" extra, which must be 0 or 1, and the title
 * ends with its "title" extra, the region's name.
 */
public class RadioBoletinesSecondActivity extends ValsanoFragmentActivity {

	private ListView listView1;
	/**
	 * Holds this activity and is used only for getString calls while building the tables.
	 */
	private Context context;
	/**
	 * Gets two equal-length arrays, so entry i of the names lines up with entry i of the hours.
	 */
	private RadioBoletinesAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{ 	
		super.onCreate(savedInstanceState); 
		// This layout must provide R.id.listView1, which is looked up after the tables are built.
		setContentView(R.layout.no_clickable_banner_layout);	
		
		//Ponemos el banner de color después de ponerle un color acorde a la clase en la que nos encontramos
		ActionBar actionbar = getSupportActionBar();
		// Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the custom view
		// replaces the standard title.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// With a null root, the inflated view takes no layout parameters from a parent until
		// setCustomView attaches it.
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		// A missing "position" extra falls back to 0, which selects the first row of both tables.
		Integer selectedPosition = getIntent().getIntExtra("position", 0);
		// The region name is read from the extras rather than from the first activity's static
		// array, so it is available even when that array was never filled in this process.
		mTitleTextView.setText(getString(R.string.title_radio_boletines)+
												" - "+getIntent().getStringExtra("title"));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRadio)));
		
		//Creamos los arrays de textos y horas que queremos mostrar
	    context = this;	    
	    
	    // The rows are ragged: row 0 has 19 names and row 1 has 11, so nothing may assume a fixed
	    // length per region.
	    String [][] textos= {{context.getString(R.string.boletines_spain_costeras_1),
							    				context.getString(R.string.boletines_spain_costeras_2),
							    				context.getString(R.string.boletines_spain_costeras_3),
							    				context.getString(R.string.boletines_spain_costeras_4),
							    				context.getString(R.string.boletines_spain_costeras_5),
							    				context.getString(R.string.boletines_spain_costeras_6),
							    				context.getString(R.string.boletines_spain_costeras_7),
							    				context.getString(R.string.boletines_spain_costeras_8),
							    				context.getString(R.string.boletines_spain_costeras_9),
							    				context.getString(R.string.boletines_spain_costeras_10),
							    				context.getString(R.string.boletines_spain_costeras_11),
							    				context.getString(R.string.boletines_spain_costeras_12),
							    				context.getString(R.string.boletines_spain_costeras_13),
							    				context.getString(R.string.boletines_spain_costeras_14),
							    				context.getString(R.string.boletines_spain_costeras_15),
							    				context.getString(R.string.boletines_spain_costeras_16),
							    				context.getString(R.string.boletines_spain_costeras_17),
							    				context.getString(R.string.boletines_spain_costeras_18),
							    				context.getString(R.string.boletines_spain_costeras_19)},
							    				
							    				{context.getString(R.string.boletines_uk_costeras_1),
		    									context.getString(R.string.boletines_uk_costeras_2),
		    									context.getString(R.string.boletines_uk_costeras_3),
		    									context.getString(R.string.boletines_uk_costeras_4),
		    									context.getString(R.string.boletines_uk_costeras_5),
		    									context.getString(R.string.boletines_uk_costeras_6),
		    									context.getString(R.string.boletines_uk_costeras_7),
		    									context.getString(R.string.boletines_uk_costeras_8),
		    									context.getString(R.string.boletines_uk_costeras_9),
		    									context.getString(R.string.boletines_uk_costeras_10),
		    									context.getString(R.string.boletines_uk_costeras_11)}};
	    
		// Mirrors textos in shape, 19 then 11 entries, and entry i holds the hours for name i. The
		// trailing comma after the second row adds no third row, so the table still has length 2.
		String [][] subtextos={{context.getString(R.string.boletines_spain_horas_1),
								    				context.getString(R.string.boletines_spain_horas_2),
								    				context.getString(R.string.boletines_spain_horas_3),
								    				context.getString(R.string.boletines_spain_horas_4),
								    				context.getString(R.string.boletines_spain_horas_5),
								    				context.getString(R.string.boletines_spain_horas_6),
								    				context.getString(R.string.boletines_spain_horas_7),
								    				context.getString(R.string.boletines_spain_horas_8),
								    				context.getString(R.string.boletines_spain_horas_9),
								    				context.getString(R.string.boletines_spain_horas_10),
								    				context.getString(R.string.boletines_spain_horas_11),
								    				context.getString(R.string.boletines_spain_horas_12),
								    				context.getString(R.string.boletines_spain_horas_13),
								    				context.getString(R.string.boletines_spain_horas_14),
								    				context.getString(R.string.boletines_spain_horas_15),
								    				context.getString(R.string.boletines_spain_horas_16),
								    				context.getString(R.string.boletines_spain_horas_17),
								    				context.getString(R.string.boletines_spain_horas_18),
								    				context.getString(R.string.boletines_spain_horas_19)},
								    				
								    				{context.getString(R.string.boletines_uk_horas_1),
				    									context.getString(R.string.boletines_uk_horas_2),
				    									context.getString(R.string.boletines_uk_horas_3),
				    									context.getString(R.string.boletines_uk_horas_4),
				    									context.getString(R.string.boletines_uk_horas_5),
				    									context.getString(R.string.boletines_uk_horas_6),
				    									context.getString(R.string.boletines_uk_horas_7),
				    									context.getString(R.string.boletines_uk_horas_8),
				    									context.getString(R.string.boletines_uk_horas_9),
				    									context.getString(R.string.boletines_uk_horas_10),
				    									context.getString(R.string.boletines_uk_horas_11)},
				    								
				    }; 						
		    
		// The Integer is unboxed to index both tables. For example, position 1 passes the 11 names
		// and the 11 hour strings together, while a value outside 0 to 1 throws
		// ArrayIndexOutOfBoundsException.
		adapter = new RadioBoletinesAdapter(this, textos[selectedPosition], subtextos[selectedPosition]);
		listView1 = (ListView)findViewById(R.id.listView1);
		// No item click listener is set, so the rows are display-only.
		listView1.setAdapter(adapter);
		
		//Y por último nos ejecutamos para cambiar el banner
        // The banner runs on its own thread so onCreate returns without waiting for it.
    	new Thread(new BannerRunnable(context)).start();
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity first, and the transition set right after it
		// applies to that finish.
		super.onBackPressed(); 
        // The left-side animations mirror the right-side ones the previous screen plays when it
        // starts this activity.
        overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	 
    }
	
}
