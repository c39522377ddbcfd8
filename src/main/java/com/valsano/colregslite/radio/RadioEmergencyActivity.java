/*
 * Lists four emergency devices, each with a title and subtitle taken from two parallel string
 * arrays built in onCreate. The only data handed to the next screen is the tapped row's position,
 * sent as the int extra "position". Like the other section screens, it sets a custom action bar
 * title and color and starts a banner thread.
 */
package com.valsano.colregslite.radio;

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
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;
import com.valsano.colregslite.adapter.RadioEmergencyAdapter;

import utils.BannerRunnable;

/**
 * Lists the emergency devices. Tapping one opens RadioEmergencySecondActivity for that device.
 */
public class RadioEmergencyActivity extends ValsanoFragmentActivity {

	RadioEmergencyAdapter adapter;
	ListView listView1;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clickable_banner_layout);
		context = this;
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_radio_emergency));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRadio)));

		// This order fixes the position numbers the next screen receives, so it must match the
		// order noted in the click handler.
		String[] textos = { getString(R.string.emergency_epirb), getString(R.string.emergency_epirbgps),
				getString(R.string.emergency_sart), getString(R.string.emergency_mobile) };
		// One subtitle per title, in the same order as textos.
		String[] subtextos = { getString(R.string.emergency_epirb_subtitle_1),
				getString(R.string.emergency_epirb_subtitle_2), getString(R.string.emergency_sart_subtitle),
				getString(R.string.emergency_mobile_subtitle) };

		adapter = new RadioEmergencyAdapter(this, textos, subtextos);
		listView1 = (ListView) findViewById(R.id.listViewClickable);
		listView1.setAdapter(adapter);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				Intent myIntent = new Intent(context, RadioEmergencySecondActivity.class);
				// 0 epirb, 1 epirbgps, 2 sart, 3 mobile: the order of the next screen's tables.
				myIntent.putExtra("position", position);
				startActivity(myIntent);
				// Must come right after startActivity so it applies to this transition.
				overridePendingTransition(R.anim.entrada_derecha, R.anim.salida_derecha);
			}
		});

		// A fresh banner rotation starts with each create of this screen.
		new Thread(new BannerRunnable(context)).start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reverses the right-side animation used when this screen was opened.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}
}
