/*
 * Part of the stand-in for Google Play services' location API (see FusedLocationProviderApi).
 * Play services runs as a separate app on a phone and nothing answers it under Robolectric, so
 * the last location comes from Android's LocationManager (GPS provider), which a test sets with
 * ShadowLocationManager.setLastKnownLocation or simulateLocation.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

final class LocationManagerFusedApi implements FusedLocationProviderApi {

    @Override
    public Location getLastLocation(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        Context context = client.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
