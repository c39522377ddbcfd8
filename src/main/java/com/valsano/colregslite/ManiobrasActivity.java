/*
 * Builds one scrolling list of manoeuvre diagrams grouped under four section headers. Each section
 * gets its own MarcasAdapter, made from parallel arrays of description strings, drawable ids and
 * rule strings. onCreate resolves the string ids to text, appends the sections to one
 * SeparatedListAdapter in the order of menus, and attaches that adapter to the layout's list. It
 * also installs a custom action bar with a title and colour, starts a BannerRunnable on a new
 * thread, and handles a first-visit notice stored under the preference key "maniobras". onStart
 * and onStop report the screen to EasyTracker as a pair.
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

public class ManiobrasActivity extends ValsanoFragmentActivity{
	ListView listView1;
	ListView listView2;


	public static final String ITEM_TITLE = "title";
	public static final  String ITEM_CAPTION = "caption";

	/**
	 * Section header string ids. Entry k titles the k-th addSection call in onCreate, so this
	 * order must match the order in which the sections are built.
	 */
	static final Integer[] menus = new Integer[] {		
		R.string.section_maniobras_vela,
		R.string.section_maniobras_alcanza,
		R.string.section_maniobras_vuelta,
		R.string.section_maniobras_cruce
	};


	/**
	 * Drawables for the first section, passed to its MarcasAdapter together with the strings
	 * resolved from textoVela and textoReglaVela, which also hold four entries each.
	 */
	static final Integer[] Vela = new Integer[] {		
		R.drawable.maniobras1,
		R.drawable.maniobras2,
		R.drawable.maniobras3,
		R.drawable.maniobras4
		
	};

	static final Integer[] Alcanza = new Integer[] {
		R.drawable.maniobras5
	};

	static final Integer[] Vuelta = new Integer[] {
		R.drawable.maniobras6
	};

	static final Integer[] Cruce = new Integer[] {
		R.drawable.maniobras7
	};
		
	static final Integer[] textoVela = new Integer[] {		
		R.string.marcas_descripcion_0,
		R.string.marcas_descripcion_0,
		R.string.marcas_descripcion_0,
		R.string.marcas_descripcion_0
	};	

	static final Integer[] textoAlcanza = new Integer[] {		
		R.string.marcas_descripcion_0
	};	

	static final Integer[] textoVuelta = new Integer[] {		
		R.string.marcas_descripcion_0
	};	

	static final Integer[] textoCruce = new Integer[] {		
		R.string.marcas_descripcion_0
	};	

	/**
	 * Rule string ids for the first section's four rows. Positions 0 and 2 share one id, as do 1
	 * and 3, so those rows show the same rule text.
	 */
	static final Integer[] textoReglaVela = new Integer[] {		
		R.string.maniobras_regla_0,
		R.string.maniobras_regla_3,
		R.string.maniobras_regla_0,
		R.string.maniobras_regla_3
	};	

	static final Integer[] textoReglaAlcanza = new Integer[] {		
		R.string.maniobras_regla_4
	};	

	static final Integer[] textoReglaVuelta = new Integer[] {		
		R.string.maniobras_regla_5
	};	

	static final Integer[] textoReglaCruce = new Integer[] {		
		R.string.maniobras_regla_6
	};

	/**
	 * Holds all four sections in insertion order and is the only adapter set on the list view.
	 */
	private SeparatedListAdapter adapter;
	
	/**
	 * Set to this activity in onCreate and then used for the shared preferences and the banner
	 * runnable.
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
		// Passing DISPLAY_SHOW_CUSTOM as the only flag turns off the other display options, so the
		// inflated custom view takes over the title area.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		LayoutInflater mInflater = LayoutInflater.from(this);
		// Inflated with a null parent because the action bar becomes its parent in setCustomView.
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_activity_maniobras));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarManiobras)));

		

		adapter = new SeparatedListAdapter(this);

		// descripcion and regla are reused for every section. A fresh array is allocated before
		// each refill, so filling the next section never writes into an array already handed to an
		// earlier MarcasAdapter.
		String []descripcion; 
		int i=0;

		// Resolves each string id to text, so the four ids of textoVela give a four-entry array of
		// strings.
		descripcion = new String [textoVela.length];
		for (i=0;i<textoVela.length;i++){
			descripcion[i] = getString(textoVela[i]);
		}

		String []regla; 

		regla= new String [textoReglaVela.length];
		for (i=0;i<textoReglaVela.length;i++){
			regla[i] = getString(textoReglaVela[i]);
		}
		
		MarcasAdapter listadapter1 = new MarcasAdapter(this, 
				descripcion, Vela, regla);

		// Sections appear in call order, so menus[0] heads the first block of rows.
		adapter.addSection(getString(menus[0]), listadapter1);

		descripcion = new String [textoAlcanza.length];
		for (i=0;i<textoAlcanza.length;i++){
			descripcion[i] = getString(textoAlcanza[i]);
		}

		regla= new String [textoReglaAlcanza.length];
		for (i=0;i<textoReglaAlcanza.length;i++){
			regla[i] = getString(textoReglaAlcanza[i]);
		}
		
		MarcasAdapter listadapter2 = new MarcasAdapter(this, 
				descripcion, Alcanza, regla);

		adapter.addSection(getString(menus[1]), listadapter2);

		descripcion = new String [textoVuelta.length];
		for (i=0;i<textoVuelta.length;i++){
			descripcion[i] = getString(textoVuelta[i]);
		}

		regla= new String [textoReglaVuelta.length];
		for (i=0;i<textoReglaVuelta.length;i++){
			regla[i] = getString(textoReglaVuelta[i]);
		}
		
		MarcasAdapter listadapter3 = new MarcasAdapter(this, 
				descripcion, Vuelta, regla);

		adapter.addSection(getString(menus[2]), listadapter3);
		

		descripcion = new String [textoCruce.length];
		for (i=0;i<textoCruce.length;i++){
			descripcion[i] = getString(textoCruce[i]);
		}

		regla= new String [textoReglaCruce.length];
		for (i=0;i<textoReglaCruce.length;i++){
			regla[i] = getString(textoReglaCruce[i]);
		}
		
		MarcasAdapter listadapter4 = new MarcasAdapter(this, 
				descripcion, Cruce, regla);

		adapter.addSection(getString(menus[3]), listadapter4);
		


		// The list gets the combined adapter only after all four sections exist.
		listView1=(ListView)findViewById(R.id.listView1);	
		listView1.setAdapter(adapter);

		new Thread(new BannerRunnable(context)).start();

		// show the notice only the first time this screen is opened
		SharedPreferences sharedPref = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		// When the key has never been written, the lookup returns the default "-1". After the
		// dialog is shown, the key is set to "1".
		String set = sharedPref.getString("maniobras", "-1");
		
		if(set == "-1"){
			Dialog dialogo = crearDialogoAlerta();
	        dialogo.show();
			// commit writes synchronously, so the flag is on disk before onCreate returns.
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("maniobras", "1");
			editor.commit();
		}

	}
	
	
	/**
	 * Builds the notice with a title, a message and a single OK button, but does not show it; the
	 * caller calls show().
	 */
	private Dialog crearDialogoAlerta()
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	builder.setTitle(R.string.maniobras_aviso_title);

    	builder.setMessage(R.string.maniobras_aviso_text);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                     // cancel only closes the dialog; the button triggers nothing else.
                     dialog.cancel();
                }
        });
        return builder.create();
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// overridePendingTransition styles the transition that was just triggered, so it must come
		// after super.onBackPressed().
		overridePendingTransition(R.anim.entrada_izquierda,R.anim.salida_izquierda);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so the tracker sees the span during which the screen
		// is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
