/*
 * Builds the same kind of list screen as BeaufortActivity, but with ten rows labelled 0 to 9, each
 * with a name, a knots text and an image, and no description. onCreate sets the action bar title
 * and the colorBarMeteoWaves color, resolves the name and knots ids to strings, and passes them to
 * BeaufortAdapter with null for the description array. It then starts a BannerRunnable thread.
 * Back handling and EasyTracker start and stop work as in that activity.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.valsano.colregslite.adapter.BeaufortAdapter;

import utils.BannerRunnable;

public class DouglasActivity extends ValsanoFragmentActivity {

	private Context context;
	
	// 1.- Imagenes de cada set
	static final Integer[] imageBeaufort = {R.drawable.b0, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7, R.drawable.b9, R.drawable.b11, R.drawable.b12};
	//										   0		        2				   3		4			5				6				7				9				11				12
	static final String[] textoNum = {"0","1","2","3","4","5","6","7","8","9"};
	/**
	 * These id arrays, textoNum and imageBeaufort hold 10 entries each. The image array reuses
	 * drawables b0 to b12 but leaves out b1, b8 and b10, so past index 0 image i is not drawable
	 * bi; for example, index 1 is b2 and index 7 is b9.
	 */
	static final Integer[] textoName = {R.string.douglas_name_0, R.string.douglas_name_1, R.string.douglas_name_2, R.string.douglas_name_3, R.string.douglas_name_4, R.string.douglas_name_5, R.string.douglas_name_6, R.string.douglas_name_7, R.string.douglas_name_8, R.string.douglas_name_9};
	static final Integer[] textoKnots = {R.string.douglas_knots_0, R.string.douglas_knots_1, R.string.douglas_knots_2, R.string.douglas_knots_3, R.string.douglas_knots_4, R.string.douglas_knots_5, R.string.douglas_knots_6, R.string.douglas_knots_7, R.string.douglas_knots_8, R.string.douglas_knots_9};
	
	BeaufortAdapter adapter;
	ListView listView1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beaufort_banner_layout);

		context = this;
		
		// ActionBar
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// Poner nombre personalizado
		LayoutInflater inflator = LayoutInflater.from(this);
		View mCustomView = inflator.inflate(R.layout.custom_actionbar_layout, null);
		
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText( getString( R.string.title_activity_douglas ) );
		
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarMeteoWaves)));
		
		// Name and knots ids are resolved the same way as in BeaufortActivity; there is no
		// description array to resolve.
		String[] name = new String[textoName.length];
		for (int i=0; i<textoName.length; i++) {
			name[i] = getString(textoName[i]);
		}
		String[] knots = new String[textoKnots.length];
		for (int i=0; i<textoKnots.length; i++) {
			knots[i] = getString(textoKnots[i]);
		}
		
		// null takes the place where BeaufortActivity passes its description strings.
		adapter = new BeaufortAdapter(this, textoNum, name, knots, null, imageBeaufort);
		
		listView1 = (ListView)findViewById(R.id.listView1);
		listView1.setAdapter(adapter);
		
		// Started last, with this activity as its context.
		new Thread(new BannerRunnable(context)).start();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Same left-side back animation as the other list screens.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop for EasyTracker.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
