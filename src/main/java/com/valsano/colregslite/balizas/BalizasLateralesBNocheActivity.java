/*
 * Shows the night-time lateral marks as a list of four entries. onCreate turns the title resources
 * into text and passes them, with a jagged array of drawables and the colour and rhythm resource
 * arrays, to a BalizasNocheComplexAdapter that fills the ListView. The single action-bar item
 * replaces this screen with BalizasLateralesBDiaActivity. Pressing back closes it with the
 * left-side animations.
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

public class BalizasLateralesBNocheActivity extends ValsanoFragmentActivity{
	private ListView listView1;
	private BalizasNocheComplexAdapter adapter;
	private Context context;
	
    /**
     * Uses the same four titles, in the same order, as the day screen, so switching between the
     * two screens keeps the entries lined up.
     */
    private Integer[] textoTituloNoche = {R.string.balizas_lateral_babor,
    		R.string.balizas_lateral_estribor,
    		R.string.balizas_lateralP_estribor,
    		R.string.balizas_lateralP_babor};
    /**
     * Holds one row of drawables per title, and the rows differ in length (4, 4, 1, 1). Only the
     * outer length has to match the title count of four.
     */
    private Integer[][] imagenNoche = {{R.drawable.green_lateral1,
    		R.drawable.green_lateral2,
    		R.drawable.green_lateral3,
    		R.drawable.green_lateral4},
    		{R.drawable.red_lateral1,
        		R.drawable.red_lateral2,
        		R.drawable.red_lateral3,
        		R.drawable.red_lateral4},
        		{R.drawable.green_lateral5},
        		{R.drawable.red_lateral5}};
    private Integer[] colorNoche = {R.string.balizas_color_verde,
    		R.string.balizas_color_rojo,
    		R.string.balizas_color_verde,
    		R.string.balizas_color_rojo};
    /**
     * Entries 0 and 1 share the balizas_ritmo_cualquiera rhythm, and entries 2 and 3 share
     * balizas_ritmo_GpD2mas1.
     */
    private Integer[] ritmoNoche ={R.string.balizas_ritmo_cualquiera,
    		R.string.balizas_ritmo_cualquiera,
    		R.string.balizas_ritmo_GpD2mas1,
    		R.string.balizas_ritmo_GpD2mas1};

	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    // Uses the black variant of the banner layout, which must still contain listViewClickable
	    // for the lookup below.
	    setContentView(R.layout.clickable_banner_layout_black);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText("          " + getString(R.string.marcas_lateralesb));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));
	    context=this;
		// The description array's length comes only from textoTituloNoche, so adding a title also
		// needs a new row in imagenNoche and new items in colorNoche and ritmoNoche.
		String[] descripcion = new String[textoTituloNoche.length];
		for (int i=0;i<textoTituloNoche.length;i++){
			descripcion[i] = getString(textoTituloNoche[i]);
		}
		// Unlike the day screen, this adapter gets no shape or mark arrays; it takes the drawable
		// rows and the rhythm strings instead.
		adapter = new BalizasNocheComplexAdapter(this, descripcion, imagenNoche, colorNoche, ritmoNoche);
			
	    listView1 = (ListView)findViewById(R.id.listViewClickable);
	    listView1.setAdapter(adapter);	

		// context is assigned only so it can be passed to BannerRunnable, which is started on its
		// own thread after setup.
		new Thread(new BannerRunnable(context)).start();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Adds item id 1 with the literal label "Dia" and the day icon, always shown in the action
		// bar.
		menu.add(Menu.NONE, 1, Menu.NONE, "Dia")
			.setIcon(R.drawable.icon_dia)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		super.onOptionsItemSelected(item);
		// No item id is checked, so any selection switches screens. Finishing first keeps the day
		// and night screens from piling up on the back stack.
		finish();
		Intent myIntent = new Intent(this, BalizasLateralesBDiaActivity.class);
		startActivity(myIntent);				
		return true;
	}	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed finishes the activity, so the left-side animations
		// apply to this close.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);  
	}
}
