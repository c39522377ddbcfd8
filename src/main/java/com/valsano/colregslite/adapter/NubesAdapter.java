/*
 * Fills one row per entry in inicial with a main label, a second label from descripcion, an icon
 * from nubesIcons and a fixed flecha drawable. The three arrays are read at the same position;
 * inicial sets the row count through the superclass, so the other two must be at least as long.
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

public class NubesAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] inicial;
	  private final String[] descripcion;
	  private final Integer[] nubesIcons;

	  public NubesAdapter(Context _context, String[] inicial, String[] descripcion, Integer[] nubesIcons) {
	    super(_context, R.layout.nubes_item_list, inicial);
	    
	    this.context = _context;
	    this.inicial = inicial;
	    this.descripcion = descripcion;
	    this.nubesIcons = nubesIcons;  
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View rowView = inflater.inflate(R.layout.nubes_item_list, parent, false);

	   
	    TextView textView1 = (TextView) rowView.findViewById(R.id.NubesMainLabel);
	    if (inicial != null)
	    {
	    	textView1.setText(inicial[position]);
	    }
	    else
	    {
	    	textView1.setText("");
	    }
	    TextView textView2 = (TextView) rowView.findViewById(R.id.NubesSecondLabel);
	    // descripcion is read without a null check and must be supplied.
	    textView2.setText(descripcion[position]);
	    
	    ImageView imageView = (ImageView) rowView.findViewById(R.id.NubesImageButton);
	    imageView.setImageResource(nubesIcons[position]);
	    
		ImageView imageView2 = (ImageView) rowView.findViewById(R.id.Flecha);
		// The flecha drawable is the same on every row.
		imageView2.setImageResource(R.drawable.flecha);
	    
	    
	    return rowView;
	  }
	 
}
