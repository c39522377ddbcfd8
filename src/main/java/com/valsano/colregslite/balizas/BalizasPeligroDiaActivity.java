/*
 * Shows the daytime isolated-danger mark as a one-entry list. onCreate turns the single title into
 * text and passes it, with single-item image, colour, shape and mark arrays, to a
 * BalizasDiaComplexAdapter behind the ListView. It then starts BannerRunnable on its own thread.
 * The action-bar item replaces the screen with BalizasPeligroNocheActivity, and pressing back
 * closes it with the left-side animations.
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

public class BalizasPeligroDiaActivity extends ValsanoFragmentActivity{
	private ListView listView1;
	private BalizasDiaComplexAdapter adapter;
	private Context context;
	
    /**
     * Each of these five arrays holds exactly one item, giving a single list row. A new row must
     * be added at the same index in all five arrays.
     */
    private Integer[] textoTituloDia = {R.string.balizas_peligro_titulo};
    private Integer[] imagenDia = {R.drawable.peligro_buoy};
    private Integer[] colorDia = {R.string.balizas_peligro_color};
    private Integer[] formaDia = {R.string.balizas_peligro_forma};
    private Integer[] marcaDia = {R.string.balizas_peligro_marca};
	
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    // The layout must be set before findViewById looks up listViewClickable further down.
	    setContentView(R.layout.clickable_banner_layout);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		// The bar title comes from marcas_peligro, not from the entry title in textoTituloDia.
		mTitleTextView.setText("          " + getString(R.string.marcas_peligro));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));
	    context=this;
		// Sized from textoTituloDia, so it has length 1. Only the titles are turned into text; the
		// other arrays pass through as resource ids.
		String[] descripcion = new String[textoTituloDia.length];
		for (int i=0;i<textoTituloDia.length;i++){
			descripcion[i] = getString(textoTituloDia[i]);
		}
		adapter = new BalizasDiaComplexAdapter(this, descripcion, imagenDia, colorDia, formaDia, marcaDia);
			
	    listView1 = (ListView)findViewById(R.id.listViewClickable);
	    listView1.setAdapter(adapter);	
		
		// context is set above only for this call, which runs BannerRunnable on a new thread after
		// the list is in place.
		new Thread(new BannerRunnable(context)).start();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Adds the only item, id 1, with a literal label and the night icon, always shown as an
		// action.
		menu.add(Menu.NONE, 1, Menu.NONE, "Noche")
			.setIcon(R.drawable.icon_noche)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// The item id is not checked, so any selection switches screens. Finishing first takes
		// this screen off the back stack before the night screen starts.
		finish();
		Intent myIntent = new Intent(this, BalizasPeligroNocheActivity.class);
		startActivity(myIntent);				
		return true;
	}	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs right after super.onBackPressed finishes the activity, so the given animations
		// apply to this close.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);  
	}
}
