/*
 * Starts the app. It applies any saved language before the layout inflates, builds the section
 * grid and starts the feed download. FeedTask reads the feed on a background thread. Back on the
 * main thread, it replaces the static banner and place lists, which other screens and the banner
 * code read. The tile arrays are read by grid position, and analytics is tracked between onStart
 * and onStop.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.valsano.colregslite.adapter.ImageAdapter;
import com.valsano.colregslite.domain.Banner;
import com.valsano.colregslite.domain.MapObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.AppRater;
import utils.BannerRunnable;
import utils.DataController;
import utils.SelectLanguageDialog;

/**
 * Launcher: a grid of the app's sections. It also loads the feed of banners and map places that
 * the other screens read.
 */
public class IconsMainActivity extends ValsanoFragmentActivity {

	/**
	 * Replaced whole on each feed load, never cleared in place. Readers reach it through
	 * getBanners.
	 */
	private static List<Banner> banners = new ArrayList<Banner>();
	/**
	 * Public and static so other screens index it directly. It starts empty and holds whatever the
	 * most recent feed load produced.
	 */
	public static List<MapObject> mapObjects = new ArrayList<MapObject>();
	/**
	 * Set on each create from the default tracker and passed to AppRater.
	 */
	public static Tracker mGaTracker;
	private Context context;

	/**
	 * Tile labels, icons and screens share one order; About is last.
	 */
	static final Integer[] mainText = { R.string.title_activity_lights, R.string.title_activity_marcas,
			R.string.title_activity_pitadas, R.string.title_activity_maniobras, R.string.title_activity_ripa,
			R.string.title_activity_balizas, R.string.title_activity_radio, R.string.title_activity_escalas,
			R.string.title_activity_academias, R.string.title_activity_settings };
	static final Integer[] mainIcons = { R.drawable.main_lights, R.drawable.main_marks, R.drawable.main_sounds,
			R.drawable.main_maneuvers, R.drawable.main_rules, R.drawable.main_buoys, R.drawable.main_radio,
			R.drawable.main_weather, R.drawable.main_map, R.drawable.main_about };
	/**
	 * Ten tiles. A tap indexes this array, and the click handler compares the class to find About.
	 */
	static final Class<?>[] screens = { LightsActivity.class, MarcasActivity.class, PitadasActivity.class,
			ManiobrasActivity.class, RipaActivity.class, BalizasActivity.class, RadioActivity.class,
			EscalasActivity.class, AcademiasActivity.class, AboutActivity.class };

	/**
	 * Feed keys of the place types, in the order of MapObject.TIPUS_MAPA_ACADEMIA (1) to
	 * TIPUS_MAPA_OTROS (7).
	 */
	static final String[] tipusKeys = { "academias", "venta", "alquiler", "astillaje", "buceo", "pesca", "otros" };

	/**
	 * Returns the live list, not a copy, so a change AsyncUploadBanner makes to a banner is seen
	 * by every reader.
	 */
	public static List<Banner> getBanners() {
		return banners;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The language picked in SelectLanguageDialog, applied the way the dialog applies it.
		String localeText = DataController.retrieve("locale", this);
		// "-1" comes back when no locale was ever saved, and then the system language stays in
		// use.
		if (!localeText.equals("-1")) {
			// This runs before setContentView so that the layout and the title string below
			// resolve in the chosen language.
			SelectLanguageDialog.applyLocale(localeText, this);
		}

		setContentView(R.layout.icons_main_banner_layout);

		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.app_name));
		actionbar.setCustomView(mCustomView);
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.titlebackgroundcolor)));

		context = this;
		mGaTracker = GoogleAnalytics.getInstance(this).getDefaultTracker();
		// AppRater gets the tracker fetched just above, so this call must stay after
		// getDefaultTracker.
		AppRater.app_launched(this, mGaTracker);

		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new ImageAdapter(this, mainText, mainIcons));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid position and the array index are the same number, so the tapped tile's
				// class is started.
				startActivity(new Intent(context, screens[position]));
				// About slides up from the bottom, which its back animation mirrors.
				if (screens[position] == AboutActivity.class) {
					overridePendingTransition(R.anim.entrada_abajo, R.anim.salida_abajo);
				} else {
					overridePendingTransition(R.anim.entrada_derecha, R.anim.salida_derecha);
				}
			}
		});

		// This runs on every create, so each new instance of this screen downloads the feed again.
		new FeedTask().execute(getString(R.string.feed_url));
	}

	/**
	 * Downloads the feed and fills the banner and place lists, then starts the banner rotation. A
	 * failed download leaves both lists empty.
	 */
	private class FeedTask extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... urls) {
			try {
				// The stream is decoded as UTF-8 whatever the server declares.
				BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(urls[0]).openStream(), "UTF-8"));
				StringBuilder text = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					// readLine drops line breaks. JSON allows them only as whitespace between
					// tokens, so the parse result is the same.
					text.append(line);
				}
				reader.close();
				return new JSONObject(text.toString());
			} catch (Exception e) {
				// The exception is only logged; returning null makes onPostExecute publish two
				// empty lists.
				Log.e("feed", "feed not loaded: " + e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject feed) {
			// New lists are filled first and assigned at the end, so the old lists stay in place
			// until both new ones are complete.
			List<Banner> newBanners = new ArrayList<Banner>();
			List<MapObject> newMapObjects = new ArrayList<MapObject>();
			if (feed != null) {
				JSONArray array = feed.optJSONArray("banners");
				// The null check in the loop condition turns a feed without a "banners" array into
				// zero banners instead of an exception.
				for (int i = 0; array != null && i < array.length(); i++) {
					Banner banner = new Banner(array.optJSONObject(i));
					// A banner downloaded on an earlier run is shown from the saved copy.
					banner.setResImatge(DataController.retrieveBitmap(banner.getUrlImage(), context));
					newBanners.add(banner);
				}
				// Sorted by Banner's natural order, after every image has been looked up.
				Collections.sort(newBanners);
				// Type numbers start at 1, so key index t becomes type t+1. For example, "pesca"
				// at index 5 is stored as type 6.
				for (int t = 0; t < tipusKeys.length; t++) {
					array = feed.optJSONArray(tipusKeys[t]);
					for (int i = 0; array != null && i < array.length(); i++) {
						// optJSONObject returns null for an entry that is not an object, and that
						// null is passed to the MapObject constructor.
						newMapObjects.add(new MapObject(array.optJSONObject(i), t + 1));
					}
				}
			}
			banners = newBanners;
			mapObjects = newMapObjects;
			// The banner thread starts after the assignment, so it sees the new list. A failed
			// load still starts it, with an empty list.
			new Thread(new BannerRunnable(context)).start();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so analytics counts this screen's visible time.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
