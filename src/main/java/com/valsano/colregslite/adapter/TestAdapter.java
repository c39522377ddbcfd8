/*
 * Builds rows that show a title, a subtitle resource, an image and an action label. The action
 * label reads one string when the matching installed flag is true and another when it is false.
 * Four parallel arrays are read at the same position, and the count is taken from the title array.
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

public class TestAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] texto;
	/**
	 * Holds string resource ids, not text, and is read at the same position index as texto.
	 */
	private final Integer[] subtexto;
	private final Integer[] images;
	/**
	 * Flags, one for each row, that choose the action label. A null entry throws
	 * NullPointerException when it is unboxed.
	 */
	private final Boolean[] installed;

	public TestAdapter(Context _context, String[] _texto, Integer[] _subtexto,
			Integer[] _images, Boolean[] _installed) {
		super(_context, R.layout.test_item_list, _texto);
		this.context = _context;
		this.texto = _texto;
		this.subtexto = _subtexto;
		this.images = _images;
		this.installed = _installed;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.test_item_list, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.MainLabel);
		textView.setText(texto[position]);
		TextView textView2 = (TextView) rowView.findViewById(R.id.SecondLabel);
		// subtexto holds string resource ids. setText(int) resolves the id and throws
		// Resources.NotFoundException if it is unknown.
		textView2.setText(subtexto[position]);
		TextView textView3 = (TextView) rowView.findViewById(R.id.OpenLabel);
		// With installed {true, false}, row 0 shows test_open_text and row 1 shows test_get_text.
		if (installed[position])
			textView3.setText(R.string.test_open_text);
		else
			textView3.setText(R.string.test_get_text);

		ImageView imageView = (ImageView) rowView.findViewById(R.id.Image);
		// images holds drawable ids, and the unboxed value is passed to setImageResource, so a
		// null entry throws NullPointerException.
		imageView.setImageResource(images[position]);

		return rowView;
	}

}
