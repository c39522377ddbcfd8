/*
 * Stand-in for Google Maps v2's GoogleMap (outside code that no registry serves). It renders
 * nothing: it keeps the markers added (clear() drops them) and the info-window listener. There is
 * no location here, so getMyLocation() is null.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private OnInfoWindowClickListener infoWindowClickListener;

	// Nothing is drawn, so location, map type and camera changes have nothing to act on.
	public void setMyLocationEnabled(boolean enabled) {
	}

	public Location getMyLocation() {
		return null;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMapType(int type) {
	}

	public void moveCamera(CameraUpdate update) {
	}

	public void animateCamera(CameraUpdate update) {
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
	}
}
