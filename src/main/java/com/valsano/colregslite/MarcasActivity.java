/*
 * Shows a single list of vessel marks split into nine sections, from motor and sail vessels
 * through anchored, not under command, aground, restricted in ability to manoeuvre, constrained by
 * draught and towing, to fishing and minesweeping. Each section holds exactly one row. For every
 * section, onCreate turns the description and rule string ids into text, wraps them with that
 * section's drawable in a MarcasAdapter, and appends it under a header from menus to one
 * SeparatedListAdapter. That adapter is then set on the layout's list view. The action bar, banner
 * thread, first-visit notice under the preference key "marcas" and the EasyTracker start/stop pair
 * work as on the other list screens.
 */
package com.valsano.colregslite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.valsano.colregslite.adapter.MarcasAdapter;
import com.valsano.colregslite.adapter.SeparatedListAdapter;

import java.util.HashMap;
import java.util.Map;

import utils.BannerRunnable;

public class MarcasActivity extends ValsanoFragmentActivity{
	ListView listView1;
	ListView listView2;


	public static final String ITEM_TITLE = "title";
	public static final  String ITEM_CAPTION = "caption";

	/**
	 * Nine header string ids. Entry k labels the k-th section added in onCreate, so adding a
	 * section means inserting its header at the same position as its addSection call.
	 */
	static final Integer[] menus = new Integer[] {		
		R.string.section_marcas_motoryvela,
		R.string.section_marcas_fondeado, 
		R.string.section_marcas_singob, 
		R.string.section_marcas_varado, 
		R.string.section_marcas_manrest, 
		R.string.section_marcas_restcalado, 
		R.string.section_marcas_remolcador,
		R.string.section_marcas_pesquero,
		R.string.section_marcas_dragaminas
	};

	/**
	 * Every image, description and rule array in this class holds exactly one entry, so each
	 * section renders a single row.
	 */
	static final Integer[] MotorYVelaImage = new Integer[] {		
		R.drawable.velamotormarcas
	};
	static final Integer[] FondeadoImage = new Integer[] {		
		R.drawable.fondeadomarcas
	};
	static final Integer[] SinGobImage = new Integer[] {		
		R.drawable.singobmarcas
	};
	static final Integer[] VaradoImage = new Integer[] {		
		R.drawable.varadomarcas
	};
	static final Integer[] ManRestImage = new Integer[] {		
		R.drawable.manrestmarcas
	};
	static final Integer[] RestCaladoImage = new Integer[] {		
		R.drawable.restcaladomarcas
	};
	static final Integer[] RemolcadorImage = new Integer[] {		
		R.drawable.remolquemarcas
	};
	static final Integer[] PesqueroImage = new Integer[] {		
		R.drawable.pescaaparejomarcas
	};
	static final Integer[] DragaminasImage = new Integer[] {		
		R.drawable.dragadiamarcas
	};
	
	
	/**
	 * Description ids run from marcas_descripcion_0 to marcas_descripcion_8 in the same order as
	 * menus, one per section.
	 */
	static final Integer[] textoMotorYVela = new Integer[] {		
		R.string.marcas_descripcion_0
	};
	static final Integer[] textoFondeado = new Integer[] {		
		R.string.marcas_descripcion_1
	};
	static final Integer[] textoSinGob = new Integer[] {		
		R.string.marcas_descripcion_2
	};
	static final Integer[] textoVarado = new Integer[] {		
		R.string.marcas_descripcion_3
	};
	static final Integer[] textoManRest = new Integer[] {		
		R.string.marcas_descripcion_4
	};
	static final Integer[] textoRestCalado = new Integer[] {		
		R.string.marcas_descripcion_5
	};
	static final Integer[] textoRemolcador = new Integer[] {		
		R.string.marcas_descripcion_6
	};
	static final Integer[] textoPesquero = new Integer[] {		
		R.string.marcas_descripcion_7
	};
	static final Integer[] textoDragaminas = new Integer[] {		
		R.string.marcas_descripcion_8
	};
	
