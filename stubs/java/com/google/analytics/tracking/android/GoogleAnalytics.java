/*
 * Stand-in for Google Analytics v3's GoogleAnalytics (outside code that no registry serves): it
 * hands out one Tracker, which only logs.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Tracker tracker = new Tracker();

	public static GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker getDefaultTracker() {
		return tracker;
	}
}
