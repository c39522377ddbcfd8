/*
 * Shows one scrolling page of VHF radio text. onCreate sets the banner text layout and installs
 * the same custom action bar title, in the radio colour, as the other radio screen. It then builds
 * one HTML string from nine string resources and renders it into the TextoCompleto view. A banner
 * loader thread starts last, and back plays the left-slide transition.
 */
package com.valsano.colregslite.radio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;

import utils.BannerRunnable;

public class RadioVHFActivity extends ValsanoFragmentActivity {

	/**
	 * Set to this activity in onCreate for string lookups and the banner runnable.
	 */
	private Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complet_text_banner_layout);
		context = this;
		
		 // Get the action bar
		ActionBar actionbar = getSupportActionBar();
		
		// Change appearance of title bar
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_radio_vhf));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRadio)));
		
		TextView text = (TextView) findViewById(R.id.TextoCompleto);
		// Lets the TextView scroll its own content without a surrounding ScrollView.
		text.setMovementMethod(new ScrollingMovementMethod());
		// text1 is a bold title; texts 2 to 9 form four pairs of a bold heading and a smaller
		// body, separated by blank lines. The resource strings are inserted into the markup as
		// they are, so any tags or entities inside them are interpreted by Html.fromHtml.
		text.setText(Html.fromHtml("<b>" + context.getString(R.string.radio_vhf_text1) + "</b><br /><br/><b>" + context.getString(R.string.radio_vhf_text2) 
				+ "</b><br /><small>" + context.getString(R.string.radio_vhf_text3) + "</small><br /><br/><b>" + context.getString(R.string.radio_vhf_text4)
				+ "</b><br /><small>"+ context.getString(R.string.radio_vhf_text5) + "</small><br /><br/><b>" + context.getString(R.string.radio_vhf_text6) 
				+ "</b><br /><small>" + context.getString(R.string.radio_vhf_text7) + "</small><br /><br/><b>" + context.getString(R.string.radio_vhf_text8) 
				+ "</b><br /><small>"+ context.getString(R.string.radio_vhf_text9) + "</small>"));
		
		//Inicializar hilo para cargar banner
		new Thread(new BannerRunnable(context)).start();	
	}
	
	@Override
    public void onBackPressed() {
		// The superclass handles back first; the transition set afterwards replaces the default
		// animation for that screen change.
		super.onBackPressed();
        overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
    }
}
