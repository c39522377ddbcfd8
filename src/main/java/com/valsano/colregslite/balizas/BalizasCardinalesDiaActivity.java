/*
 * Shows the four cardinal marks in their daytime form as a list. onCreate turns the title resource
 * ids into text and passes that text, with the matching image, colour, shape and topmark id
 * arrays, to BalizasDiaComplexAdapter, which is then bound to the list in the layout. The action
 * bar gets a custom title view and a colour, and a BannerRunnable thread is started. The single
 * menu action closes this screen and opens BalizasCardinalesNocheActivity, so the day and night
 * screens replace each other instead of stacking.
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
import com.valsano.colregslite.adapter.BalizasDiaComplexAdapter;

import utils.BannerRunnable;

public class BalizasCardinalesDiaActivity extends ValsanoFragmentActivity {

	private ListView listView1;
	private Context context;

	/**
	 * Entry i of each of these five arrays belongs to the same mark, in the order N, E, S, W, so
	 * the arrays stay in step by index.
	 */
	private Integer[] textoTituloDia={R.string.balizas_cardinal_N, R.string.balizas_cardinal_E, R.string.balizas_cardinal_S, R.string.balizas_cardinal_W};
	private Integer[] imagenDia={R.drawable.cardinal_n, R.drawable.cardinal_e, R.drawable.cardinal_s, R.drawable.cardinal_w};
	private Integer[] colorDia={R.string.balizas_cardinal_color_N, R.string.balizas_cardinal_color_E, R.string.balizas_cardinal_color_S, R.string.balizas_cardinal_color_W};
	/**
	 * All cardinal marks share one shape string, so the same id is repeated four times to keep
	 * this array as long as the others.
	 */
	private Integer[] formaDia={R.string.balizas_cardinal_forma, R.string.balizas_cardinal_forma, R.string.balizas_cardinal_forma, R.string.balizas_cardinal_forma};
	private Integer[] marcaDia={R.string.balizas_cardinal_marca_N, R.string.balizas_cardinal_marca_E, R.string.balizas_cardinal_marca_S, R.string.balizas_cardinal_marca_W};

	private BalizasDiaComplexAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clickable_banner_layout);

		context = this;

		// Ponemos el background del BAR personalizado/////////////////////
		ActionBar actionbar = getSupportActionBar();
		// Setting only DISPLAY_SHOW_CUSTOM replaces the earlier display flags, so the inflated
		// view below is what the bar shows.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		// The ten leading spaces are part of the title text and shift it inside the custom view.
		mTitleTextView.setText("          " + getString(R.string.marcas_cardinales));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));

		// Only the titles are turned into strings here, while the other columns reach the adapter
		// as raw resource ids; the size, 4, comes from textoTituloDia.
		String[] descripcion = new String[textoTituloDia.length];
		for (int i = 0; i < textoTituloDia.length;i++) {
			descripcion[i] = getString(textoTituloDia[i]);
		}
		
		adapter = new BalizasDiaComplexAdapter(context, descripcion, imagenDia, colorDia, formaDia, marcaDia); 

		listView1 = (ListView) findViewById(R.id.listViewClickable);

		listView1.setAdapter(adapter);

		// A new thread is started on every onCreate, including each time the activity is
		// recreated.
		new Thread(new BannerRunnable(context)).start(); 


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Group 0, id 1, order 0; the id is never checked when an item is selected.
		menu.add(0,1,0,"Noche").setIcon(R.drawable.icon_noche).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The result of super is ignored, so any selected item, even one the superclass handles,
		// leads to the screen switch below.
		super.onOptionsItemSelected(item);

		// Finishing first takes this screen off the back stack, so Back from the night screen
		// skips it.
		finish();
		Intent myIntent = new Intent(this, BalizasCardinalesNocheActivity.class);
		startActivity(myIntent);

		return true;

	}

	@Override
	public void onBackPressed() {
		// The transition override has to come after the finish that super.onBackPressed performs,
		// so that it replaces the default exit animation.
		super.onBackPressed();

		/* Animacion de transición */
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}



}
