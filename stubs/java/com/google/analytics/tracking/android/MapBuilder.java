/*
 * Stand-in for Google Analytics v3's MapBuilder (outside code that no registry serves): builds the
 * parameter map of an event hit.
 */
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> map = new LinkedHashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
		if (value != null) {
			builder.set("&ev", value.toString());
		}
		return builder;
	}

	public MapBuilder set(String key, String value) {
		map.put(key, value);
		return this;
	}

	public Map<String, String> build() {
		return new LinkedHashMap<String, String>(map);
	}
}
