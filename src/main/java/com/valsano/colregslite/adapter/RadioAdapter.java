/*
 * Gives a ListView one row per string, and each row shows the text and the same arrow drawable.
 * getCount is the array length, so an empty array gives an empty list and a null array throws
 * NullPointerException when the count is read.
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

public class RadioAdapter extends BaseAdapter {
	private Context context;
	private final String[] texto;

	public RadioAdapter(Context context, String[] list) {
		this.context = context;
		this.texto = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call with no parent, so each row is its own view tree
		// holding the text at position.
		View rowView = inflater.inflate(R.layout.radio_item_list,
				null);
		TextView textView = (TextView) rowView
				.findViewById(R.id.RadioLabel);
		textView.setText(texto[position]);

		ImageView arrow = (ImageView) rowView.findViewById(R.id.flecha);
		arrow.setImageResource(R.drawable.flecha);

		return rowView;
	}

	@Override
	public int getCount() {
		return texto.length;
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
