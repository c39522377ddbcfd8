/*
 * Checks the day-shape, sound-signal and manoeuvre screens, and holds start, tap and texts, which
 * RulesTest also calls. checkList compares a screen's whole adapter with a table: each section is
 * a disabled header followed by rows made of one image resource and width-1 texts, and the adapter
 * may hold nothing more. notice covers the dialog shown on a screen's first visit,
 * tapOffersFullVersion the dialog a row tap raises, and both press dialog buttons and then idle
 * the main looper. tap sends real down and up touch events rather than calling performItemClick,
 * so the list handles them as it would a finger.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Day shapes (MarcasActivity), sound signals (PitadasActivity) and manoeuvres (ManiobrasActivity). */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

	@Test
	public void eachScreenListsItsSectionsWithTheirRows() {
		int d0 = R.string.marcas_descripcion_0;
		checkList(MarcasActivity.class, R.string.title_activity_marcas, R.id.listView1, 3, new int[][] {
			{R.string.section_marcas_motoryvela, R.drawable.velamotormarcas, d0, R.string.marcas_regla_0},
			{R.string.section_marcas_fondeado, R.drawable.fondeadomarcas, R.string.marcas_descripcion_1, R.string.marcas_regla_1},
			{R.string.section_marcas_singob, R.drawable.singobmarcas, R.string.marcas_descripcion_2, R.string.marcas_regla_2},
			{R.string.section_marcas_varado, R.drawable.varadomarcas, R.string.marcas_descripcion_3, R.string.marcas_regla_3},
			{R.string.section_marcas_manrest, R.drawable.manrestmarcas, R.string.marcas_descripcion_4, R.string.marcas_regla_4},
			{R.string.section_marcas_restcalado, R.drawable.restcaladomarcas, R.string.marcas_descripcion_5, R.string.marcas_regla_5},
			{R.string.section_marcas_remolcador, R.drawable.remolquemarcas, R.string.marcas_descripcion_6, R.string.marcas_regla_6},
			{R.string.section_marcas_pesquero, R.drawable.pescaaparejomarcas, R.string.marcas_descripcion_7, R.string.marcas_regla_7},
			{R.string.section_marcas_dragaminas, R.drawable.dragadiamarcas, R.string.marcas_descripcion_8, R.string.marcas_regla_8}});
		// The first manoeuvre section has four rows of image, d0 and a rule, so its array holds 1
		// + 4 * 3 = 13 entries.
		checkList(ManiobrasActivity.class, R.string.title_activity_maniobras, R.id.listView1, 3, new int[][] {
			{R.string.section_maniobras_vela, R.drawable.maniobras1, d0, R.string.maniobras_regla_0,
				R.drawable.maniobras2, d0, R.string.maniobras_regla_3, R.drawable.maniobras3, d0, R.string.maniobras_regla_0,
				R.drawable.maniobras4, d0, R.string.maniobras_regla_3},
			{R.string.section_maniobras_alcanza, R.drawable.maniobras5, d0, R.string.maniobras_regla_4},
			{R.string.section_maniobras_vuelta, R.drawable.maniobras6, d0, R.string.maniobras_regla_5},
			{R.string.section_maniobras_cruce, R.drawable.maniobras7, d0, R.string.maniobras_regla_6}});
		// Sound signals: icon p<n> beside pitadas_descripcion_<row>, rows 1-7 then 8-21.
		int[] icons = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10, 10, 11, 12, 13, 14, 15, 16, 17};
		// Each sound section is a header plus two entries per row: 1 + 2 * 7 = 15 and 1 + 2 * 14 =
		// 29.
		int[][] sections = {new int[1 + 2 * 7], new int[1 + 2 * 14]};
		sections[0][0] = R.string.section__pitadas_1;
		sections[1][0] = R.string.section_pitadas_2;
		for (int k = 0; k < icons.length; k++) {
			// Rows 0-6 fill the first section and rows 7-20 the second; i is the row's slot in its
			// section, so k = 9 is the third row of section two with i = 1 + 2 * 2 = 5, icon p10
			// and description 10.
			int[] section = sections[k < 7 ? 0 : 1];
			int i = 1 + 2 * (k < 7 ? k : k - 7);
			// getIdentifier gives 0 for a missing name, and the row check then fails on it.
			section[i] = id("p" + icons[k], "drawable");
			section[i + 1] = id("pitadas_descripcion_" + (k + 1), "string");
		}
		// Width 2 means each sound row is one image followed by one text.
		checkList(PitadasActivity.class, R.string.title_activity_pitadas, R.id.listViewClickable, 2, sections);
	}

	@Test
	public void noticeShowsOnTheFirstVisitOnly() {
		notice(MarcasActivity.class, R.string.marcas_aviso_title, R.string.marcas_aviso_text);
		notice(PitadasActivity.class, R.string.pitadas_aviso_title, R.string.pitadas_aviso_text);
		notice(ManiobrasActivity.class, R.string.maniobras_aviso_title, R.string.maniobras_aviso_text);
	}

	@Test
	public void tappingADayMarkCardOrASoundSignalRowOffersTheFullVersion() {
		tapOffersFullVersion(MarcasActivity.class, R.id.listView1);
		tapOffersFullVersion(PitadasActivity.class, R.id.listViewClickable);
	}

	/** sections[s] = {header, then per row: image, then width-1 texts}. */
	private void checkList(Class<? extends Activity> screen, int title, int listId, int width, int[][] sections) {
		Activity activity = start(screen);
		// The cast reaches the support action bar, so every screen checked here must be a
		// ValsanoFragmentActivity.
		assertEquals(activity.getString(title), ((TextView) ((ValsanoFragmentActivity) activity).getSupportActionBar().getCustomView()
				.findViewById(R.id.title_text)).getText().toString());
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		// p runs over adapter positions across all sections, headers included.
		int p = 0;
		for (int[] section : sections) {
			assertFalse(adapter.isEnabled(p));
			assertEquals(activity.getString(section[0]), texts(adapter.getView(p++, null, list)));
			// Steps one row at a time, width entries per row: with width 3 the rows take slots
			// 1-3, 4-6 and so on.
			for (int i = 1; i < section.length; i += width) {
				assertTrue(adapter.isEnabled(p));
				View row = adapter.getView(p++, null, list);
				ImageView icon = (ImageView) row.findViewById(R.id.PitadasImageButton);
				// A row with a PitadasImageButton shows its image there; any other row carries it
				// as its background.
				Drawable image = icon != null ? icon.getDrawable() : row.getBackground();
				// getCreatedFromResId gives the resource the drawable was loaded from; the message
				// names the screen and position if it differs.
				assertEquals(screen.getSimpleName() + " row " + (p - 1), section[i], shadowOf(image).getCreatedFromResId());
				String expected = "";
				for (int j = 1; j < width; j++) {
					// Texts are joined with " | " the way texts joins them, so width 3 gives the
					// description, " | " and then the rule.
					expected += (j > 1 ? " | " : "") + activity.getString(section[i + j]);
				}
				assertEquals(expected, texts(row));
			}
		}
		// The walk must end exactly at the adapter's count, so no rows trail the last section.
		assertEquals(p, adapter.getCount());
	}

	private void notice(Class<? extends Activity> screen, int title, int text) {
		Activity first = start(screen);
		// getLatestAlertDialog returns the dialog created most recently in this test.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals(first.getString(title), shadowOf(notice).getTitle().toString());
		assertEquals(first.getString(text), shadowOf(notice).getMessage().toString());
		// A second visit, even with the first notice not yet dismissed, shows no new one.
		start(screen);
		assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
		// Pressing the positive button must close the notice and leave the screen open.
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(notice.isShowing());
		assertFalse(first.isFinishing());
	}

	private void tapOffersFullVersion(Class<? extends Activity> screen, int listId) {
		Activity activity = start(screen);
		// The first-visit notice is dismissed first, so the next dialog is the one raised by the
		// row tap.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Position 1 is the first row below the header at position 0.
		tap((ListView) activity.findViewById(listId), 1);
		AlertDialog play = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(notice, play);
		assertTrue(play.isShowing());
		assertEquals(activity.getString(R.string.play_title), shadowOf(play).getTitle().toString());
		assertEquals(activity.getString(R.string.play_text), shadowOf(play).getMessage().toString());
		play.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(play.isShowing());
		// The negative button must close the dialog and start nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** A finger tap (down, up) on the middle of the list row at position. */
	static void tap(ListView list, int position) {
		// Only laid-out rows exist as children, so the position is turned into a child index by
		// subtracting the first visible position; a row out of view gives null.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		// The centre of the row, in the list's own coordinates.
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event comes 50 ms after the down, at the same point.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idling the main looper for 1 s lets the click handling the list queues after the up
		// event run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static Activity start(Class<? extends Activity> screen) {
		// setup takes the screen through create, start and resume; idle then runs any work it
		// queued while starting.
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int id(String name, String type) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.valsano.colregslite");
	}

	/** The texts of a view and its children, joined with " | ". */
	static String texts(View view) {
		// A TextView is a leaf; any other view is searched depth first in child order.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		String joined = "";
		// For a view that is not a ViewGroup the loop never runs, so it yields an empty string.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			// Empty texts are dropped without adding a separator, so children "A", "" and "B" give
			// "A | B".
			joined += text.isEmpty() ? "" : (joined.isEmpty() ? "" : " | ") + text;
		}
		return joined;
	}
}
