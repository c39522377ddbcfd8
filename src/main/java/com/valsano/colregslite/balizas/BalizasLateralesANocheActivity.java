/*
 * Shows the same four lateral marks in their night form on the black layout, through
 * BalizasNocheComplexAdapter. onCreate resolves the titles to text and passes them with one row of
 * drawable ids, a colour id and a rhythm id per mark. It then styles the action bar and starts a
 * BannerRunnable thread. The menu action finishes this screen and opens
 * BalizasLateralesADiaActivity.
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

public class BalizasLateralesANocheActivity extends ValsanoFragmentActivity {

	private Integer[] textoTituloNoche = { R.string.balizas_lateral_babor,
			R.string.balizas_lateral_estribor,
			R.string.balizas_lateralP_estribor,
			R.string.balizas_lateralP_babor };
	/**
	 * The rows differ in length. Rows 1 and 2 hold four drawable ids each (red_lateral1 to 4,
	 * green_lateral1 to 4), while rows 3 and 4 hold only red_lateral5 and green_lateral5.
	 */
	private Integer[][] imagenNoche = {
			{ R.drawable.red_lateral1, R.drawable.red_lateral2,
					R.drawable.red_lateral3, R.drawable.red_lateral4 },
			{ R.drawable.green_lateral1, R.drawable.green_lateral2,
					R.drawable.green_lateral3, R.drawable.green_lateral4 },
			{ R.drawable.red_lateral5 }, { R.drawable.green_lateral5 } };
	/**
	 * Rows 3 and 4 give only rojo and verde, not the banded colours used for the same marks on the
	 * day screen.
	 */
	private Integer[] colorNoche = { R.string.balizas_color_rojo,
			R.string.balizas_color_verde, R.string.balizas_color_rojo,
			R.string.balizas_color_verde };
	/**
	 * The first two marks share ritmo_cualquiera, and the last two share ritmo_GpD2mas1.
	 */
	private Integer[] ritmoNoche = { R.string.balizas_ritmo_cualquiera,
			R.string.balizas_ritmo_cualquiera, R.string.balizas_ritmo_GpD2mas1,
			R.string.balizas_ritmo_GpD2mas1 };

	private Context context;

	private BalizasNocheComplexAdapter adapter;

	private ListView listView1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The black layout must include R.id.listViewClickable, or the lookup below returns null
		// and setAdapter fails.
		setContentView(R.layout.clickable_banner_layout_black);

		// Ponemos el background del BAR personalizado/////////////////////
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView
				.setText("          " + getString(R.string.marcas_lateralesa));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.colorBarBalizamiento)));

		context = this;

		// The titles keep the order lateral_babor, lateral_estribor, lateralP_estribor,
		// lateralP_babor, which matches the rows of the other three arrays.
		String[] descripcion = new String[textoTituloNoche.length];
		for (int i = 0; i < textoTituloNoche.length; i++) {
			descripcion[i] = getString(textoTituloNoche[i]);
		}

		// Each of the four inputs has four entries, although the image rows inside them vary from
		// one to four ids.
		adapter = new BalizasNocheComplexAdapter(context, descripcion,
				imagenNoche, colorNoche, ritmoNoche);

		listView1 = (ListView) findViewById(R.id.listViewClickable);

		listView1.setAdapter(adapter);

		// Lanzamos el hilo de anuncios
		new Thread(new BannerRunnable(context)).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The "Dia" action is always visible; its id of 1 is not used.
		menu.add(0, 1, 0, "Dia").setIcon(R.drawable.icon_dia)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The result of super is discarded, so any selected item leads to the day screen.
		super.onOptionsItemSelected(item);

		// Finishing first stops toggling between day and night from piling activities onto the
		// back stack.
		finish();
		Intent myIntent = new Intent(this, BalizasLateralesADiaActivity.class);
		startActivity(myIntent);

		return true;

	}

	@Override
	public void onBackPressed() {
		// The custom animation applies to the finish that super.onBackPressed has just carried
		// out.
		super.onBackPressed();

		/* Animacion de transición */
		overridePendingTransition(R.anim.entrada_izquierda,
				R.anim.salida_izquierda);
	}

}
