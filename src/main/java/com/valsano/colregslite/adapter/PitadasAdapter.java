/*
 * Builds list rows from two parallel arrays, a text and an icon resource id for each position, and
 * adds the same speaker image to every row. The ArrayAdapter base takes its item count from the
 * description array, so getView reads both arrays at the same position.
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

public class PitadasAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] descripcion;
	/**
	 * Drawable resource ids, one for each description at the same index. The array must be at
	 * least as long as descripcion, or getView throws ArrayIndexOutOfBoundsException.
	 */
	private final Integer[] pitadasIcons;

	public PitadasAdapter(Context _context, String[] _descripcion, Integer[] _pitadasIcons) {
		super(_context, R.layout.pitadas_item_list, _descripcion);
		this.context = _context;
		this.pitadasIcons = _pitadasIcons;
		this.descripcion = _descripcion;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing parent with attachToRoot false lets the row get layout params from the list
		// without being added to it, because the list attaches the returned view itself.
		View rowView = inflater.inflate(R.layout.pitadas_item_list, parent,
				false);
		TextView textView = (TextView) rowView.findViewById(R.id.PitadasLabel);
		textView.setText(descripcion[position]);
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.PitadasImageButton);
		imageView.setImageResource(pitadasIcons[position]);
		ImageView altavoz = (ImageView) rowView
				.findViewById(R.id.altavoz);
		altavoz.setImageResource(R.drawable.altavoz);
		
		return rowView;
	}
}
