/*
 * Shows the daytime new-danger mark as a one-entry list. onCreate turns the single title into text
 * and passes it, with single-item image, colour, shape and mark arrays, to a
 * BalizasDiaComplexAdapter behind the ListView. This class extends SherlockActivity directly and
 * starts no banner thread. The action-bar item replaces the screen with
 * BalizasNuevosPeligrosNocheActivity.
 */
package com.valsano.colregslite.balizas;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.valsano.colregslite.R;
import com.valsano.colregslite.adapter.BalizasDiaComplexAdapter;

public class BalizasNuevosPeligrosDiaActivity extends SherlockActivity{
	private ListView listView1;
	private BalizasDiaComplexAdapter adapter;
	
    /**
     * Each of the five arrays holds one item, so the list has one row. Any new row must be added
     * at the same index in all of them.
     */
    private Integer[] textoTituloDia = {R.string.balizas_nuevos_peligros_titulo};
    private Integer[] imagenDia = {R.drawable.wreck_buoy};
    private Integer[] colorDia = {R.string.balizas_nuevos_peligros_color};
    private Integer[] formaDia = {R.string.balizas_nuevos_peligros_forma};
    private Integer[] marcaDia = {R.string.balizas_nuevos_peligros_marca};
    
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    // Uses clickable_layout, not the banner layout the other screens use. It still has to
	    // contain listViewClickable for the lookup below.
	    setContentView(R.layout.clickable_layout);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		// The bar title comes from marcas_nuevos_peligros, not from the entry title.
		mTitleTextView.setText("          " + getString(R.string.marcas_nuevos_peligros));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));
		// Sized from textoTituloDia, so it has length 1. No context field is kept here because no
		// BannerRunnable is started.
		String[] descripcion = new String[textoTituloDia.length];
		for (int i=0;i<textoTituloDia.length;i++){
			descripcion[i] = getString(textoTituloDia[i]);
		}
		adapter = new BalizasDiaComplexAdapter(this, descripcion, imagenDia, colorDia, formaDia, marcaDia);
			
	    listView1 = (ListView)findViewById(R.id.listViewClickable);
	    listView1.setAdapter(adapter);	

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Adds item id 1, the only item, with a literal label and the night icon, always shown in
		// the bar.
		menu.add(Menu.NONE, 1, Menu.NONE, "Noche")
			.setIcon(R.drawable.icon_noche)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// No id check is made, so any selection switches screens. Finishing first means the night
		// screen replaces this one on the back stack instead of stacking on top.
		finish();
		Intent myIntent = new Intent(this, BalizasNuevosPeligrosNocheActivity.class);
		startActivity(myIntent);				
		return true;
	}	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed finishes the activity, so the left-side animations apply
		// to the close.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);  
	}
}
