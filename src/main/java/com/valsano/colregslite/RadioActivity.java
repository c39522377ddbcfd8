/*
 * Shows a menu of five radio topics and opens the matching screen for the tapped row. The labels
 * are resolved from string resources and given to a RadioAdapter. The click position then picks
 * the target activity class through a switch that follows the same order as the labels. Forward
 * navigation uses the right-hand transitions and back uses the left-hand ones. Analytics tracking
 * follows onStart/onStop, and a banner loads on a background thread.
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
import com.valsano.colregslite.adapter.RadioAdapter;
import com.valsano.colregslite.radio.RadioBoletinesActivity;
import com.valsano.colregslite.radio.RadioDistressActivity;
import com.valsano.colregslite.radio.RadioEmergencyActivity;
import com.valsano.colregslite.radio.RadioMMSIActivity;
import com.valsano.colregslite.radio.RadioVHFActivity;

import utils.BannerRunnable;

public class RadioActivity extends ValsanoFragmentActivity {

	// Main list layout
	ListView listView1;
	
	// Adapter views
	RadioAdapter adapter;
	 
	// Main activity context
	private Context context;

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
		
		mTitleTextView.setText(getString(R.string.title_activity_radio));

    	actionbar.setCustomView(mCustomView);
    	actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRadio)));

    	// Init Values
    	String[] textos = {   		
    	  	context.getString(R.string.VHF),
    	  	context.getString(R.string.DISTRESS),
    	  	context.getString(R.string.MMSI),
    	  	context.getString(R.string.emergency),
    	  	context.getString(R.string.boletines)
		};

        // The order of textos fixes the click mapping: row 0 VHF, 1 DISTRESS, 2 MMSI, 3 emergency,
        // 4 boletines, matching cases 0-4 below.
        adapter = new RadioAdapter(this,textos);
        listView1 = (ListView)findViewById(R.id.listViewClickable);
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

            	Intent myIntent;
            	
            	// The position is used directly as the case label, so adding or reordering a label
            	// needs a matching change here.
            	switch (position)
            	{
            		case 0:
                    	myIntent = new Intent(context, RadioVHFActivity.class);
            			break;
            				
            		case 1:
                    	myIntent = new Intent(context, RadioDistressActivity.class);
            			break;

            		case 2:
                    	myIntent = new Intent(context, RadioMMSIActivity.class);
            			break;

            		case 3:
                    	myIntent = new Intent(context, RadioEmergencyActivity.class);
            			break;
            			
            		case 4:
                    	myIntent = new Intent(context, RadioBoletinesActivity.class);
            			break;		
            			
            		default:
            			myIntent = null;
            			break;
            			
            	}
            	
                startActivity(myIntent); 
                // Called straight after startActivity so the new screen slides in with the
                // right-hand animations instead of the default ones.
                overridePendingTransition(R.anim.entrada_derecha, R.anim.salida_derecha);
            }           
        });

		// Load banner
		new Thread(new BannerRunnable(context)).start();
    }

	@Override
	public void onBackPressed() {
	 
		super.onBackPressed();
		// Left-hand animations on leaving, the reverse of the right-hand ones used when opening a
		// topic.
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
