/*
 * Renders one row per Beaufort entry from parallel arrays: number, name, knots and description
 * text plus an image resource. textoNum sets the row count through the superclass. textoName,
 * textoKnots and imagesBeaufort are read without null checks and must be at least that long.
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

public class BeaufortAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] textoNum;
	  private final String[] textoName;
	  private final String[] textoKnots;
	  private final String[] textoDescription;
	  private final Integer[] imagesBeaufort;

	  public BeaufortAdapter(Context _context, String[] textoNum, String[] textoName, String[] textoKnots, String[] textoDescription, Integer[] imagesBeaufort) {
	    super(_context, R.layout.escalas_item_list, textoNum);
	    
	    this.context = _context;
	    this.textoNum = textoNum;
	    this.textoName = textoName;
	    this.textoKnots = textoKnots;
	    this.textoDescription = textoDescription;
	    this.imagesBeaufort = imagesBeaufort;  
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Inflated with attachToRoot false so the list's layout params apply while the list adds
	    // the row itself.
	    View rowView = inflater.inflate(R.layout.beaufort_item_list, parent, false);

	   
	    TextView textViewNum = (TextView) rowView.findViewById(R.id.BeaufortNumberLabel);
	    if (textoNum != null)
	    {
	    	textViewNum.setText(textoNum[position]);
	    }
	    else
	    {
	    	textViewNum.setText("");
	    }
	    
	    TextView textViewName = (TextView) rowView.findViewById(R.id.BeaufortNameLabel);
	    textViewName.setText(textoName[position]);
	    
	    TextView textViewKnots = (TextView) rowView.findViewById(R.id.BeaufortKnotsLabel);
	    textViewKnots.setText(textoKnots[position]);

	    // A null description array blanks the label, so callers can leave out descriptions for
	    // every row at once.
	    TextView textViewDescription = (TextView) rowView.findViewById(R.id.BeaufortDescriptionLabel);
	    if (textoDescription != null)
	    {
	    	textViewDescription.setText(textoDescription[position]);
	    }
	    else
	    {
	    	textViewDescription.setText("");
	    }
	    
	    ImageView imageView = (ImageView) rowView.findViewById(R.id.BeaufortImage);
	    // Each entry must be a drawable resource id; setImageResource loads it for this position.
	    imageView.setImageResource(imagesBeaufort[position]);
	    
	    return rowView;
	  }
	 
}
