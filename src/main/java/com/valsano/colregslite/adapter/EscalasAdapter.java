/*
 * Builds list rows from a title, a subtitle and an image resource per position, and adds a fixed
 * flecha drawable to each row. textoEscalas sets the row count through the superclass, so
 * subtextoEscalas and imagesEscalas must each be at least that long. None of the three arrays is
 * null-checked.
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

public class EscalasAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] textoEscalas;
	  private final String[] subtextoEscalas;
	  private final Integer[] imagesEscalas;

	  public EscalasAdapter(Context _context, String[] textoEscalas, String[] subtextoEscalas, Integer[] imagesEscalas) {
	    super(_context, R.layout.escalas_item_list, textoEscalas);
	    
	    this.context = _context;
	    this.textoEscalas = textoEscalas;
	    this.subtextoEscalas = subtextoEscalas;
	    this.imagesEscalas = imagesEscalas;  
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A new row is inflated for each call, attached to no parent so the list can add it.
	    View rowView = inflater.inflate(R.layout.escalas_item_list, parent, false);

	   
	    TextView textView1 = (TextView) rowView.findViewById(R.id.EscalasMainLabel);
	    textView1.setText(textoEscalas[position]);
	    
	    TextView textView2 = (TextView) rowView.findViewById(R.id.EscalasSecondLabel);
	    textView2.setText(subtextoEscalas[position]);
	    
	    ImageView imageView = (ImageView) rowView.findViewById(R.id.EscalasImage);
	    imageView.setImageResource(imagesEscalas[position]);
	    
	    ImageView imageView2 = (ImageView) rowView.findViewById(R.id.Flecha);
		// The flecha drawable is the same on every row, whatever the position.
		imageView2.setImageResource(R.drawable.flecha);
	    
			    
	    return rowView;
	  }
	 
}
