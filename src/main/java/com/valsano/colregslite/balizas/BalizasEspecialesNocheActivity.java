/*
 * Shows the special mark in its night form as a one-row list on the black layout, using
 * BalizasNocheComplexAdapter. onCreate resolves the single title to text and passes it to the
 * adapter along with one row of drawable ids, a colour id and a rhythm id. It then styles the
 * action bar and starts a BannerRunnable thread. The menu action finishes this screen and opens
 * BalizasEspecialesDiaActivity.
 */
package com.valsano.colregslite.balizas;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;
import com.valsano.colregslite.adapter.BalizasNocheComplexAdapter;

import utils.BannerRunnable;

public class BalizasEspecialesNocheActivity extends ValsanoFragmentActivity {

	private Integer[] textoTituloNoche = { R.string.balizas_especiales_titulo };
	/**
	 * There is a single row of four drawable ids: cardinal_black, especiales, then cardinal_black
	 * twice. Unlike the cardinal rows, it has only one non-black image.
	 */
	private Integer[][] imagenNoche = { { R.drawable.cardinal_black,
			R.drawable.especiales, R.drawable.cardinal_black,
			R.drawable.cardinal_black } };
	/**
	 * The colour and rhythm arrays each hold one id, matching the one title.
	 */
	private Integer[] colorNoche = { R.string.balizas_especiales_color };
	private Integer[] ritmoNoche = { R.string.balizas_especiales_ritmo };

	private Context context;

	private BalizasNocheComplexAdapter adapter;

	private ListView listView1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The black layout still has to provide R.id.listViewClickable, because the list is looked
		// up by that id below.
		setContentView(R.layout.clickable_banner_layout_black);

		// Ponemos el background del BAR personalizado/////////////////////
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView
				.setText("          " + getString(R.string.marcas_especiales));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.colorBarBalizamiento)));

		context = this;

		// The length of textoTituloNoche, here 1, sets the size of descripcion and so the number
		// of titles handed over.
		String[] descripcion = new String[textoTituloNoche.length];
		for (int i = 0; i < textoTituloNoche.length; i++) {
			descripcion[i] = getString(textoTituloNoche[i]);
		}

		// All four inputs are one entry long, so they line up at index 0.
		adapter = new BalizasNocheComplexAdapter(context, descripcion,
				imagenNoche, colorNoche, ritmoNoche);

		listView1 = (ListView) findViewById(R.id.listViewClickable);

		listView1.setAdapter(adapter);

		// Lanzamos el hilo de anuncios
		new Thread(new BannerRunnable(context)).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The "Dia" action is always shown; its id of 1 is not consulted.
		menu.add(0, 1, 0, "Dia").setIcon(R.drawable.icon_dia)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The outcome of super is discarded, so any item leads to the day screen.
		super.onOptionsItemSelected(item);

		// Finishing before starting keeps only one of the day and night screens on the back stack.
		finish();
		Intent myIntent = new Intent(this, BalizasEspecialesDiaActivity.class);
		startActivity(myIntent);

		return true;

	}

	@Override
	public void onBackPressed() {
		// The custom transition is applied to the finish that super.onBackPressed just performed.
		super.onBackPressed();

		/* Animacion de transición */
		overridePendingTransition(R.anim.entrada_izquierda,
				R.anim.salida_izquierda);
	}

}
