/*
 * Opens the buoyage menu, a list of mark kinds in which each row starts the day screen for its
 * kind. The three static arrays are read by position. Titles are resolved to strings for
 * BalizasAdapter, images go in as resource ids, and the tapped position picks the class to start.
 * All three arrays must therefore keep the same length and order. The screen also starts a banner
 * thread and reports its start and stop to analytics.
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
import com.valsano.colregslite.adapter.BalizasAdapter;
import com.valsano.colregslite.balizas.BalizasCardinalesDiaActivity;
import com.valsano.colregslite.balizas.BalizasEspecialesDiaActivity;
import com.valsano.colregslite.balizas.BalizasLateralesADiaActivity;
import com.valsano.colregslite.balizas.BalizasLateralesBDiaActivity;
import com.valsano.colregslite.balizas.BalizasNavegablesDiaActivity;
import com.valsano.colregslite.balizas.BalizasNuevosPeligrosDiaActivity;
import com.valsano.colregslite.balizas.BalizasPeligroDiaActivity;

import utils.BannerRunnable;

/**
 * Buoyage menu. Each row opens the day screen of one kind of mark; texts, images and screens share
 * one order.
 */
public class BalizasActivity extends ValsanoFragmentActivity {

	ListView listView1;
	private Context context;

	/**
	 * Seven entries, lined up one for one with imagenes and screens.
	 */
	static final Integer[] textos = { R.string.marcas_cardinales, R.string.marcas_lateralesa,
			R.string.marcas_lateralesb, R.string.marcas_peligro, R.string.aguas_navegables,
			R.string.marcas_especiales, R.string.marcas_nuevos_peligros };
	static final Integer[] imagenes = { R.drawable.cardinal_n, R.drawable.buoys_a_red, R.drawable.buoys_b_green,
			R.drawable.peligro_buoy, R.drawable.navegable_buoy, R.drawable.especial_buoy, R.drawable.wreck_buoy };
	static final Class<?>[] screens = { BalizasCardinalesDiaActivity.class, BalizasLateralesADiaActivity.class,
			BalizasLateralesBDiaActivity.class, BalizasPeligroDiaActivity.class, BalizasNavegablesDiaActivity.class,
			BalizasEspecialesDiaActivity.class, BalizasNuevosPeligrosDiaActivity.class };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clickable_banner_layout);
		context = this;

		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_activity_balizas));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));

		// Only the titles are turned into strings here, because the adapter takes text but
		// receives the images as ids.
		String[] descripcion = new String[textos.length];
		for (int i = 0; i < textos.length; i++) {
			descripcion[i] = getString(textos[i]);
		}
		listView1 = (ListView) findViewById(R.id.listViewClickable);
		listView1.setAdapter(new BalizasAdapter(this, descripcion, imagenes));
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				// The tapped position indexes screens directly, so the list's row order is this
				// array's order.
				startActivity(new Intent(context, screens[position]));
				// overridePendingTransition applies to the transition just requested, so it has to
				// come right after startActivity.
				overridePendingTransition(R.anim.entrada_derecha, R.anim.salida_derecha);
			}
		});

		// The banner rotation runs off the main thread; a new one starts each time this screen is
		// created.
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
		// Analytics counts the screen as active from onStart to onStop, so this call and the one
		// in onStop must stay paired.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
