/*
 * Stand-in for Google Analytics v3's EasyTracker (outside code that no registry serves). It sends
 * nothing: each activity start and stop is written to the log under the tag "Analytics".
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static EasyTracker instance;

	public static EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		Log.i("Analytics", "activityStart " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.i("Analytics", "activityStop " + activity.getClass().getSimpleName());
	}
}
