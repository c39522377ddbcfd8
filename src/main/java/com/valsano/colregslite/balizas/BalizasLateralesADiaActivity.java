/*
 * Shows four lateral marks in their daytime form as a list, through BalizasDiaComplexAdapter.
 * onCreate resolves the four title ids to text and passes them with parallel image, colour, shape
 * and topmark id arrays, then binds the adapter to the list. The action bar shows
 * marcas_lateralesa on the balizamiento colour, and a BannerRunnable thread is started. The menu
 * action replaces this screen with BalizasLateralesANocheActivity.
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

public class BalizasLateralesADiaActivity extends ValsanoFragmentActivity {
	 	
	 	private ListView listView1;
	 	private Context context;
	 	
	  			/**
	  			 * The rows come in this order: lateral_babor, lateral_estribor, lateralP_estribor,
	  			 * lateralP_babor. Every array below follows the same order.
	  			 */
	  			private Integer[] textoTituloDia={R.string.balizas_lateral_babor, R.string.balizas_lateral_estribor, R.string.balizas_lateralP_estribor, R.string.balizas_lateralP_babor};
	 			private Integer[] imagenDia={R.drawable.buoys_a_red, R.drawable.buoys_a_green, R.drawable.buoys_a_pp_er, R.drawable.buoys_a_pp_br_d};
	 			/**
	 			 * Rows 3 and 4 have two colours each: rojo with a verde band, and verde with a
	 			 * rojo band.
	 			 */
	 			private Integer[] colorDia={R.string.balizas_color_rojo, R.string.balizas_color_verde, R.string.balizas_color_rojo_bandaVerde, R.string.balizas_color_verde_bandaRoja};
	 			/**
	 			 * Row 3 reuses the shape of row 1, and row 4 the conical shape of row 2. The
	 			 * topmarks below are paired the same way: red cylinder for rows 1 and 3, green
	 			 * cone for rows 2 and 4.
	 			 */
	 			private Integer[] formaDia={R.string.balizas_lateral_forma, R.string.balizas_lateral_forma_conica, R.string.balizas_lateral_forma, R.string.balizas_lateral_forma_conica};
	 			private Integer[] marcaDia={R.string.balizas_marca_cilindro_rojo, R.string.balizas_marca_cono_verde, R.string.balizas_marca_cilindro_rojo, R.string.balizas_marca_cono_verde};
	 			
	 			private BalizasDiaComplexAdapter adapter;
	  
	 
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.clickable_banner_layout);
	 
	        // Ponemos el background del BAR personalizado/////////////////////
			ActionBar actionbar = getSupportActionBar();
			actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
			TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
			// The title is marcas_lateralesa, with the same ten-space prefix used on the other
			// screens.
			mTitleTextView.setText("          " + getString(R.string.marcas_lateralesa));
			actionbar.setCustomView(mCustomView);
			actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));
	        
			// context must be set before the adapter and the banner thread below use it.
			context = this;
	     
	// Pedimos los datos al array para enviarlos al adaptador
	        		String[] descripcion = new String[textoTituloDia.length];
	     			// This resolves four titles into descripcion, in the same order as the image,
	     			// colour, shape and topmark arrays.
	     			for (int i = 0; i < textoTituloDia.length;i++) {
	     				descripcion[i] = getString(textoTituloDia[i]);
	     	        }

	    	// All five inputs have length 4.
	    	adapter = new BalizasDiaComplexAdapter(context, descripcion, imagenDia, colorDia, formaDia, marcaDia); 
	    		            
	        listView1 = (ListView) findViewById(R.id.listViewClickable);
	 
	        listView1.setAdapter(adapter);
	        
	        //Lanzamos el hilo de anuncios
			new Thread(new BannerRunnable(context)).start(); 

	    }

	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// The "Noche" action has id 1, which is never checked when the item is selected.
			menu.add(0,1,0,"Noche").setIcon(R.drawable.icon_noche).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

			return super.onCreateOptionsMenu(menu);
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// The value from super is ignored, so every selected item ends in the switch to the
			// night screen.
			super.onOptionsItemSelected(item);

			// Calling finish before starting the night activity means the two screens replace each
			// other instead of stacking.
			finish();
			Intent myIntent = new Intent(this, BalizasLateralesANocheActivity.class);
			startActivity(myIntent);

			return true;

		}

		@Override
		public void onBackPressed() {
			// The animation override must come after the finish done by super.onBackPressed to
			// replace the default exit transition.
			super.onBackPressed();

			/* Animacion de transición */
			overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
		}

}
