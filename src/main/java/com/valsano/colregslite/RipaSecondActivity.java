/*
 * Shows one full text passed in by the caller. The "title" extra fills a custom action bar view,
 * and the "text" extra fills a TextView that scrolls itself. A banner loads on a background thread
 * once the views are set.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import utils.BannerRunnable;

public class RipaSecondActivity extends ValsanoFragmentActivity {
	
	private Context context;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Initialize layout
        setContentView(R.layout.complet_text_banner_layout);           
                
        // Main activity context
        context = this;
        
    	// The extras must be present; both "title" and "text" are read from this bundle without a
    	// fallback.
    	Bundle b = this.getIntent().getExtras(); 
    	
      	final ActionBar actionbar = getSupportActionBar();
    	actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	
		final LayoutInflater inflater = LayoutInflater.from(this);
		final View mCustomView = inflater.inflate(R.layout.custom_actionbar_layout, null);   
		final TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		
		mTitleTextView.setText(b.getString("title"));

    	actionbar.setCustomView(mCustomView);
    	actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRIPA)));        
 
        TextView text = (TextView) findViewById(R.id.TextoCompleto);
        // Lets the TextView scroll its own content, so text longer than the view can still be
        // read.
        text.setMovementMethod(new ScrollingMovementMethod());
        text.setText((String)b.get("text"));

		// Load banner
		new Thread(new BannerRunnable(context)).start();
    }
    
	@Override
	public void onBackPressed() {
	 
		super.onBackPressed();
		// Left-hand animations after finishing, the reverse of the right-hand ones used when this
		// screen is opened from the list.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);

	}
}
