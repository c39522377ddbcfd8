/*
 * Binds a description string and a drawable resource id per position into a row inflated from
 * balizas_item_list, and puts the same flecha drawable on every row. The descripcion array given
 * to the superclass sets the row count, so balizasIcons must hold at least as many entries or
 * getView throws ArrayIndexOutOfBoundsException.
 */
package com.valsano.colregslite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.colregslite.R;

public class BalizasAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] descripcion;
	  private final Integer[] balizasIcons;

	  public BalizasAdapter(Context _context, String[] descripcion, Integer[] images) {
	    super(_context, R.layout.balizas_item_list, descripcion);
	    
	    this.context = _context;
	    this.descripcion = descripcion;
	    this.balizasIcons = images;  
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A new row is inflated on every call; passing parent with attachToRoot false applies the
	    // parent's layout params while leaving the list to add the row itself.
	    View rowView = inflater.inflate(R.layout.balizas_item_list, parent, false);

	   
	    TextView textView = (TextView) rowView.findViewById(R.id.BalizasLabel);
	    textView.setText(descripcion[position]);
	    
	    ImageView imageView = (ImageView) rowView.findViewById(R.id.BalizasImage);
	    imageView.setImageResource(balizasIcons[position]);

	    ImageView imageView2 = (ImageView) rowView.findViewById(R.id.Flecha);
		// The flecha drawable does not depend on position, so every row shows the same one.
		imageView2.setImageResource(R.drawable.flecha);	
	    
	    return rowView;
	  }
	 
}
