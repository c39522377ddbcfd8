/*
 * Shows the night-time view of the danger marks: a list with one row, built from string and
 * drawable resource ids, under a custom action bar with its own colour and title. The single menu
 * item swaps this screen for the day view, and back navigation plays a slide animation. A banner
 * task is started on a separate thread each time the activity is created.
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

public class BalizasPeligroNocheActivity extends ValsanoFragmentActivity {

	private BalizasNocheComplexAdapter adapter;
	private ListView listView1;
	private Context context;
	/**
	 * Each of these arrays holds one entry, for the one row of the list; the titles are resource
	 * ids that onCreate turns into strings before they reach the adapter.
	 */
	private Integer[] textoTituloNoche = new Integer[] { R.string.balizas_peligro_titulo };

	/**
	 * Four drawables for the one row, passed together to the adapter as that row's image set.
	 */
	private Integer[][] imagenNoche = new Integer[][] { {
			R.drawable.cardinal_black, R.drawable.peligro_lights,
			R.drawable.cardinal_black, R.drawable.cardinal_black } };
	private Integer[] colorNoche = new Integer[] { R.string.balizas_color_blanco };

	private Integer[] ritmoNoche = new Integer[] { R.string.balizas_peligro_ritmo };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clickable_banner_layout_black);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// Inflated with no parent, then given to the action bar as its custom view, which takes
		// the place of the standard title because only DISPLAY_SHOW_CUSTOM is set.
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		// The leading spaces push the title text to the right inside the custom view.
		mTitleTextView
				.setText("          " + getString(R.string.marcas_peligro));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.colorBarBalizamiento)));
		context = this;

		// Each title id is resolved to text here, because the adapter receives strings for the
		// titles but resource ids for the colours and rhythms.
		String[] descripcion = new String[textoTituloNoche.length];
		for (int i = 0; i < textoTituloNoche.length; i++)
			descripcion[i] = getString(textoTituloNoche[i]);

		adapter = new BalizasNocheComplexAdapter(context, descripcion,
				imagenNoche, colorNoche, ritmoNoche);

		listView1 = (ListView) findViewById(R.id.listViewClickable);

		listView1.setAdapter(adapter);
		// Runs the banner task off the UI thread; a new thread starts on every onCreate, including
		// when the activity is recreated after a rotation.
		new Thread(new BannerRunnable(context)).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Group 0, item id 1; the item is always shown in the bar as an icon.
		menu.add(0, 1, 0, "Dia").setIcon(R.drawable.icon_dia)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item switches to the day view
		super.onOptionsItemSelected(item);
		// Finishing before the day view starts keeps this screen out of the back stack, so the two
		// views replace each other instead of piling up.
		finish();
		Intent myIntent = new Intent(this, BalizasPeligroDiaActivity.class);
		startActivity(myIntent);
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the slide animation applies to the closing
		// transition.
		overridePendingTransition(R.anim.entrada_izquierda,
				R.anim.salida_izquierda);
	}

}
