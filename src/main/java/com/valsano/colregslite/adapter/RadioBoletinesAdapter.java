/*
 * Shows two-line rows, with a label from one array and a subtitle from a second array at the same
 * position. The row count comes only from the first array, so the second must hold at least as
 * many entries. With 3 labels and 2 subtitles, position 2 throws ArrayIndexOutOfBoundsException.
 */
package com.valsano.colregslite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.colregslite.R;

public class RadioBoletinesAdapter extends BaseAdapter {
	private Context context;
	private final String[] texto;
	private final String[] subtexto;

	public RadioBoletinesAdapter(Context context, String[] list,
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
		// The same position indexes the subtitle array, and its length is not checked here.
		textView2.setText(subtexto[position]);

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
