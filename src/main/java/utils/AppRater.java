/*
 * Counts app launches in a private "apprater" preferences file and, once at least seven launches
 * have happened and three days have passed since the first, shows a three-button dialog asking the
 * user to rate the app. app_launched updates the counters through one editor, hands that same
 * editor to showRateDialog, then commits it. The "No" button later writes dontshowagain through
 * that editor, and from then on app_launched returns at once. Each button also sends an
 * "AlertView" click event through the supplied tracker.
 */
package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.valsano.colregslite.R;

public class AppRater {
	private final static String APP_TITLE = "Valsano";// App Name
	private final static String APP_PNAME = "com.valsano.colregslite";// Package

	private final static int DAYS_UNTIL_PROMPT = 3;// Min number of days
	private final static int LAUNCHES_UNTIL_PROMPT = 7;// Min number of launches

    public static Tracker mGaTracker;
	
	public static void app_launched(Context mContext,Tracker tracker) {

		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);

		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		// The count is raised before the threshold test, so with LAUNCHES_UNTIL_PROMPT of 7 the
		// first prompt can come on the seventh call, not the eighth.
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// A stored 0 means no first launch has been recorded yet, so the first call stamps the
		// current time and the day check below measures from it.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// If conditions are met
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, which still fits in int arithmetic.
			// Nothing resets launch_count, so once both tests pass the dialog appears on every
			// launch until "No" is chosen.
			if (System.currentTimeMillis() >= date_firstLaunch
					+ (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor,tracker);
			}
		}

		// show() does not block, so this commit stores the counters while the dialog is still
		// open.
		editor.commit();

	}

	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor,final Tracker tracker) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(mContext.getText(R.string.rate_description1)
				+ " " + APP_TITLE
				+ mContext.getText(R.string.rate_description2));
		builder.setTitle(mContext.getText(R.string.rate) + " " + APP_TITLE);
		builder.setPositiveButton(mContext.getText(R.string.rate)
				+ " " + APP_TITLE, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				tracker.send(MapBuilder
						.createEvent("AlertView",
								"Click",
								"Si review",
								null)
						.set("&sc", "start").build());
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + APP_PNAME)));
				dialog.dismiss();
			}
		});
		builder.setNeutralButton(R.string.rate_later,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						tracker.send(MapBuilder
								.createEvent("AlertView",
										"Click",
										"M\u00e1s tarde review",
										null)
								.set("&sc", "start").build());
						// "Later" only cancels and stores nothing, so the dialog returns on the
						// next launch.
						dialog.cancel();
					}
				});
		builder.setNegativeButton(R.string.rate_no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						tracker.send(MapBuilder
								.createEvent("AlertView",
										"Click",
										"No review",
										null)
								.set("&sc", "start").build());
						// The launch counters were already committed in app_launched, so this flag
						// needs its own commit to be saved.
						if (editor != null) {
							editor.putBoolean("dontshowagain", true);
							editor.commit();
						}
						dialog.cancel();
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

}
