/*
 * Shows the address and contact details of one map place. The place is read once from the static
 * list that IconsMainActivity fills from the feed, so that list must already be loaded and the
 * index must already be set. The action bar takes the place's name, its image loads in the
 * background, and four label and value rows come from parallel arrays. A tap on a contact row
 * hands that value to another app through an intent.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.valsano.colregslite.adapter.SettingsSimpleAdapter;
import com.valsano.colregslite.domain.MapObject;

import utils.AsyncUploadImage;

/**
 * Detail of the place at AcademiasActivity.selectedAcademy in IconsMainActivity.mapObjects. Rows
 * 0 to 3 are address, phone, email and web; a tap on the last three opens them.
 */
public class AcademiasSecondActivity extends SherlockFragmentActivity {

	private ListView listView1;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.academias_second_layout);
		context = this;
		// get throws if the index is outside the list, which holds only what the last feed load
		// produced. The object is final so the click listener below reads this same place.
		final MapObject academia = IconsMainActivity.mapObjects.get(AcademiasActivity.selectedAcademy);

		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(academia.getNom());
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarAcademias)));

		// With no image URL no task starts, and the view keeps what the layout gives it.
		if (academia.getUrlImage() != null) {
			new AsyncUploadImage((ImageView) findViewById(R.id.Imagen)).execute(academia.getUrlImage());
		}

		String[] descripcion = { getString(R.string.academias_direccion), getString(R.string.academias_telefono),
				getString(R.string.academias_email), getString(R.string.academias_web) };
		String[] texto = { academia.getDireccio(), academia.getTelefon(), academia.getMail(), academia.getUrl() };
		// One flag per row, in row order. Only the address row is false, and it is also the one
		// row the click switch below has no case for.
		Boolean[] flecha = { false, true, true, true };
		listView1 = (ListView) findViewById(R.id.listViewClickable);
		listView1.setAdapter(new SettingsSimpleAdapter(this, descripcion, texto, flecha));
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 1:
					// ACTION_DIAL opens the dialer with the number filled in; it does not place
					// the call.
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + academia.getTelefon())));
					break;
				case 2:
					// ACTION_SENDTO with a mailto URI is answered only by apps that send to that
					// scheme.
					startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + academia.getMail())));
					break;
				case 3:
					// The web value is parsed as given, with no scheme added, unlike the tel: and
					// mailto: rows.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(academia.getUrl())));
					break;
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back plays the left-side pair of animations, the reverse of the right-side pair that
		// section screens use when they open a screen.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}
}
