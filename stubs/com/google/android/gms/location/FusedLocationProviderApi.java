/*
 * Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi
 * (the older GoogleApiClient-based entry point, reached as LocationServices.FusedLocationApi).
 * Play services runs as a separate app on a phone and nothing answers it under Robolectric; the
 * stand-in implementation reads Android's LocationManager instead.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    /**
     * The most recent known fix, or null when there is none. The client must be connected.
     */
    Location getLastLocation(GoogleApiClient client);
}
