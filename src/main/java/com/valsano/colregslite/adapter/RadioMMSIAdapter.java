/*
 * Turns an array of strings into list rows with one label each, inflated from a single-label
 * layout. getCount returns the array length, and the list only asks for positions from 0 to length
 * minus one, so the array is read with no bounds check.
 */
package com.valsano.colregslite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.colregslite.R;

public class RadioMMSIAdapter extends BaseAdapter {
	private Context context;
	private final String[] texto;

	public RadioMMSIAdapter(Context context, String[] list) {
		this.context = context;
		this.texto = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(
				R.layout.radio_mmsi_item_list, null);
		TextView textView = (TextView) rowView
				.findViewById(R.id.RadioLabel);
		textView.setText(texto[position]);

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
