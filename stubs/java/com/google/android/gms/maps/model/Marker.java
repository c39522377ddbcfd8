/*
 * Stand-in for Google Maps v2's Marker (outside code that no registry serves): carries the
 * position, title, snippet and icon it was added with.
 */
package com.google.android.gms.maps.model;

public class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}
}
