package com.valsano.colregslite.radio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;

import utils.BannerRunnable;

/**
 * Shows the image, subtitle and long text for the entry chosen in RadioEmergencyActivity.
 * The intent's "position" extra indexes the three four-entry tables here, so it must be between 0
 * and 3.
 */
public class RadioEmergencySecondActivity extends ValsanoFragmentActivity 
{

	/**
	 * imatges, textos and titulos share one order: epirb, epirbgps, sart, then mobile. Adding an
	 * entry means adding it to all three at the same position.
	 */
	private Context context;
	
	//Imágenes asociadas a cada posición de la lista de la clase RadioEmergencyActivity
	
	private Integer imatges[] ={R.drawable.epirb, R.drawable.epirbgps, R.drawable.sart, R.drawable.mobilephone}; 
	//Ponemos lo IDs en la tabla de Integers
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 	
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.radio_second_emergency_banner_layout);
		//Ponemos el banner de color de la clase en cuestión después de ponerle un color acorde a su clase
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_radio_emergency));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRadio)));
		//Guardamos el contexto para acceder a los textos
	    context=this;
	    //Accedemos a la posición imagen en cuestión	    
	    
	    Integer selectedPosition = getIntent().getIntExtra("position", 0);
	    ImageView img = (ImageView) findViewById (R.id.Imagen);
	    img.setImageResource (imatges[selectedPosition]);
	    
	    //Textos largos y subtítulos de cada posición
	    
	    Integer[] textos= {R.string.emergency_epirb_text,
	    									R.string.emergency_epirbgps_text,
	    									R.string.emergency_sart_text,
	    									R.string.emergency_mobile_text};
	    
	    // Titles are resolved to strings here, while textos keeps resource ids that are resolved
	    // only when the text is set.
	    String[] titulos= {context.getString(R.string.emergency_epirb_subtitle_1),
										context.getString(R.string.emergency_epirb_subtitle_2),
										context.getString(R.string.emergency_sart_subtitle),
	    								""};
	    
	    TextView titulo = (TextView) findViewById(R.id.Title);
	    titulo.setText(titulos[selectedPosition]);
	    TextView text = (TextView) findViewById (R.id.Texto); 
	    
	    // Lets the long text scroll inside the TextView itself.
	    text.setMovementMethod(new ScrollingMovementMethod());
		text.setText(getString(textos[selectedPosition]));
		
		
		
		//Y por último nos ejecutamos para cambiar el banner
    	new Thread(new BannerRunnable(context)).start();
		
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed(); 
        overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	 
    }
}
