/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationCallback.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric. The app subclasses this to receive fixes from the stand-in
 * FusedLocationProviderClient.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    /**
     * Called with each batch of new fixes. Does nothing unless overridden.
     */
    public void onLocationResult(LocationResult result) {
    }
}
