/*
 * Robolectric tests of the About screen that drive it through its list adapter: they build row
 * views, fire taps and read back the next started activity or dialog. Header and version rows must
 * start nothing. The language dialog must save a locale and restart the screen in that language.
 * Link rows must choose app URIs when the package is installed and web URLs when only a browser
 * can handle them.
 */
package com.valsano.colregslite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Locale;

import utils.DataController;

/** About: version row, language dialog, link rows. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * Captured when the test instance is built, before any test changes the default, so
	 * resetLocale has the starting value to restore.
	 */
	private final Locale original = Locale.getDefault();

	/**
	 * Restores both the default Locale and the application resources' configuration, so strings
	 * read by later tests come out in the starting language again.
	 */
	@After
	public void resetLocale() {
		Locale.setDefault(original);
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Configuration config = new Configuration(res.getConfiguration());
		config.locale = original;
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	private static AboutActivity start(Intent intent) {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		// Idling the main looper runs whatever the setup posted to the main thread before the test
		// inspects the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return about;
	}

	private static ListView list(AboutActivity about) {
		return (ListView) about.findViewById(R.id.listViewClickable);
	}

	private static String text(AboutActivity about, int position, int id) {
		// The row view is built straight from the adapter, so its text can be read even for rows
		// never laid out on screen.
		View row = list(about).getAdapter().getView(position, null, list(about));
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String barTitle(ActionBar bar) {
		return ((TextView) bar.getCustomView().findViewById(R.id.title_text)).getText().toString().trim();
	}

	private static Intent tap(AboutActivity about, int position) {
		ListView list = list(about);
		// performItemClick calls the list's click listener with the built row. The position
		// doubles as the id, since no assertion depends on the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity returns null when the tap started nothing, which the checks on
		// headers and on the dialog row rely on.
		return shadowOf(about).getNextStartedActivity();
	}

	private static void assertView(Intent intent, String uri) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getData().toString());
	}

	@Test
	public void versionRowShowsTheManifestVersionAndHeadersStartNothing() {
		AboutActivity about = start(null);
		// Row 2 is the version row, and row 1 is the language row, which shows English before any
		// choice is saved.
		assertEquals("Version", text(about, 2, R.id.Label));
		assertEquals("1.0", text(about, 2, R.id.Text));
		assertEquals("English", text(about, 1, R.id.Text));
		// Per the test name, 0, 3, 7 and 10 are header positions, and 2 is the version row; none
		// of them may start an activity.
		for (int position : new int[] { 0, 2, 3, 7, 10 }) {
			assertNull("row " + position, tap(about, position));
		}
	}

	@Test
	public void spanishFromTheLanguageDialogIsSavedAndShown() {
		AboutActivity about = start(null);
		// The language row opens a dialog instead of an activity, so no intent is expected.
		assertNull(tap(about, 1));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's item 1 is the one expected to save "es_ES".
		shadowOf(dialog).clickOnItem(1); // Español
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("es_ES", DataController.retrieve("locale", about));
		// Choosing a language finishes the screen and requests a new start of it. The test runs
		// that captured intent itself to check the new strings.
		assertTrue(about.isFinishing());
		Intent restart = shadowOf(about).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), restart.getComponent().getClassName());
		AboutActivity again = start(restart);
		assertEquals("Acerca de", barTitle(again.getSupportActionBar()));
		assertEquals("Idioma", text(again, 1, R.id.Label));
		assertEquals("Español", text(again, 1, R.id.Text));

		// Resetting the locale first shows that IconsMainActivity applies the saved choice on its
		// own at start, not through leftover configuration.
		resetLocale(); // the next start of the app applies the saved choice itself
		IconsMainActivity main = Robolectric.buildActivity(IconsMainActivity.class).setup().get();
		assertEquals("Reglas Náuticas Lite", barTitle(main.getSupportActionBar()));
	}

	@Test
	public void linkRowsOpenTheAppsWhenInstalled() {
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// Installing this one package is the condition under which the link rows below are
		// expected to choose app URIs.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
		AboutActivity about = start(null);
		// Rows 4 to 6 are the social rows. The third keeps an https URI but sets an explicit
		// package instead of using a custom scheme.
		assertView(tap(about, 4), "fb://profile/100000000000001");
		assertView(tap(about, 5), "twitter://user?screen_name=HarborApps");
		Intent instagram = tap(about, 6);
		assertView(instagram, "https://instagram.com/_u/harborapps");
		assertEquals("com.instagram.android", instagram.getPackage());
		// Row 8 opens the store URI, and rows 12 and 14 open web pages.
		assertView(tap(about, 8), "market://details?id=com.example.harborapp");
		assertView(tap(about, 12), "http://www.harbor-apps.example/donar");
		assertView(tap(about, 14), "http://www.harbor-apps.example/");

		// Each pair is a row position and the subject resource its mail should carry; all three
		// mails share one recipient.
		int[][] mails = { { 9, R.string.about_contact_subject }, { 11, R.string.about_beta_subject },
				{ 13, R.string.about_bugs_subject } };
		for (int[] mail : mails) {
			Intent chooser = tap(about, mail[0]);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The send intent is wrapped in a chooser, so the test takes it back out of
			// EXTRA_INTENT.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertArrayEquals(new String[] { "info@harbor-apps.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
			assertEquals(about.getString(mail[1]), send.getStringExtra(Intent.EXTRA_SUBJECT));
		}
	}

	@Test
	public void linkRowsFallBackToTheWebWithOnlyABrowser() {
		// Registers one activity that views only http and https URIs, so app schemes resolve to
		// nothing.
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		pm.addActivityIfNotPresent(browser);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		filter.addDataScheme("https");
		pm.addIntentFilterForActivity(browser, filter);
		// With activity checks on, starting an intent that no activity handles fails, so the
		// screen has to choose URIs the browser accepts.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		AboutActivity about = start(null);
		assertView(tap(about, 4), "https://www.facebook.com/100000000000001");
		assertView(tap(about, 5), "https://twitter.com/HarborApps");
		Intent instagram = tap(about, 6);
		assertView(instagram, "https://instagram.com/harborapps");
		// On the web path no package is set, so whichever browser resolves may open the link.
		assertNull(instagram.getPackage());
		// The store row falls back to the web listing, as the social rows do.
		assertView(tap(about, 8), "http://play.google.com/store/apps/details?id=com.example.harborapp");
	}
}
