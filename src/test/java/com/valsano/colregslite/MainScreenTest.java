/*
 * Drives the launcher screen under Robolectric and checks what it shows and starts: the grid's ten
 * tiles and the screen each opens, the banners and places parsed from the feed, the banner's
 * image, link and offline fallback, the end of the banner thread once its screen is destroyed, and
 * a saved language applied at start. Banners and places are read back through static members of
 * IconsMainActivity, so the tests that use them first start the main screen with
 * AppHost.startMain. Expected feed values are rebuilt by reading the feed file directly and
 * ordering it the way the app must.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.colregslite.domain.Banner;
import com.valsano.colregslite.domain.MapObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import utils.DataController;

/**
 * The launcher: its tiles, the feed it loads, the banner it shows (offline too, and only while its
 * screen lives) and the saved language.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Default locale as it was when this test instance was created; restore sets it back after
	 * each test, so a language applied by one test does not leak into the next.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restore() {
		Locale.setDefault(locale);
	}

	@Test
	public void startShowsTenTilesLoadsTheFeedAndEachTileOpensItsScreen() throws Exception {
		IconsMainActivity main = AppHost.startMain();
		int[] labels = { R.string.title_activity_lights, R.string.title_activity_marcas, R.string.title_activity_pitadas,
				R.string.title_activity_maniobras, R.string.title_activity_ripa, R.string.title_activity_balizas,
				R.string.title_activity_radio, R.string.title_activity_escalas, R.string.title_activity_academias,
				R.string.title_activity_settings };
		Class<?>[] screens = { LightsActivity.class, MarcasActivity.class, PitadasActivity.class,
				ManiobrasActivity.class, RipaActivity.class, BalizasActivity.class, RadioActivity.class,
				EscalasActivity.class, AcademiasActivity.class, AboutActivity.class };
		// The adapter must hold exactly ten tiles, in the same order as labels and screens.
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		assertEquals(10, grid.getAdapter().getCount());
		// For each position, the label and icon are checked first, then a click must start the
		// screen at the same index; getNextStartedActivity removes the intent from the queue, so
		// each click is read exactly once.
		for (int i = 0; i < 10; i++) {
			View tile = grid.getAdapter().getView(i, null, grid);
			assertEquals(main.getString(labels[i]), label(tile));
			assertNotNull(((ImageView) tile.findViewById(R.id.MainImageButton)).getDrawable());
			// The position is passed as both the position and the row id.
			grid.performItemClick(tile, i, i);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}

		// The feed stand-in: banners sorted by index, places in the order of the place types.
		JSONObject feed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/feed/feed.json")), "UTF-8"));
		// TreeMap keeps banners sorted by their index key, so their order in the file does not
		// matter; a repeated index keeps only the last name read.
		TreeMap<Integer, String> byIndex = new TreeMap<Integer, String>();
		JSONArray array = feed.getJSONArray("banners");
		for (int i = 0; i < array.length(); i++) {
			byIndex.put(array.getJSONObject(i).getInt("index"), array.getJSONObject(i).getString("name"));
		}
		List<String> banners = new ArrayList<String>();
		// getBanners must give the names in ascending index order.
		for (Banner banner : IconsMainActivity.getBanners()) {
			banners.add(banner.getName());
		}
		assertEquals(new ArrayList<String>(byIndex.values()), banners);
		// Place type numbers are one-based positions in this array, so academias is type 1 and
		// otros type 7; optJSONArray gives null for a type the feed lacks, and that type is
		// skipped.
		String[] types = { "academias", "venta", "alquiler", "astillaje", "buceo", "pesca", "otros" };
		List<String> expected = new ArrayList<String>();
		for (int t = 0; t < types.length; t++) {
			array = feed.optJSONArray(types[t]);
			for (int i = 0; array != null && i < array.length(); i++) {
				// For example, the first entry under venta is expected as its name followed by
				// "/2".
				expected.add(array.getJSONObject(i).getString("name") + "/" + (t + 1));
			}
		}
		List<String> places = new ArrayList<String>();
		// Each loaded place is written as name/type so that order and type are compared together
		// with the expected list.
		for (MapObject place : IconsMainActivity.mapObjects) {
			places.add(place.getNom() + "/" + place.getTipus());
		}
		assertEquals(expected, places);
	}

	@Test
	public void bannerShowsTheFirstBannerAndATapOpensItsLink() throws Exception {
		IconsMainActivity main = AppHost.startMain();
		ImageView view = (ImageView) main.findViewById(R.id.bannerImage);
		Banner first = IconsMainActivity.getBanners().get(0);
		// sameAs compares size, configuration and pixels, so the shown image must be the first
		// banner's own bitmap content.
		assertTrue(first.getResImatge().sameAs(((BitmapDrawable) view.getDrawable()).getBitmap()));

		// A tap must fire ACTION_VIEW with the first banner's link parsed as a Uri.
		view.performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(first.getLink()), opened.getData());
	}

	@Test
	public void offlineTurnToAnUnsavedBannerShowsTheDefaultBanner() throws Exception {
		IconsMainActivity main = AppHost.startMain();
		// The second banner starts without a stored image; with the network gone, its turn must
		// bring up the default banner instead.
		assertNull(IconsMainActivity.getBanners().get(1).getResImatge());
		ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the shadow report no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ImageView view = (ImageView) main.findViewById(R.id.bannerImage);
		// The next banner comes up 10 s after the first. A device throws when a view is changed
		// off the main thread, so the default may only show once the main looper runs.
		for (int i = 0; i < 150 && AppHost.resId(view) != R.drawable.default_banner; i++) {
			Thread.sleep(100);
			// Checked before the looper runs: the default must not appear until queued main-thread
			// work is executed.
			assertNotEquals(R.drawable.default_banner, AppHost.resId(view));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(R.drawable.default_banner, AppHost.resId(view));
	}

	@Test
	public void bannerThreadEndsWhenItsScreenIsDestroyed() throws Exception {
		// Snapshot of live threads before the screen starts, so only a thread created afterwards
		// can be taken as the banner thread.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		ActivityController<RadioActivity> radio = Robolectric.buildActivity(RadioActivity.class).setup();
		Thread rotation = null;
		// Polls up to 50 times, 100 ms apart, for a new thread whose stack mentions
		// BannerRunnable, giving it about 5 s to appear.
		for (int i = 0; i < 50 && rotation == null; i++) {
			Thread.sleep(100);
			for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				if (!before.contains(thread.getKey()) && Arrays.toString(thread.getValue()).contains("BannerRunnable")) {
					rotation = thread.getKey();
				}
			}
		}
		// The screen is taken through pause, stop and destroy in lifecycle order before the thread
		// is checked.
		radio.pause().stop().destroy();
		rotation.interrupt(); // cuts the 10 s wait short
		// Waits at most 3 s for the thread to end after the interrupt; isAlive then tells whether
		// it stopped.
		rotation.join(3000);
		assertFalse(rotation.isAlive());
	}

	@Test
	public void savedLanguageIsAppliedAtStart() throws Exception {
		// The language is stored before the main screen starts, so its start-up already finds it.
		DataController.save("locale", "es_ES", RuntimeEnvironment.getApplication());
		IconsMainActivity main = AppHost.startMain();
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			labels.add(label(grid.getAdapter().getView(i, null, grid)));
		}
		// The ten tile labels must come out in Spanish, in the same tile order as the first test.
		assertEquals(Arrays.asList("Luces", "Marcas", "Señales acústicas", "Maniobras", "Reglamento", "Balizamiento",
				"Radio", "Meteorología", "Mapa náutico", "Acerca de"), labels);
		TextView title = (TextView) main.getSupportActionBar().getCustomView().findViewById(R.id.title_text);
		assertEquals("Reglas Náuticas Lite", title.getText().toString());
	}

	/**
	 * Reads the text of a tile's MainLabel view.
	 */
	private static String label(View tile) {
		return ((TextView) tile.findViewById(R.id.MainLabel)).getText().toString();
	}
}
