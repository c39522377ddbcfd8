/*
 * Renders settings rows with a label, an optional icon and a trailing arrow. Labels and icons come
 * from parallel arrays read at the same position, and the row count is the label array's length.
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

public class SettingsIconAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] descripcion;
	/**
	 * Drawable ids, one for each row. A null entry is allowed and means the row has no icon.
	 */
	private final Integer[] icons;

	public SettingsIconAdapter(Context _context, String[] _descripcion, Integer[] _icons) {
		super(_context, R.layout.settings_icon_item_list, _descripcion);
		this.context = _context;
		this.descripcion = _descripcion;
		this.icons = _icons;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.settings_icon_item_list, parent,
				false);
		TextView textView = (TextView) rowView.findViewById(R.id.Label);
		textView.setText(descripcion[position]);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.Image);
		// Skipping null leaves the row's image unset instead of unboxing null, which would throw
		// NullPointerException. For example, icons {a, null} gives the second row no icon.
		if (icons[position] != null) {
			imageView.setImageResource(icons[position]);
		}
		ImageView flecha = (ImageView) rowView.findViewById(R.id.Flecha);
		flecha.setImageResource(R.drawable.flecha);
		return rowView;
	}
	
}
