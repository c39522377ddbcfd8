/*
 * Checks the lights section. LightsActivity shows a sectioned list in which header rows are
 * disabled, and rows flagged in teSegonaActivitat show an arrow and, when tapped, a dialog
 * offering the store listing. LightsSecondActivity is started with extras built by detailIntent,
 * and its view buttons swap the Barco image. The static helpers build screens and tap rows, idling
 * the main looper after each step so posted work has run before asserting. shipImages and
 * expectedImages produce lists in the same order, so they can be compared directly.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lights list (LightsActivity) and light detail (LightsSecondActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class LightsTest {

	/**
	 * The market URI is the one expected by default. The web listing is expected only when the
	 * market one can't be resolved.
	 */
	static final String MARKET = "market://details?id=com.valsano.colregs";
	static final String WEB = "http://play.google.com/store/apps/details?id=com.valsano.colregs";

	/**
	 * Runs every task queued on the main looper, so dialogs, started intents and animations have
	 * taken effect.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static LightsActivity lights() {
		return Robolectric.buildActivity(LightsActivity.class).setup().get();
	}

	static ListView list(LightsActivity lights) {
		return (ListView) lights.findViewById(R.id.listView1);
	}

	/**
	 * Passes the position as both position and id, as AppHost.tap does, then idles.
	 */
	static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** The extras the full version passes for a row: its section title, list icon, text and position. */
	static Intent detailIntent(LightsActivity lights, int position) {
		ListView list = list(lights);
		ListAdapter adapter = list.getAdapter();
		// Steps back to the nearest disabled row, which is the row's section header. This relies
		// on position 0 being a header, which the first test confirms.
		int header = position;
		while (adapter.isEnabled(header)) {
			header--;
		}
		// The icon is taken from the inflated row, so the detail screen gets the same ship image
		// the list shows.
		ImageView icon = (ImageView) adapter.getView(position, null, list).findViewById(R.id.LightCoverImage);
		return new Intent(lights, LightsSecondActivity.class)
				.putExtra("title", (String) adapter.getItem(header))
				.putExtra("imageBarco", Integer.valueOf(AppHost.resId(icon)))
				.putExtra("tituloTexto", (String) adapter.getItem(position))
				.putExtra("position", Integer.valueOf(position));
	}

	static LightsSecondActivity detail(Intent intent) {
		LightsSecondActivity detail = Robolectric.buildActivity(LightsSecondActivity.class, intent).setup().get();
		idle();
		return detail;
	}

	/** Checks each view in turn (the first is checked at start, so it comes last) and returns the ship images. */
	static List<Integer> shipImages(LightsSecondActivity detail) {
		List<Integer> shown = new ArrayList<Integer>();
		// The order must match expectedImages: views 1, 2, 3, then 0.
		for (int button : new int[] { R.id.button_two, R.id.button_three, R.id.button_four, R.id.button_one }) {
			detail.findViewById(button).performClick();
			idle();
			shown.add(AppHost.resId((ImageView) detail.findViewById(R.id.Barco)));
		}
		return shown;
	}

	static List<Integer> expectedImages(LightsSecondActivity detail, String prefix) {
		List<Integer> ids = new ArrayList<Integer>();
		// For the prefix mayor50m this yields mayor50m1, mayor50m2, mayor50m3 and mayor50m0.
		// getIdentifier returns 0 for a name with no drawable.
		for (String view : new String[] { "1", "2", "3", "0" }) {
			ids.add(detail.getResources().getIdentifier(prefix + view, "drawable", detail.getPackageName()));
		}
		return ids;
	}

	@Test
	public void lightsTileListsSectionsAndDetailRowOffersFullVersion() throws Exception {
		IconsMainActivity main = AppHost.startMain();
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		// Tile 0 of the main grid opens the lights list.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LightsActivity.class.getName(), intent.getComponent().getClassName());
		LightsActivity lights = Robolectric.buildActivity(LightsActivity.class, intent).setup().get();

		ListView list = list(lights);
		ListAdapter adapter = list.getAdapter();
		// There are 34 rows, nine of them disabled headers at the positions below, which leaves 25
		// content rows.
		assertEquals(34, adapter.getCount());
		List<Integer> headers = new ArrayList<Integer>();
		List<String> titles = new ArrayList<String>();
		for (int p = 0; p < adapter.getCount(); p++) {
			if (!adapter.isEnabled(p)) {
				headers.add(p);
				titles.add((String) adapter.getItem(p));
			}
		}
		assertEquals(Arrays.asList(0, 2, 8, 12, 14, 17, 23, 28, 32), headers);
		for (int i = 0; i < 9; i++) {
			// The header titles come from LightsActivity.menus in order, one per section.
			assertEquals(lights.getString(LightsActivity.menus[i]), titles.get(i));
		}
		View row = adapter.getView(3, null, list);
		assertEquals(lights.getString(R.string.lights_descripcion_1),
				((TextView) row.findViewById(R.id.LightsMainLabel)).getText().toString());
		assertEquals(R.drawable.mayor50m, AppHost.resId((ImageView) row.findViewById(R.id.LightCoverImage)));

		// Row 3 is a flagged row. With activity checks off, Robolectric records the start without
		// resolving it, so the market URI comes through.
		tap(list, 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(lights.getString(R.string.play_title), shadowOf(dialog).getTitle().toString());
		assertEquals(lights.getString(R.string.play_text), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(lights).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse(MARKET), store.getData());
	}

	/** The dialog follows teSegonaActivitat, and those are exactly the rows drawn with the arrow. */
	@Test
	public void onlyMarkedRowsOfferFullVersion() {
		LightsActivity lights = lights();
		ListView list = list(lights);
		for (int p = 0; p < list.getAdapter().getCount(); p++) {
			// The latest dialog is compared before and after the tap: a new instance means the tap
			// showed a dialog, and the same instance means it did not.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			tap(list, p);
			AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
			// A row counts as marked only if its Flecha view exists and shows the flecha drawable.
			ImageView arrow = (ImageView) list.getAdapter().getView(p, null, list).findViewById(R.id.Flecha);
			boolean arrowShown = arrow != null && arrow.getDrawable() != null
					&& AppHost.resId(arrow) == R.drawable.flecha;
			if (LightsActivity.teSegonaActivitat[p]) {
				assertNotSame("position " + p, before, after);
				assertTrue("position " + p, after.isShowing());
				// The dialog is dismissed so the next pass starts with no dialog showing. A
				// flagged row must stay enabled, unlike the headers.
				after.dismiss();
				idle();
				assertTrue("position " + p, list.getAdapter().isEnabled(p));
			} else {
				assertSame("position " + p, before, after);
			}
			assertEquals("arrow at position " + p, LightsActivity.teSegonaActivitat[p], arrowShown);
		}
		// No row tap starts an activity by itself; only the dialog's positive button does, and it
		// is never pressed here.
		assertNull(shadowOf(lights).getNextStartedActivity());
	}

	@Test
	public void storeButtonFallsBackToWebListingAndCloseButtonCloses() {
		LightsActivity lights = lights();
		// With activity checks on, starting an intent that nothing resolves fails. Only the web
		// URI is registered, so the screen must fall back to the web listing.
		shadowOf(lights.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(lights.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);

		tap(list(lights), 9);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(lights).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse(WEB), store.getData());

		// Row 33, the last row, is also flagged and shows the same dialog.
		tap(list(lights), 33);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button closes the dialog without starting anything.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(lights).getNextStartedActivity());
	}

	@Test
	public void detailViewsSwapShipImage() {
		LightsActivity lights = lights();
		// Row 3 belongs to the section titled section_lights_power. Its detail shows the row's
		// description and lights_texto_motor1, and starts on view 0.
		LightsSecondActivity detail = detail(detailIntent(lights, 3));
		assertEquals(lights.getString(R.string.section_lights_power), ((TextView) detail.getSupportActionBar()
				.getCustomView().findViewById(R.id.title_text)).getText().toString());
		assertEquals(lights.getString(R.string.lights_descripcion_1),
				((TextView) detail.findViewById(R.id.Titulo)).getText().toString());
		assertEquals(lights.getString(R.string.lights_texto_motor1),
				((TextView) detail.findViewById(R.id.Texto)).getText().toString());
		ImageView ship = (ImageView) detail.findViewById(R.id.Barco);
		assertEquals(R.drawable.mayor50m0, AppHost.resId(ship));
		assertEquals(Arrays.asList(R.drawable.mayor50m1, R.drawable.mayor50m2, R.drawable.mayor50m3,
				R.drawable.mayor50m0), shipImages(detail));
	}

	@Test
	public void secondPowerRowShowsItsOwnText() {
		// Row 4 is in the same section but shows lights_texto_motor2, so the text depends on the
		// position and not just the section.
		LightsSecondActivity detail = detail(detailIntent(lights(), 4));
		assertEquals(detail.getString(R.string.lights_texto_motor2),
				((TextView) detail.findViewById(R.id.Texto)).getText().toString());
	}

	@Test
	public void aeroImagesAnimate() {
		LightsActivity lights = lights();
		ActivityController<LightsSecondActivity> controller = Robolectric
				.buildActivity(LightsSecondActivity.class, detailIntent(lights, 7)).setup();
		// The window gets focus and the looper is idled before the images are read, so anything
		// started on focus has run.
		controller.windowFocusChanged(true);
		idle();
		LightsSecondActivity detail = controller.get();
		ImageView ship = (ImageView) detail.findViewById(R.id.Barco);
		ImageView binocularShip = (ImageView) detail.findViewById(R.id.barcoPrismaticos);
		assertEquals(R.drawable.aero0, AppHost.resId(ship));
		// Row 7 shows two images, Barco and barcoPrismaticos, and both must be running animations.
		assertEquals(R.drawable.aero_girado, AppHost.resId(binocularShip));
		assertTrue(((AnimationDrawable) ship.getDrawable()).isRunning());
		assertTrue(((AnimationDrawable) binocularShip.getDrawable()).isRunning());

		detail.findViewById(R.id.button_three).performClick();
		idle();
		// Switching to view 2 swaps in aero2, and the swapped drawable must be running as well.
		assertEquals(R.drawable.aero2, AppHost.resId(ship));
		assertTrue(((AnimationDrawable) ship.getDrawable()).isRunning());
	}

	/** Every row with an imagenes entry opens, shows its text and has a ship image for all four views. */
	@Test
	public void everyDetailRowOpens() {
		LightsActivity lights = lights();
		// imagenes is read from one detail instance and indexed by list position. A null entry
		// marks a row without detail images.
		String[] imagenes = detail(detailIntent(lights, 3)).imagenes;
		int opened = 0;
		for (int p = 0; p < imagenes.length; p++) {
			if (imagenes[p] == null) {
				continue;
			}
			// Any row with images must also be flagged. headerTitle maps the position to its
			// section index in menus, and that title must match the one detailIntent found by
			// walking back.
			assertTrue("position " + p, LightsActivity.teSegonaActivitat[p]);
			Intent intent = detailIntent(lights, p);
			assertEquals("section of " + p, intent.getStringExtra("title"),
					lights.getString(LightsActivity.menus[LightsActivity.headerTitle[p]]));
			LightsSecondActivity detail = detail(intent);
			assertFalse("text at " + p, ((TextView) detail.findViewById(R.id.Texto)).getText().length() == 0);
			List<Integer> expected = expectedImages(detail, imagenes[p]);
			// A 0 in the list means a numbered drawable is missing for that prefix.
			assertFalse("images of " + imagenes[p] + ": " + expected, expected.contains(0));
			assertEquals("position " + p, expected, shipImages(detail));
			opened++;
		}
		// 24 rows have detail images, so adding or removing entries in imagenes changes this
		// count.
		assertEquals(24, opened);
	}
}
