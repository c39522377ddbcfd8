/*
 * Shows the daytime lateral marks as a list of four entries. onCreate turns the title resources
 * into text and passes them, with the image, colour, shape and mark resource arrays, to a
 * BalizasDiaComplexAdapter that fills the ListView. The single action-bar item replaces this
 * screen with BalizasLateralesBNocheActivity. Pressing back closes it with the left-side
 * animations.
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

public class BalizasLateralesBDiaActivity extends ValsanoFragmentActivity{
	private ListView listView1;
	private BalizasDiaComplexAdapter adapter;
	private Context context;
	
    /**
     * Sets how many entries there are: onCreate sizes the description array from this length. The
     * four arrays below hold four items each, in the same order. For example, index 0 pairs the
     * babor title with buoys_b_green and the green colour string.
     */
    private Integer[] textoTituloDia = {R.string.balizas_lateral_babor,
    		R.string.balizas_lateral_estribor,
    		R.string.balizas_lateralP_estribor,
    		R.string.balizas_lateralP_babor};
    private Integer[] imagenDia = {R.drawable.buoys_b_green,
    		R.drawable.buoys_b_red,
    		R.drawable.buoys_b_pp_er,
    		R.drawable.buoys_b_pp_br_d};
    private Integer[] colorDia = {R.string.balizas_color_verde,
    		R.string.balizas_color_rojo,
    		R.string.balizas_color_verde_bandaRoja,
    		R.string.balizas_color_rojo_bandaVerde};
    /**
     * Shapes repeat in a pattern: entries 0 and 2 share balizas_lateral_forma, and entries 1 and 3
     * share the conical shape.
     */
    private Integer[] formaDia = {R.string.balizas_lateral_forma,
    		R.string.balizas_lateral_forma_conica,
    		R.string.balizas_lateral_forma,
    		R.string.balizas_lateral_forma_conica};
    private Integer[] marcaDia = {R.string.balizas_marca_cilindro_verde,
    		R.string.balizas_marca_cono_rojo,
    		R.string.balizas_marca_cilindro_verde,
    		R.string.balizas_marca_cono_rojo};
	
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    // The layout has to be set before findViewById further down, because listViewClickable is
	    // looked up inside it.
	    setContentView(R.layout.clickable_banner_layout);
		ActionBar actionbar = getSupportActionBar();
		// With only the custom-view option set, the default title is hidden and the inflated
		// custom_actionbar_layout is shown in its place.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText("          " + getString(R.string.marcas_lateralesb));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));
	    context=this;
		// Only the titles are turned into Strings here; the other arrays reach the adapter as raw
		// resource ids.
		String[] descripcion = new String[textoTituloDia.length];
		for (int i=0;i<textoTituloDia.length;i++){
			descripcion[i] = getString(textoTituloDia[i]);
		}
		adapter = new BalizasDiaComplexAdapter(this, descripcion, imagenDia, colorDia, formaDia, marcaDia);
			
	    listView1 = (ListView)findViewById(R.id.listViewClickable);
	    listView1.setAdapter(adapter);	
		
		// The context field is set only to be handed to BannerRunnable, which runs on a new thread
		// once the list is in place.
		new Thread(new BannerRunnable(context)).start();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Adds item id 1, the only item, with a literal label rather than a string resource,
		// always shown as an action.
		menu.add(Menu.NONE, 1, Menu.NONE, "Noche")
			.setIcon(R.drawable.icon_noche)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// The item id is never checked, so any selection reaches this point. Calling finish first
		// takes this day screen off the back stack, so the night screen replaces it instead of
		// sitting on top of it.
		finish();
		Intent myIntent = new Intent(this, BalizasLateralesBNocheActivity.class);
		startActivity(myIntent);				
		return true;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs right after super.onBackPressed has finished the activity, so these animations
		// apply to the closing transition.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);  
	}
}
