/*
 * Fills each list row with two texts taken from two parallel arrays at the same position, using a
 * two-label layout. The number of rows equals the first array's length.
 */
package com.valsano.colregslite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.colregslite.R;

public class RadioMMSI2Adapter extends BaseAdapter {
	private Context context;
	private final String[] texto1;
	/**
	 * The second column of text. It is read at every position below texto1.length, so it must be
	 * at least that long.
	 */
	private final String[] texto2;

	public RadioMMSI2Adapter(Context context, String[] list1, String[] list2) {
		this.context = context;
		this.texto1 = list1;
		this.texto2 = list2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each row is inflated fresh with no parent, and both labels are set before it is
		// returned.
		View rowView = inflater.inflate(
				R.layout.radio_mmsi2_item_list, null);
		TextView textView = (TextView) rowView
				.findViewById(R.id.RadioLabel1);
		textView.setText(texto1[position]);

		TextView textView2 = (TextView) rowView
				.findViewById(R.id.RadioLabel2);
		textView2.setText(texto2[position]);

		return rowView;
	}

	@Override
	public int getCount() {
		return texto1.length;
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
