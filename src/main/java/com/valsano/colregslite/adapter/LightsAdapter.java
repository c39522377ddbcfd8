/*
 * Renders one row per light description over the lights_background color. Each row has an image,
 * which may be animated, and a flecha marker that appears only on rows flagged in
 * teSegonaActivitat. All arrays are read at the same position and must be at least as long as
 * textoLights. animationLights and teSegonaActivitat are unboxed in if tests, so a null element
 * throws NullPointerException.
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

public class LightsAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] textoLights;
	  private final Integer[] imagesLights;
	  private final Boolean[] animationLights;
	  private final Boolean [] teSegonaActivitat;

	  public LightsAdapter(Context _context, String[] textoLights, Integer[] images, Boolean[] animationLights, Boolean[] teSegonaActivitat) {
	    super(_context, R.layout.lights_item_list, textoLights);
	    
	    this.context = _context;
	    this.textoLights = textoLights;
	   
	    this.imagesLights = images;  
	    this.animationLights = animationLights;
	    this.teSegonaActivitat = teSegonaActivitat;
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View rowView = inflater.inflate(R.layout.lights_item_list, parent, false);

	   
	    TextView textView1 = (TextView) rowView.findViewById(R.id.LightsMainLabel);
	    if (textoLights != null)
	    {
	    	textView1.setText(textoLights[position]);
	    }
	    else
	    {
	    	textView1.setText("");
	    }
	    rowView.setBackgroundResource(R.color.lights_background);
	    
	    final ImageView imageView = (ImageView) rowView.findViewById(R.id.LightCoverImage);
	    imageView.setImageResource(imagesLights[position]);	   
	
	    // A flagged row's image must be an AnimationDrawable or the cast fails. Starting it is
	    // posted to a Handler, so it runs after getView has returned the row.
	    if (animationLights[position]){
	    	  
		   		final AnimationDrawable swapAnimation =  (AnimationDrawable)imageView.getDrawable();
		   		Handler uiHandler = new Handler();
		   		uiHandler.post(new Runnable() {
		   		    @Override
		   		    public void run() {
		   		    	swapAnimation.start();
		   		    }
		   		});
		   	    	    
	    }
	    // Rows without the flag get no flecha image from this method.
	    if (teSegonaActivitat[position])
	    {
			ImageView imageView2 = (ImageView) rowView.findViewById(R.id.Flecha);
			imageView2.setImageResource(R.drawable.flecha);	
	    }
	    	    
	    return rowView;
	  }
	 
}
