/*
 * Supplies grid cells, each a mainicon layout with a text label and an image, both taken at the
 * same position from two arrays of resource ids. getCount returns the icon array's length, so
 * mainText must be at least that long. getItem and getItemId carry no data, so callers work from
 * the position alone.
 */
package com.valsano.colregslite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.colregslite.R;

public class ImageAdapter extends BaseAdapter  {
	   private Context context;
	   private final  Integer[] mainIcons;
	   private final  Integer[] mainText;

	    public ImageAdapter(Context context, Integer[] mainText, Integer[] images) {
	      
	    	  this.context = context;
	    	  this.mainIcons = images;
	    	  this.mainText = mainText;
	    	
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        
	    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	        // Inflated with a null root, so the layout's own root layout params are not applied
	        // and the grid uses its defaults for the cell.
	        View gridView = inflater.inflate(R.layout.mainicon, null);
	       	TextView textView = (TextView) gridView.findViewById(R.id.MainLabel);
	    	textView.setText(mainText[position]);
	    	ImageView imageView = (ImageView) gridView.findViewById(R.id.MainImageButton);
	        imageView.setImageResource(mainIcons[position]);
	        
	        
	       
	        return gridView;
	    }

	  
	    @Override
	    public int getCount() {
	        // mainIcons alone sets the number of cells.
	        return mainIcons.length;
	    }

	   
	    @Override
	    public Object getItem(int position) {
	        return null;
	    }

	   
	    @Override
	    public long getItemId(int position) {
	        return 0;
	    }
	}
