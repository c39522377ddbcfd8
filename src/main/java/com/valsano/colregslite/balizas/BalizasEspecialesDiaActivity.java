/*
 * Shows the special mark in its daytime form as a one-row list, using the same
 * BalizasDiaComplexAdapter as the other day screens. The text comes from the title resources, and
 * the image, colour, shape and topmark are passed as ids. The action bar shows marcas_especiales
 * on the balizamiento colour, and a BannerRunnable thread is started. The menu action swaps this
 * screen for BalizasEspecialesNocheActivity.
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

public class BalizasEspecialesDiaActivity extends ValsanoFragmentActivity {
	 	
	 	private ListView listView1;
	 	private Context context;
	 	
	  			/**
	  			 * Each of the five arrays has exactly one entry, so the list has a single row. Any
	  			 * new entry has to be added to all five arrays at the same index.
	  			 */
	  			private Integer[] textoTituloDia={R.string.balizas_especiales_titulo};
	 			private Integer[] imagenDia={R.drawable.especial_buoy};
	 			private Integer[] colorDia={R.string.balizas_especiales_color};
	 			private Integer[] formaDia={R.string.balizas_especiales_forma};
	 			private Integer[] marcaDia={R.string.balizas_especiales_marca};
	 			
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
			// The title uses marcas_especiales with the same ten-space prefix as the other marks
			// screens.
			mTitleTextView.setText("          " + getString(R.string.marcas_especiales));
			actionbar.setCustomView(mCustomView);
			actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarBalizamiento)));
	        
	        // context is set before its first use, by the adapter and the banner thread below.
	        context = this;
	     
	// Pedimos los datos al array para enviarlos al adaptador
	        		String[] descripcion = new String[textoTituloDia.length];
	     			// With one title the loop runs once, which gives a one-element descripcion.
	     			for (int i = 0; i < textoTituloDia.length;i++) {
	     				descripcion[i] = getString(textoTituloDia[i]);
	     	        }

	    	// All five inputs here have length 1.
	    	adapter = new BalizasDiaComplexAdapter(context, descripcion, imagenDia, colorDia, formaDia, marcaDia); 
	    		            
	        listView1 = (ListView) findViewById(R.id.listViewClickable);
	 
	        listView1.setAdapter(adapter);
	        
	      //Lanzamos el hilo de anuncios
			new Thread(new BannerRunnable(context)).start(); 

	    }

	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// This adds a single always-visible "Noche" action; its id of 1 is never checked.
			menu.add(0,1,0,"Noche").setIcon(R.drawable.icon_noche).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

			return super.onCreateOptionsMenu(menu);
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// The return value of super is ignored, so every selected item triggers the switch
			// below.
			super.onOptionsItemSelected(item);

			// Finishing first means Back from the night screen does not return here.
			finish();
			Intent myIntent = new Intent(this, BalizasEspecialesNocheActivity.class);
			startActivity(myIntent);

			return true;

		}

		@Override
		public void onBackPressed() {
			// The exit animation override must run after the finish inside super.onBackPressed.
			super.onBackPressed();

			/* Animacion de transición */
			overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
		}

}
