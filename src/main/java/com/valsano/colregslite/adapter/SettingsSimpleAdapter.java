/*
 * Renders settings rows with a label and a value text, and shows an arrow only on rows whose flag
 * is true. Three parallel arrays are read at the same position, and the row count comes from the
 * label array.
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

public class SettingsSimpleAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] descripcion;
	private final String[] texto;
	/**
	 * Arrow flags, one for each row. Entries must be non-null because getView unboxes them.
	 */
	private final Boolean[] flecha;

	public SettingsSimpleAdapter(Context _context, String[] _descripcion,
			String[] _info, Boolean[] _flecha) {
		super(_context, R.layout.settings_simple_item_list, _descripcion);
		this.context = _context;
		this.descripcion = _descripcion;
		this.flecha = _flecha;
		this.texto = _info;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.settings_simple_item_list,
				parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.Label);
		textView.setText(descripcion[position]);
		TextView textViewText = (TextView) rowView.findViewById(R.id.Text);
		textViewText.setText(texto[position]);

		// Unboxing a null entry throws NullPointerException. A false entry leaves the arrow
		// ImageView with no image, so flags {true, false} show the arrow on the first row only.
		if (flecha[position])
			((ImageView) rowView.findViewById(R.id.Flecha))
					.setImageResource(R.drawable.flecha);

		return rowView;
	}

}
