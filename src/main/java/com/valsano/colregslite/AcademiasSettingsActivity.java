/*
 * Shows a multiple-choice list of place types whose checks are kept in DataController, not in the
 * activity. On create, each row's check is read back from its stored value. Each tap writes that
 * row's new state at once, so there is no save step and leaving by back keeps every change.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import utils.DataController;

/**
 * Chooses which place types the map shows. Row i is type i+1 and stores "true" or "false" under
 * "maptype" plus the type, the key AcademiasActivity reads.
 */
public class AcademiasSettingsActivity extends SherlockFragmentActivity {

	private ListView listView1;
	private Context context;

	/**
	 * Row titles in type order. Moving an entry would put its title on a row that reads and writes
	 * another type's stored key.
	 */
	static final Integer[] tipus = { R.string.map_type_academias, R.string.map_type_venta,
			R.string.map_type_alquiler, R.string.map_type_astillaje, R.string.map_type_buceo,
			R.string.map_type_pesca, R.string.map_type_otros };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clickable_layout);
		context = this;

		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_activity_academias_settings));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarAcademias)));

		String[] descripcion = new String[tipus.length];
		for (int i = 0; i < tipus.length; i++) {
			descripcion[i] = getString(tipus[i]);
		}
		listView1 = (ListView) findViewById(R.id.listViewClickable);
		// Multiple choice mode makes the ListView keep a checked state per row, which
		// setItemChecked and isItemChecked read and write.
		listView1.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, descripcion));
		for (int i = 0; i < tipus.length; i++) {
			// "-1" means never set, so the type is shown.
			String valor = DataController.retrieve("maptype" + (i + 1), context);
			// Any stored text other than "-1" or a case-insensitive "true" counts as unchecked,
			// because Boolean.valueOf returns false for it.
			listView1.setItemChecked(i, valor.equals("-1") || Boolean.valueOf(valor));
		}
		// Each tap saves only the tapped row; rows never touched keep their stored value or stay
		// unset, which still reads as shown.
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list has already toggled the row when this runs.
				DataController.save("maptype" + (position + 1), String.valueOf(listView1.isItemChecked(position)), context);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The left-side pair mirrors the right-side animation used when this screen was opened.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}
}
