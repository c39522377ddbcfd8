/*
 * Builds one list row per description, with a label, an image and three text lines for color,
 * forma and marca. The superclass gets descripcion, so its length sets the row count. The imagen,
 * color, forma and marca arrays are read at the same position and must be at least that long.
 * color, forma and marca hold string resource ids, not text, and getView resolves them through the
 * context.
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

public class BalizasDiaComplexAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] descripcion;
	  private final Integer[] imagen;
	  private final Integer[] color;
	  private final Integer[] forma;
	  private final Integer[] marca;

	  public BalizasDiaComplexAdapter(Context _context, String[] descripcion, Integer[] imagen, Integer[] color, Integer[] forma, Integer[] marca) {
	    super(_context, R.layout.balizas_item_list, descripcion);
	    
	    this.context = _context;
	    this.descripcion = descripcion;
	    this.imagen = imagen; 
	    this.color = color;
	    this.forma = forma;
	    this.marca = marca;
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // The row comes from balizas_dia_complex_item_list, which must contain every view id
	    // looked up below.
	    View rowView = inflater.inflate(R.layout.balizas_dia_complex_item_list, parent, false);

	   
	    TextView textView = (TextView) rowView.findViewById(R.id.BalizasLabel);
	    textView.setText(descripcion[position]);
	    
	    ImageView imageView = (ImageView) rowView.findViewById(R.id.BalizasImage);
	    imageView.setImageResource(imagen[position]);

	    TextView textColor = (TextView) rowView.findViewById(R.id.BalizasColor);
	    // Each line joins a fixed prefix string and the looked-up value with one space, so prefix
	    // P and value V show as "P V"; an id that is not a string resource makes getString throw.
	    textColor.setText(context.getString(R.string.balizas_color) + " " + context.getString(color[position]));
	    
		TextView textForma = (TextView) rowView.findViewById(R.id.BalizasForma);
		textForma.setText(context.getString(R.string.balizas_forma) + " " + context.getString(forma[position]));
	    
		TextView textMarca = (TextView) rowView.findViewById(R.id.BalizasMarca);
		textMarca.setText(context.getString(R.string.balizas_marca) + " " + context.getString(marca[position]));
	    
	    return rowView;
	  }
	 
}
