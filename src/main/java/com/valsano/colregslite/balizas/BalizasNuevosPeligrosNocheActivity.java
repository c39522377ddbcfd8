/*
 * Shows the night-time new-danger mark as a one-entry list. onCreate turns the single title into
 * text and passes it, with one row of four drawables and the colour and rhythm arrays, to a
 * BalizasNocheComplexAdapter behind the ListView. Like its day counterpart, it extends
 * SherlockActivity and starts no banner thread. The action-bar item switches back to
 * BalizasNuevosPeligrosDiaActivity.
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
import com.valsano.colregslite.adapter.BalizasNocheComplexAdapter;

public class BalizasNuevosPeligrosNocheActivity extends SherlockActivity{
	private ListView listView1;
	private BalizasNocheComplexAdapter adapter;
	
    private Integer[] textoTituloNoche = {R.string.balizas_nuevos_peligros_titulo};
    /**
     * One row of four drawables. cardinal_black fills positions 0, 2 and 3, and nuevos_peligros
     * sits at position 1. Only the outer length of 1 has to match the title array.
     */
    private Integer[][] imagenNoche = {{R.drawable.cardinal_black,
    		R.drawable.nuevos_peligros,
    		R.drawable.cardinal_black,
    		R.drawable.cardinal_black}};
    /**
     * Uses balizas_nuevos_peligros_color2, a different colour string from the one the day screen
     * shows.
     */
    private Integer[] colorNoche = {R.string.balizas_nuevos_peligros_color2};
    private Integer[] ritmoNoche ={R.string.balizas_nuevos_peligros_ritmo};
    
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    // Uses the black plain layout without a banner, which must still contain
	    // listViewClickable.
	    setContentView(R.layout.clickable_layout_black);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText("          " + getString(R.string.marcas_nuevos_peligros));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));
		// Builds one description, because textoTituloNoche holds one title.
		String[] descripcion = new String[textoTituloNoche.length];
		for (int i=0;i<textoTituloNoche.length;i++){
			descripcion[i] = getString(textoTituloNoche[i]);
		}
		// The adapter gets colour and rhythm resources in place of the day screen's shape and mark
		// arrays.
		adapter = new BalizasNocheComplexAdapter(this, descripcion, imagenNoche, colorNoche, ritmoNoche);
			
	    listView1 = (ListView)findViewById(R.id.listViewClickable);
	    listView1.setAdapter(adapter);	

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
	public boolean onOptionsItemSelected(MenuItem item){
		super.onOptionsItemSelected(item);
		// Any item triggers the switch, since the id isn't checked. Finishing first keeps only one
		// of the day and night screens on the back stack.
		finish();
		Intent myIntent = new Intent(this, BalizasNuevosPeligrosDiaActivity.class);
		startActivity(myIntent);				
		return true;
	}	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed finishes the activity, so these animations apply to
		// closing it.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);  
	}
}
