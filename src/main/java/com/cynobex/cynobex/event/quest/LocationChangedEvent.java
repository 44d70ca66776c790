/*
 * Immutable event wrapping one LatLng position, passed at construction and returned unchanged by
 * getLocation().
 */
package com.cynobex.cynobex.event.quest;

import com.google.android.gms.maps.model.LatLng;

public class LocationChangedEvent {
    private final LatLng location;
    public LocationChangedEvent(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
