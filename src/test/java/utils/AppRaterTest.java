/*
 * Checks when the rating prompt appears by starting the main screen repeatedly and reading
 * Robolectric's latest alert dialog. The launch count and first-launch time live in the "apprater"
 * preferences, so tests fake elapsed days by rewriting them before a launch. The cases show the
 * prompt coming on a seventh launch only once enough time has passed: 2.9 days is too soon and 3.1
 * is enough. They also check what the Rate, No and Later buttons each do.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.valsano.colregslite.AppHost;
import com.valsano.colregslite.IconsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rating prompt, through launches of the main screen; time passing is set in its preferences. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. The L keeps the product in long
	 * arithmetic.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);

	/** A start of the app that also lets its feed load, so no download outlives the test. */
	private static IconsMainActivity launch() throws InterruptedException {
		return AppHost.startMain();
	}

	/** As if count launches were made, the first of them days ago. */
	private void launched(long count, double days) {
		// commit() writes synchronously, so the next launch reads these values. For example, 2.9
		// days puts the first launch 250,560,000 ms back, and the cast drops any fraction of a
		// millisecond.
		prefs.edit().putLong("launch_count", count)
				.putLong("date_firstlaunch", System.currentTimeMillis() - (long) (days * DAY)).commit();
	}

	@Test
	public void seventhLaunchWithinThreeDaysShowsNoPrompt() throws Exception {
		long before = System.currentTimeMillis();
		for (int i = 0; i < 7; i++) {
			launch();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(7, prefs.getLong("launch_count", 0));
		assertTrue(prefs.getLong("date_firstlaunch", 0) >= before);

		// Six earlier launches plus this one make the seventh, but 2.9 days is still too soon.
		launched(6, 2.9);
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void seventhLaunchAfterThreeDaysShowsThePromptAndRateOpensTheStore() throws Exception {
		// The launch below is only the sixth, so no prompt yet despite 3.1 days.
		launched(5, 3.1);
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		IconsMainActivity main = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the click posted before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.valsano.colregslite", store.getDataString());
	}

	@Test
	public void noStopsThePromptForGood() throws Exception {
		launched(6, 4);
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		launch();
		launch();
		// The same dialog object is still the latest, which shows neither later launch built a new
		// prompt.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void laterShowsThePromptAgainNextLaunch() throws Exception {
		launched(6, 4);
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		launch();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// A different dialog object means the next launch built a fresh prompt after Later.
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());
	}
}
