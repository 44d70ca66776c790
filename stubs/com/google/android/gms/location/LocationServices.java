/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices.
 * Play services runs as a separate app on a phone and nothing answers it under Robolectric, so
 * the entry points here hand out stand-ins that read Android's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    /** Token passed to GoogleApiClient.Builder.addApi. */
    public static final Api API = new Api();

    /** Last-location access through a connected GoogleApiClient. */
    public static final FusedLocationProviderApi FusedLocationApi = new LocationManagerFusedApi();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
