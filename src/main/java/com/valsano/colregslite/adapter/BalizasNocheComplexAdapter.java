/*
 * Fills one row per description with a label, color and ritmo text, and one or four animated light
 * images. Each imagen entry is an array of drawable ids, and its length picks the branch: one id
 * fills BalizasLuzImage1, four fill BalizasLuzImage1 to 4, and any other length sets no light
 * image. Every drawable set this way is cast to AnimationDrawable, so the ids must point at
 * animation drawables or the cast throws ClassCastException.
 */
package com.valsano.colregslite.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.colregslite.R;

public class BalizasNocheComplexAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] descripcion;
	  /**
	   * Jagged array in which imagen[position] holds the light drawables for that row; only
	   * lengths 1 and 4 are drawn.
	   */
	  private final Integer[][] imagen;
	  private final Integer[] color;
	  private final Integer[] ritmo;

	  public BalizasNocheComplexAdapter(Context _context, String[] descripcion, Integer[][] imagen, Integer[] color, Integer[] ritmo) {
	    super(_context, R.layout.balizas_item_list, descripcion);
	    
	    this.context = _context;
	    this.descripcion = descripcion;
	    this.imagen = imagen; 
	    this.color = color;
	    this.ritmo = ritmo;
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View rowView = inflater.inflate(R.layout.balizas_noche_complex_item_list, parent, false);

	   
	    TextView textView = (TextView) rowView.findViewById(R.id.BalizasLabel);
	    textView.setText(descripcion[position]);
	    
	    if (imagen[position].length==1)
		    {
	    	ImageView imageView1 = (ImageView) rowView.findViewById(R.id.BalizasLuzImage1);
	   		imageView1.setImageResource(imagen[position][0]);
	   		// The animation is not started inline but from a Runnable posted to a new Handler on
	   		// the calling thread's looper, so start runs only after getView has returned the row
	   		// to the list.
	   		final AnimationDrawable swapAnimation1 = (AnimationDrawable)imageView1.getDrawable();
	   		Handler uiHandler = new Handler();
	   		uiHandler.post(new Runnable() {
	   		    @Override
	   		    public void run() {
	   		    	swapAnimation1.start();
	   		    }
	   		});
		  }
	    else if (imagen[position].length == 4) 
		  {
	    	ImageView imageView1 = (ImageView) rowView.findViewById(R.id.BalizasLuzImage1);
			imageView1.setImageResource(imagen[position][0]);
			ImageView imageView2 = (ImageView) rowView.findViewById(R.id.BalizasLuzImage2);
			imageView2.setImageResource(imagen[position][1]);
			ImageView imageView3 = (ImageView) rowView.findViewById(R.id.BalizasLuzImage3);
			imageView3.setImageResource(imagen[position][2]);
			ImageView imageView4 = (ImageView) rowView.findViewById(R.id.BalizasLuzImage4);
			imageView4.setImageResource(imagen[position][3]);
	
			// All four drawables are fetched before posting, so a single Runnable starts them back
			// to back in the same message.
			final AnimationDrawable swapAnimation1 = (AnimationDrawable)imageView1.getDrawable();
			final AnimationDrawable swapAnimation2 = (AnimationDrawable)imageView2.getDrawable();
			final AnimationDrawable swapAnimation3 = (AnimationDrawable)imageView3.getDrawable();
			final AnimationDrawable swapAnimation4 = (AnimationDrawable)imageView4.getDrawable();
		
			Handler uiHandler = new Handler();
			uiHandler.post(new Runnable() {
			    @Override
			    public void run() {
			    	swapAnimation1.start();
			    	swapAnimation2.start();
			    	swapAnimation3.start();
			    	swapAnimation4.start();
			    }
			});	    
		  }
	    
	    TextView textColor = (TextView) rowView.findViewById(R.id.BalizasColor);
	    textColor.setText(context.getString(R.string.balizas_color) + " " + context.getString(color[position]));
	    
	    TextView textForma = (TextView) rowView.findViewById(R.id.BalizasForma);
	    // This second line reuses the BalizasForma view, filled with the balizas_ritmo prefix and
	    // the ritmo resource string.
	    textForma.setText(context.getString(R.string.balizas_ritmo) + " " + context.getString(ritmo[position]));

	    return rowView;
	  }
  
}
