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

    private static final long DEFAULT_INTERVAL = 60 * 60 * 1000;

    private long interval = DEFAULT_INTERVAL;
    private long fastestInterval = DEFAULT_INTERVAL / 6;
    private boolean fastestIntervalSet;
    private float smallestDisplacement;
    // The documented default is balanced power accuracy (102).
    private int priority = 102;

    public LocationRequest() {
    }

    /**
     * Desired time between fixes, in milliseconds. Unless a fastest interval was set explicitly,
     * it follows at one sixth of this.
     */
    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        interval = millis;
        if (!fastestIntervalSet) {
            fastestInterval = millis / 6;
        }
        return this;
    }

    /**
     * Shortest time between fixes delivered to this request, in milliseconds.
     */
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        fastestInterval = millis;
        fastestIntervalSet = true;
        return this;
    }

    /**
     * Smallest distance in metres between delivered fixes.
     */
    public LocationRequest setSmallestDisplacement(float meters) {
        if (meters < 0) {
            throw new IllegalArgumentException("invalid displacement: " + meters);
        }
        smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    long interval() {
        return interval;
    }

    long fastestInterval() {
        return Math.min(fastestInterval, interval);
    }

    float smallestDisplacement() {
        return smallestDisplacement;
    }

    @Override
    public String toString() {
        return "LocationRequest{priority=" + priority + ", interval=" + interval
                + "ms, fastest=" + fastestInterval + "ms, displacement=" + smallestDisplacement + "m}";
    }
}
