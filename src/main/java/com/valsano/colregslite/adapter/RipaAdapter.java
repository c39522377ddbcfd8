/*
 * Shows each string of an array as a single full-text row. The count comes from the array given to
 * the ArrayAdapter base, and getView inflates its own text layout for each position instead of
 * using the base class's default row.
 */
package com.valsano.colregslite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valsano.colregslite.R;

public class RipaAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final String[] text;

    public RipaAdapter(Context _context, String[] _text) {
        super(_context, R.layout.banderas_item_list, _text);
        this.context = _context;
        this.text = _text;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is passed only to size the row. With attachToRoot false the inflater does not
        // attach it, because the list does that.
        View rowView = inflater.inflate(
                R.layout.complet_text_layout, parent,
                false);
		TextView textView = (TextView) rowView
                .findViewById(R.id.TextoCompleto);
        textView.setText(text[position]);

        return rowView;
    }
}
