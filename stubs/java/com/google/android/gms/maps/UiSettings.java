/*
 * Stand-in for Google Maps v2's UiSettings (outside code that no registry serves). No map is drawn,
 * so there are no controls to show.
 */
package com.google.android.gms.maps;

public class UiSettings {
	public void setMyLocationButtonEnabled(boolean enabled) {
	}

	public void setZoomControlsEnabled(boolean enabled) {
	}
}