	/**
	 * Rule ids run from marcas_regla_0 to marcas_regla_8, matching the section order of menus and
	 * of the description arrays above.
	 */
	static final Integer[] textoReglaMotorYVela = new Integer[] {		
		R.string.marcas_regla_0
	};
	static final Integer[] textoReglaFondeado = new Integer[] {		
		R.string.marcas_regla_1
	};
	static final Integer[] textoReglaSinGob = new Integer[] {		
		R.string.marcas_regla_2
	};
	static final Integer[] textoReglaVarado = new Integer[] {		
		R.string.marcas_regla_3
	};
	static final Integer[] textoReglaManRest = new Integer[] {		
		R.string.marcas_regla_4
	};
	static final Integer[] textoReglaRestCalado = new Integer[] {		
		R.string.marcas_regla_5
	};
	static final Integer[] textoReglaRemolcador = new Integer[] {		
		R.string.marcas_regla_6
	};
	static final Integer[] textoReglaPesquero = new Integer[] {		
		R.string.marcas_regla_7
	};
	static final Integer[] textoReglaDragaminas = new Integer[] {		
		R.string.marcas_regla_8
	};
	

	/**
	 * Holds the nine sections in insertion order and is the adapter given to listView1.
	 */
	private SeparatedListAdapter adapter;
	
	/**
	 * Set in onCreate before use as the context for shared preferences and the banner runnable.
	 */
	private Context context;

	public Map<String,?> createItem(String title, String caption) {
		Map<String,String> item = new HashMap<String,String>();
		item.put(ITEM_TITLE, title);
		item.put(ITEM_CAPTION, caption);
		return item;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.marcas_banner_layout);
		
		
		context = this;
		
