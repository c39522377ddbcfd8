/*
 * Builds rows whose background is a drawable chosen per position, with a title and a hidden,
 * scrollable rule text. Clicking any row opens a PlayDialog with a fixed title and text. The rule
 * text's touch listener decides on each event whether the list may intercept the gesture.
 * textoRegla must be at least as long as textoMarcas.
 */
package com.valsano.colregslite.adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valsano.colregslite.R;

import utils.PlayDialog;

public class MarcasAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] textoMarcas;	  
	  private final Integer[] imagesMarcas; 
	  private final String [] textoRegla;

	  public MarcasAdapter(Context _context, String[] textoMarcas, Integer[] images, String[] regla) {
	    super(_context, R.layout.marcas_item_list, textoMarcas);
	    
	    this.context = _context;
	    this.textoMarcas = textoMarcas;
	    this.imagesMarcas = images;
	    this.textoRegla = regla;
	  }

	  @Override
	  public View getView(int position, View converView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View rowView = inflater.inflate(R.layout.marcas_item_list, parent, false);

	    rowView.setBackgroundResource(imagesMarcas[position]);
	   
	    TextView textView1 = (TextView) rowView.findViewById(R.id.MarcasMainLabel);
	    if (textoMarcas != null)
	    {
	    	textView1.setText(textoMarcas[position]);
	    }
	    else
	    {
	    	textView1.setText("");
	    }
	    TextView textView2 = (TextView) rowView.findViewById(R.id.MarcasText);
	    textView2.setText(textoRegla[position]);
	    // The rule text is left INVISIBLE and capped at eight lines. The ScrollingMovementMethod
	    // lets longer text scroll inside the view.
	    textView2.setVisibility(View.INVISIBLE);
	    textView2.setMaxLines(8);
	    textView2.setVerticalScrollBarEnabled(true);
	    textView2.setMovementMethod(new ScrollingMovementMethod());
	    
	    // Keep the parent list from scrolling while the text itself can be scrolled
	    View.OnTouchListener listener = new View.OnTouchListener() {

	        public boolean onTouch(View v, MotionEvent event) {
	        	// Content height is line count times line height; for example, 12 lines of 40 px
	        	// give 480 px. Only when that exceeds the view's height does a move event stop the
	        	// parent from intercepting.
	        	int totalHeight=  ((TextView) v).getLineCount()* ((TextView) v).getLineHeight();
	      	    
	        	boolean gotNestedScrollableParant=totalHeight>v.getHeight();
	        	
	            if(event.getAction() == MotionEvent.ACTION_MOVE && gotNestedScrollableParant) {
	                 v.getParent().requestDisallowInterceptTouchEvent(true);
	                
	            } else {
	            	 // Any other event hands interception back to the parent. Returning false lets
	            	 // the TextView still handle the event itself.
	            	 v.getParent().requestDisallowInterceptTouchEvent(false);
	            	 v.performClick();
	            }
	        return false;
	        }
	    };
	    textView2.setOnTouchListener(listener);

	    View cover = rowView.findViewById(R.id.MarcasCoverImage);
		cover.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    	
		// The listener ignores the position, so every row opens the same dialog.
		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		    	new PlayDialog(context, context.getString(R.string.play_title), context.getString(R.string.play_text));
			}
		});
	    
	    return rowView;
    }
}
