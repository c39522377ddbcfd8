/*
 * Stand-in for Google Maps v2's BitmapDescriptorFactory (outside code that no registry serves).
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
