/*
 * Shows one row per entry in inicial, choosing among three layouts by how many flag images the row
 * has and filling up to three image slots. inicial, descripcion and banderasIcons are read at the
 * same position. resto may be null, which leaves the main label empty. descripcion holds string
 * resource ids that setText resolves.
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

public class BanderasAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] inicial;
	  private final String[] resto;
	  private final Integer[] descripcion;
	  private final Integer[][] banderasIcons;

	  public BanderasAdapter(Context _context, String[] inicial, String[] resto, Integer[] descripcionalfabeto, Integer[][] banderascombinadasicons) {
	    super(_context, R.layout.banderas_item_list, inicial);
	    
	    this.context = _context;
	    this.inicial = inicial;
	    this.resto = resto;
	    this.descripcion = descripcionalfabeto;
	    this.banderasIcons = banderascombinadasicons;
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // The layout is picked by overwriting. A row with 1 or 0 icons keeps banderas_item_list, 2
	    // icons switches to banderas2 and 3 or more to banderas3. For example, length 3 inflates
	    // three times and keeps the last.
	    View rowView = inflater.inflate(R.layout.banderas_item_list, parent, false);
	    
	    if (banderasIcons[position].length > 1)
	    {
	    	rowView = inflater.inflate(R.layout.banderas2_item_list, parent, false);
	    }
	    if (banderasIcons[position].length > 2)
	    {
	    	rowView = inflater.inflate(R.layout.banderas3_item_list, parent, false);
	    }
	    
	    TextView textView = (TextView) rowView.findViewById(R.id.BanderasInicialMainLabel);
	    textView.setText(inicial[position]);
	    
	    TextView textView1 = (TextView) rowView.findViewById(R.id.BanderasMainLabel);
	    if (resto != null)
	    {
	    	textView1.setText(resto[position]);	
	    }
	    else
	    {
	    	textView1.setText("");
	    }
	    TextView textView2 = (TextView) rowView.findViewById(R.id.BanderasSecondLabel);
	    textView2.setText(descripcion[position]);
	    
	    if (banderasIcons[position].length > 0)
	    {
	    	// A slot is filled only when the row has that many icons, so a higher slot's view is
	    	// looked up only once the layout holding it has been chosen; icons after index 2 are
	    	// not shown.
	    	ImageView imageView = (ImageView) rowView.findViewById(R.id.BanderasImageButton1);
	    	imageView.setImageResource(banderasIcons[position][0]);	    
	    }
	    if (banderasIcons[position].length > 1)
	    {
	    	ImageView imageView = (ImageView) rowView.findViewById(R.id.BanderasImageButton2);
	    	imageView.setImageResource(banderasIcons[position][1]);	    
	    }
	    if (banderasIcons[position].length > 2)
	    {
	    	ImageView imageView = (ImageView) rowView.findViewById(R.id.BanderasImageButton3);
	    	imageView.setImageResource(banderasIcons[position][2]);	    
	    }
	    return rowView;
	  }
	 
}
