/*
 * Stand-in for Google Play services' com.google.android.gms.maps.model.LatLng.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so the app's calls are served by this small stub instead. Only what the app uses:
 * the (latitude, longitude) constructor and the two public fields.
 */
package com.google.android.gms.maps.model;

/**
 * An immutable pair of coordinates in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
