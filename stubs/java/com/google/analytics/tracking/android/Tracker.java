/*
 * Stand-in for Google Analytics v3's Tracker (outside code that no registry serves). It sends
 * nothing: each hit is written to the log under the tag "Analytics".
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
	public void send(Map<String, String> hit) {
		Log.i("Analytics", "send " + hit);
	}
}
