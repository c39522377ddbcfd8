/*
 * Stand-in for Google Maps v2's CameraUpdateFactory (outside code that no registry serves).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {
	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate();
	}

	public static CameraUpdate newLatLng(LatLng latLng) {
		return new CameraUpdate();
	}
}
