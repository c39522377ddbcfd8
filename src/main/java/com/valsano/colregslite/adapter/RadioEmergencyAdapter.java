/*
 * Builds two-line rows from parallel label and subtitle arrays and adds the arrow drawable to each
 * row. getCount reads only the label array, so the subtitle array must be at least as long.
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

public class RadioEmergencyAdapter extends BaseAdapter {
	private Context context;
	private final String[] texto;
	private final String[] subtexto;

	public RadioEmergencyAdapter(Context context, String[] list,
			String[] sublist) {
		this.context = context;
		this.texto = list;
		this.subtexto = sublist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(
				R.layout.radio_item_with_subtext_list, null);
		TextView textView = (TextView) rowView
				.findViewById(R.id.RadioLabel);
		textView.setText(texto[position]);

		TextView textView2 = (TextView) rowView
				.findViewById(R.id.RadioSubtext);
		textView2.setText(subtexto[position]);

		// findViewById returns null if the inflated layout has no view with this id, and then
		// setImageResource throws NullPointerException.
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
