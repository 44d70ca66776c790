/*
 * Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient.
 * On a phone the fused provider lives in the separate Play services app; under Robolectric nothing
 * would answer and no fix would ever arrive. This stand-in takes its fixes from Android's
 * LocationManager (GPS provider) instead, so a run or test feeds positions the way Robolectric
 * feeds a device's GPS (ShadowLocationManager.simulateLocation).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Delivers GPS fixes to the callback on the given looper (the caller's looper when null).
     * Fixes closer together than the request's fastest interval (by Location.getTime()) or its
     * smallest displacement are not delivered. Requesting again with the same callback replaces
     * the earlier request.
     */
    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback,
                                       Looper looper) {
        LocationManager manager = locationManager();
        synchronized (listeners) {
            LocationListener previous = listeners.remove(callback);
            if (previous != null) {
                manager.removeUpdates(previous);
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(
                            new LocationResult(Collections.singletonList(location)));
                }
            };
            listeners.put(callback, listener);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    request.fastestInterval(), request.smallestDisplacement(), listener,
                    looper != null ? looper : Looper.myLooper());
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
