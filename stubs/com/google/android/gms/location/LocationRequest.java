/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationRequest.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so this is a plain holder of the request settings the app sets. The stand-in
 * FusedLocationProviderClient passes the fastest interval and the smallest displacement on to
 * Android's LocationManager as its minimum time and distance between fixes.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval;
    private float smallestDisplacement;

    public LocationRequest() {
    }

    /**
     * Desired time between fixes, in milliseconds.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /**
     * Shortest time between fixes delivered to this request, in milliseconds.
     */
    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    /**
     * Smallest distance in metres between delivered fixes.
     */
    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    /**
     * LocationManager has no priorities; the stand-in always asks it for GPS fixes.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    long fastestInterval() {
        return Math.min(fastestInterval, interval);
    }

    float smallestDisplacement() {
        return smallestDisplacement;
    }
}
