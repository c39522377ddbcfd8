package com.valsano.colregslite.radio;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;
import com.valsano.colregslite.adapter.RadioAdapter;

import utils.BannerRunnable;

/**
 * Lists the bulletin regions. Tapping one opens RadioBoletinesSecondActivity for that region.
 */
public class RadioBoletinesActivity extends ValsanoFragmentActivity {

	RadioAdapter adapter;
	ListView listView1;
	/**
	 * The last tapped row. RadioBoletinesSecondActivity reads the row and its region text from the
	 * intent's extras, which outlive this field when the system restarts the app's process.
	 */
	public static Integer selectedPosition;
	private Context context;
	/**
	 * The array order is the region index: 0 is Spain and 1 is UK. It matches the row order of the
	 * arrays in RadioBoletinesSecondActivity, which gets the tapped entry as its "title" extra.
	 */
	public static String [] textos;
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 	
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.clickable_banner_layout);	
		//Ponemos el banner de color de la clase en cuestión después de ponerle un color acorde a su clase
	    context=this;
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_radio_boletines));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRadio)));
		//Creamos el array de strings de textos que queremos mostrar
	    	//Datos
	  	
	    textos = new String[]{context.getString(R.string.boletines_spain),
	    										context.getString(R.string.boletines_uk)};
		
		adapter = new RadioAdapter(this, textos);
		listView1 = (ListView)findViewById(R.id.listViewClickable);
		listView1.setAdapter(adapter);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
        	public void onItemClick(AdapterView<?> a, View v, int position, long id) 
        	{
				// Stored before startActivity so the next screen finds the tapped row.
				selectedPosition = position;
				//Lanzamos el activity deseado
				Intent myIntent = new Intent(context, RadioBoletinesSecondActivity.class);
				myIntent.putExtra("position", position);
				myIntent.putExtra("title", textos[position]);
            	startActivity(myIntent);
            	overridePendingTransition(R.anim.entrada_derecha, R.anim.salida_derecha);
        	}
		});
		
		//Y por último nos ejecutamos para cambiar el banner
    	new Thread(new BannerRunnable(context)).start();
		
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed(); 
        // Runs after super so the screen being left slides out with the left-hand animations.
        overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	 
    }

}
