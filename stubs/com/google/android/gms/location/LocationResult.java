/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationResult.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so this is a plain value type: the fixes handed to a LocationCallback at once,
 * oldest first.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public List<Location> getLocations() {
        return locations;
    }
}
