/*
 * Shows the four cardinal marks in their night form as a list on a black layout. onCreate turns
 * the title ids into text and hands that text to BalizasNocheComplexAdapter. The adapter also
 * receives a row of drawable ids per mark, a colour id and a rhythm id. It styles the action bar
 * the same way the day screen does and starts a BannerRunnable thread. The menu action finishes
 * this activity and starts BalizasCardinalesDiaActivity, so only one of the pair stays on the back
 * stack.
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

public class BalizasCardinalesNocheActivity extends ValsanoFragmentActivity {

	private Integer[] textoTituloNoche={R.string.balizas_cardinal_N, R.string.balizas_cardinal_E, R.string.balizas_cardinal_S, R.string.balizas_cardinal_W};
	/**
	 * There is one row per mark in N, E, S, W order, each with four drawable ids. The first and
	 * last entries of every row are cardinal_black, and the middle two are images specific to that
	 * mark.
	 */
	private Integer[][] imagenNoche={{R.drawable.cardinal_black, R.drawable.cardinal_norte1, R.drawable.cardinal_norte2, R.drawable.cardinal_black}, {R.drawable.cardinal_black, R.drawable.cardinal_este1, R.drawable.cardinal_este2, R.drawable.cardinal_black}, {R.drawable.cardinal_black, R.drawable.cardinal_sur1, R.drawable.cardinal_sur2, R.drawable.cardinal_black}, {R.drawable.cardinal_black, R.drawable.cardinal_oeste1, R.drawable.cardinal_oeste2, R.drawable.cardinal_black}};
	/**
	 * Every mark uses the same colour string, which is repeated so this array has as many entries
	 * as the titles.
	 */
	private Integer[] colorNoche={R.string.balizas_color_blanco, R.string.balizas_color_blanco, R.string.balizas_color_blanco, R.string.balizas_color_blanco};
	private Integer[] ritmoNoche={R.string.balizas_cardinal_ritmo_N, R.string.balizas_cardinal_ritmo_E, R.string.balizas_cardinal_ritmo_S, R.string.balizas_cardinal_ritmo_W};

	private Context context;

	private BalizasNocheComplexAdapter adapter;
	
	private ListView listView1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the black variant of the banner layout. The list is still found through
		// R.id.listViewClickable, so that layout must contain that id, or setAdapter fails on a
		// null view.
		setContentView(R.layout.clickable_banner_layout_black);

		context = this;

		// Ponemos el background del BAR personalizado/////////////////////
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText("          " + getString(R.string.marcas_cardinales));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));

		// The titles are resolved to strings in the order of textoTituloNoche. The image rows,
		// colours and rhythms are passed on as resource ids.
		String[] descripcion = new String[textoTituloNoche.length];
		for (int i = 0; i < textoTituloNoche.length;i++) {
			descripcion[i] = getString(textoTituloNoche[i]);
		}
		
		// The four title strings, the four image rows and the four colour and rhythm ids all line
		// up by index.
		adapter = new BalizasNocheComplexAdapter(context, descripcion, imagenNoche, colorNoche, ritmoNoche); 
		
		listView1 = (ListView) findViewById(R.id.listViewClickable);

		listView1.setAdapter(adapter);

		// The banner thread is started again on every onCreate, including each recreation.
		new Thread(new BannerRunnable(context)).start();


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item id 1 is not read back in onOptionsItemSelected.
		menu.add(0,1,0,"Dia").setIcon(R.drawable.icon_dia).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The result of super is ignored, so whatever item is chosen switches to the day screen.
		super.onOptionsItemSelected(item);

		// Finishing before starting the day activity stops the two screens from building up on the
		// back stack when the user toggles between them.
		finish();
		Intent myIntent = new Intent(this, BalizasCardinalesDiaActivity.class);
		startActivity(myIntent);

		return true;

	}

	@Override
	public void onBackPressed() {
		// This follows super.onBackPressed so that the custom animation replaces the default
		// transition for the finish it triggers.
		super.onBackPressed();

		/* Animacion de transición */
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}

}