		ActionBar actionbar = getSupportActionBar();
		// The custom layout replaces the standard title because DISPLAY_SHOW_CUSTOM is the only
		// flag set.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_activity_marcas));
		actionbar.setCustomView(mCustomView);
		// The bar colour comes from a colour resource specific to this screen, so each list screen
		// can differ.
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarMarcas)));

		

		// Every section added below goes into this one adapter; nothing is set on the list until
		// all nine are in.
		adapter = new SeparatedListAdapter(this);

		String []descripcion; 
		// The single index i is reset by each for loop, so reusing it across sections carries no
		// state from one loop to the next.
		int i=0;

		// A one-entry array here, since textoMotorYVela holds a single id; the same pattern
		// repeats for each section.
		descripcion = new String [textoMotorYVela.length];
		for (i=0;i<textoMotorYVela.length;i++){
			descripcion[i] = getString(textoMotorYVela[i]);
		}

		// regla is reassigned to a new array per section, so each MarcasAdapter keeps the array it
		// was given.
		String []regla; 

		regla= new String [textoReglaMotorYVela.length];
		for (i=0;i<textoReglaMotorYVela.length;i++){
			regla[i] = getString(textoReglaMotorYVela[i]);
		}
		
		MarcasAdapter listadapter1 = new MarcasAdapter(this, 
				descripcion, MotorYVelaImage, regla);

		// First section: the header text comes from menus[0] and the rows from listadapter1.
		adapter.addSection(getString(menus[0]), listadapter1);

		descripcion = new String [textoFondeado.length];
		for (i=0;i<textoFondeado.length;i++){
			descripcion[i] = getString(textoFondeado[i]);
		}

		regla= new String [textoReglaFondeado.length];
		for (i=0;i<textoReglaFondeado.length;i++){
			regla[i] = getString(textoReglaFondeado[i]);
		}
		
		MarcasAdapter listadapter2 = new MarcasAdapter(this, 
				descripcion, FondeadoImage, regla);

		adapter.addSection(getString(menus[1]), listadapter2);

		descripcion = new String [textoSinGob.length];
		for (i=0;i<textoSinGob.length;i++){
			descripcion[i] = getString(textoSinGob[i]);
		}

		regla= new String [textoReglaSinGob.length];
		for (i=0;i<textoReglaSinGob.length;i++){
			regla[i] = getString(textoReglaSinGob[i]);
		}
		
		MarcasAdapter listadapter3 = new MarcasAdapter(this, 
				descripcion, SinGobImage, regla);

		adapter.addSection(getString(menus[2]), listadapter3);
		

		descripcion = new String [textoVarado.length];
		for (i=0;i<textoVarado.length;i++){
			descripcion[i] = getString(textoVarado[i]);
		}

		regla= new String [textoReglaVarado.length];
		for (i=0;i<textoReglaVarado.length;i++){
			regla[i] = getString(textoReglaVarado[i]);
		}
		
		MarcasAdapter listadapter4 = new MarcasAdapter(this, 
				descripcion, VaradoImage, regla);

		adapter.addSection(getString(menus[3]), listadapter4);
		
		descripcion = new String [textoManRest.length];
		for (i=0;i<textoManRest.length;i++){
			descripcion[i] = getString(textoManRest[i]);
		}

		regla= new String [textoReglaManRest.length];
		for (i=0;i<textoReglaManRest.length;i++){
			regla[i] = getString(textoReglaManRest[i]);
		}
		
		MarcasAdapter listadapter5 = new MarcasAdapter(this, 
				descripcion, ManRestImage, regla);

		adapter.addSection(getString(menus[4]), listadapter5);
		

		descripcion = new String [textoRestCalado.length];
		for (i=0;i<textoRestCalado.length;i++){
			descripcion[i] = getString(textoRestCalado[i]);
		}

		regla= new String [textoReglaRestCalado.length];
		for (i=0;i<textoReglaRestCalado.length;i++){
			regla[i] = getString(textoReglaRestCalado[i]);
		}
		
		MarcasAdapter listadapter6 = new MarcasAdapter(this, 
				descripcion, RestCaladoImage, regla);

		adapter.addSection(getString(menus[5]), listadapter6);
		

		descripcion = new String [textoRemolcador.length];
		for (i=0;i<textoRemolcador.length;i++){
			descripcion[i] = getString(textoRemolcador[i]);
		}

		regla= new String [textoReglaRemolcador.length];
		for (i=0;i<textoReglaRemolcador.length;i++){
			regla[i] = getString(textoReglaRemolcador[i]);
		}
		
		MarcasAdapter listadapter7 = new MarcasAdapter(this, 
				descripcion, RemolcadorImage, regla);

		adapter.addSection(getString(menus[6]), listadapter7);
		

		descripcion = new String [textoPesquero.length];
		for (i=0;i<textoPesquero.length;i++){
			descripcion[i] = getString(textoPesquero[i]);
		}

		regla= new String [textoReglaPesquero.length];
		for (i=0;i<textoReglaPesquero.length;i++){
			regla[i] = getString(textoReglaPesquero[i]);
		}
		
		MarcasAdapter listadapter8 = new MarcasAdapter(this, 
				descripcion, PesqueroImage, regla);

		adapter.addSection(getString(menus[7]), listadapter8);
		
		descripcion = new String [textoDragaminas.length];
		for (i=0;i<textoDragaminas.length;i++){
			descripcion[i] = getString(textoDragaminas[i]);
		}

		regla= new String [textoReglaDragaminas.length];
		for (i=0;i<textoReglaDragaminas.length;i++){
			regla[i] = getString(textoReglaDragaminas[i]);
		}
		
		MarcasAdapter listadapter9 = new MarcasAdapter(this, 
				descripcion, DragaminasImage, regla);

		// The ninth and last section. menus has exactly nine entries, so index 8 is the highest
		// valid index.
		adapter.addSection(getString(menus[8]), listadapter9);

		// listView1 must exist in marcas_banner_layout; otherwise findViewById returns null and
		// setAdapter throws.
		listView1=(ListView)findViewById(R.id.listView1);	
		listView1.setAdapter(adapter);

		new Thread(new BannerRunnable(context)).start();

		// show the notice only the first time this screen is opened
		SharedPreferences sharedPref = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		// "-1" is the default for a key never written. Once the notice is shown, the key holds
		// "1".
		String set = sharedPref.getString("marcas", "-1");
		
		if(set == "-1"){
			Dialog dialogo = crearDialogoAlerta();
	        dialogo.show();
			// The flag is written right after show(), without waiting for the user to press OK.
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("marcas", "1");
			editor.commit();
		}

	}
	
	
	/**
	 * Creates the notice from marcas_aviso_title and marcas_aviso_text with one OK button and
	 * returns it unshown.
	 */
	private Dialog crearDialogoAlerta()
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	builder.setTitle(R.string.marcas_aviso_title);

    	builder.setMessage(R.string.marcas_aviso_text);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                     // Pressing OK only dismisses the dialog.
                     dialog.cancel();
                }
        });
        return builder.create();
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The transition override must follow the back handling it animates, hence its place after
		// super.
		overridePendingTransition(R.anim.entrada_izquierda,R.anim.salida_izquierda);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Starts tracking for this screen. The matching activityStop is in onStop, so the two
		// always come as a pair across the visible lifetime.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
