/*
 * Shows the night-time safe-water mark as a one-entry list. onCreate turns the single title into
 * text and passes it, with one row of four drawables and the colour and rhythm arrays, to a
 * BalizasNocheComplexAdapter behind the ListView. The action-bar item replaces the screen with
 * BalizasNavegablesDiaActivity. Pressing back closes it with the left-side animations.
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

public class BalizasNavegablesNocheActivity extends ValsanoFragmentActivity{
	private ListView listView1;
	private BalizasNocheComplexAdapter adapter;
	private Context context;
	
    /**
     * Uses the same single title as the day screen, so the outer arrays below each hold one item.
     */
    private Integer[] textoTituloNoche = {R.string.balizas_navegables_titulo};
    /**
     * One row holding four drawables. The outer length of 1 is what has to match textoTituloNoche;
     * the inner length can differ.
     */
    private Integer[][] imagenNoche = {{R.drawable.navegable1,
    		R.drawable.navegable2,
    		R.drawable.navegable3,
    		R.drawable.navegable4}};
    private Integer[] colorNoche = {R.string.balizas_color_blanco};
    private Integer[] ritmoNoche ={R.string.balizas_navegables_ritmo};
    
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    // Uses the black banner layout, which must still contain listViewClickable.
	    setContentView(R.layout.clickable_banner_layout_black);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		// The bar title comes from aguas_navegables rather than from the entry title.
		mTitleTextView.setText("          " + getString(R.string.aguas_navegables));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));
	    context=this;
		String[] descripcion = new String[textoTituloNoche.length];
		for (int i=0;i<textoTituloNoche.length;i++){
			descripcion[i] = getString(textoTituloNoche[i]);
		}
		// The adapter gets colour and rhythm resources in place of the day screen's shape and mark
		// arrays.
		adapter = new BalizasNocheComplexAdapter(this, descripcion, imagenNoche, colorNoche, ritmoNoche);
			
	    listView1 = (ListView)findViewById(R.id.listViewClickable);
	    listView1.setAdapter(adapter);	

		// context is only assigned for this call, which starts BannerRunnable on a new thread.
		new Thread(new BannerRunnable(context)).start();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Adds item id 1 with the literal label "Dia" and the day icon, always shown as an action.
		menu.add(Menu.NONE, 1, Menu.NONE, "Dia")
			.setIcon(R.drawable.icon_dia)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// The item id is never checked, so any selection switches to the day screen. Finishing
		// first stops the two screens from stacking.
		finish();
		Intent myIntent = new Intent(this, BalizasNavegablesDiaActivity.class);
		startActivity(myIntent);				
		return true;
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed finishes the activity, so the animations apply to this
		// closing transition.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);  
	}
}
