/*
 * Stand-in for Google Maps v2's CameraUpdate (outside code that no registry serves): the map draws
 * nothing, so a camera move carries nothing.
 */
package com.google.android.gms.maps;

public class CameraUpdate {
}
