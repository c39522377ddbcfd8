package com.valsano.colregslite.radio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;

import utils.BannerRunnable;

/**
 * A single screen with one image and one text. It reads no selection state from another activity.
 */
public class RadioDistressActivity extends ValsanoFragmentActivity {

	private Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 	
		super.onCreate(savedInstanceState); 
		// This layout must provide the Imagen and Texto views used below, or the lookups return
		// null.
		setContentView(R.layout.image_text_banner_layout);	
		//Ponemos el banner de color de la clase en cuestión después de ponerle un color acorde a su clase
	    context=this;
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_radio_distress));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRadio)));
		//Ponemos una imagen y un texto
		
		ImageView img = (ImageView) findViewById (R.id.Imagen);
		img.setImageResource(R.drawable.distress);
		TextView text = (TextView) findViewById (R.id.Texto); 
		text.setText(R.string.radio_distress_text);
		
		//Y por último nos ejecutamos para cambiar el banner
        // The banner work runs on a separate thread so onCreate does not wait for it.
    	new Thread(new BannerRunnable(context)).start();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed(); 
        // Applied after super so going back uses the left-hand slide.
        overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	 
    }
}
