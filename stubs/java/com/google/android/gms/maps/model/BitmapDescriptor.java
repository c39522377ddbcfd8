/*
 * Stand-in for Google Maps v2's BitmapDescriptor (outside code that no registry serves): the
 * drawable resource a marker is drawn with.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
