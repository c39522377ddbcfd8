/*
 * Shows a three-row menu, each row an icon, a title and a subtitle, and opens the matching screen
 * on a tap. onCreate sets the custom action bar and resolves the title and subtitle ids, turning a
 * missing subtitle into an empty string. It gives these to EscalasAdapter and attaches a click
 * listener that maps positions 0, 1 and 2 to NubesActivity, BeaufortActivity and DouglasActivity.
 * Unlike the two scale screens, it extends SherlockActivity and starts no banner thread.
 */
package com.valsano.colregslite;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.valsano.colregslite.adapter.EscalasAdapter;

public class EscalasActivity extends SherlockActivity {

	static final Integer[] sectorIcons = {R.drawable.main_clouds, R.drawable.main_wind, R.drawable.main_waves};
	static final Integer[] textoEscalas = {R.string.meteo_titulo_0, R.string.meteo_titulo_1, R.string.meteo_titulo_2};
	/**
	 * Row 0 has no subtitle, so its slot is null instead of a string id; the loop below checks for
	 * this before calling getString.
	 */
	static final Integer[] subtextoEscalas = {null, R.string.meteo_descripcion_1, R.string.meteo_descripcion_2};
	
	EscalasAdapter adapter;
	ListView listView1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.escalas_layout);

		// ActionBar
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// Poner nombre personalizado
		LayoutInflater inflator = LayoutInflater.from(this);
    	View mCustomView = inflator.inflate(R.layout.custom_actionbar_layout, null);
    	
    	TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
    	mTitleTextView.setText( getString( R.string.title_activity_escalas ) );
    	
    	actionbar.setCustomView(mCustomView);
        actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarMeteo)));
		// Fin personalizar nombre
		
		String[] texto = new String[textoEscalas.length];
		for (int i=0; i<textoEscalas.length; i++) {
			texto[i] = getString(textoEscalas[i]);
		}
		String[] texto2 = new String[subtextoEscalas.length];
		for (int i=0; i<subtextoEscalas.length; i++) {
			// Example: the null at index 0 becomes "", while indices 1 and 2 are resolved, so
			// texto2 keeps three entries in line with texto.
			texto2[i] = subtextoEscalas[i]!=null?getString(subtextoEscalas[i]):"";
		}
		adapter = new EscalasAdapter(this, texto, texto2, sectorIcons);
		
			listView1 = (ListView)findViewById(R.id.listView1);
			listView1.setAdapter(adapter);
			
			// Kept as a final local so the anonymous listener can pass the activity, not the
			// listener itself, to each Intent.
			final EscalasActivity activity = this;
			listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {		 
				@Override
				public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
					Intent myIntent = null;
					// position is the tapped row index, 0 to 2, in the same order as the three
					// arrays above.
					switch (position) {
					case 0: myIntent = new Intent(activity, NubesActivity.class);
						break;
					case 1: myIntent = new Intent(activity, BeaufortActivity.class);
						break;
					case 2: myIntent = new Intent(activity, DouglasActivity.class);
						break;
					}
					startActivity(myIntent);
					// Called right after startActivity so the right-side animations apply to
					// opening the chosen screen, the reverse of the left-side pair in
					// onBackPressed.
					overridePendingTransition(R.anim.entrada_derecha, R.anim.salida_derecha);
				}
		    });
		}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}

	@Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop for EasyTracker, as in the two scale screens.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
