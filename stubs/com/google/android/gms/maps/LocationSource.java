/*
 * Stand-in for Google Play services' com.google.android.gms.maps.LocationSource.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so this stub gives the app the interface it implements and nothing more.
 */
package com.google.android.gms.maps;

import android.location.Location;

/**
 * Something that supplies locations to a listener between activate and deactivate.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /**
     * Receives each location the source supplies.
     */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
