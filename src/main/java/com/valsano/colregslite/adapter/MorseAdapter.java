/*
 * Shows one row per Morse letter, with the letter as text and an image resource taken from
 * morseImages at the same position. letraMorse sets the row count through the superclass, so
 * morseImages must be at least as long.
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

public class MorseAdapter extends ArrayAdapter<String> {
		  private final Context context;
		  private final String[] letraMorse;
		  private final Integer[] morseImages; 

		  public MorseAdapter(Context _context, String[] letramorse, Integer[] images) {
		    super(_context, R.layout.morse_item_list, letramorse);
		    
		    this.context = _context;
		    this.letraMorse = letramorse;
		    this.morseImages = images;  

		  }

		  @Override
		  public View getView(int position, View converView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    // A new row is inflated on every call, attached to no parent so the list can add it.
		    View rowView = inflater.inflate(R.layout.morse_item_list, parent, false);

		 
		    TextView textView1 = (TextView) rowView.findViewById(R.id.MorseMainLabel);
		    if (letraMorse != null)
		    {
		    	textView1.setText(letraMorse[position]);
		    }
		    else
		    {
		    	textView1.setText("");
		    }
		    
		    ImageView imageView = (ImageView) rowView.findViewById(R.id.MorseImage);
		    // A position past the end of morseImages throws ArrayIndexOutOfBoundsException.
		    imageView.setImageResource(morseImages[position]);
		   		    
		    return rowView;
		  }
		 
	}
