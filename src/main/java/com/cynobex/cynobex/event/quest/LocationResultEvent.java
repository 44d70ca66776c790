/*
 * Pairs an integer type code with a LocationSettingsResult from Google Play services; both are
 * fixed at construction, and the meaning of the type code is left to whoever reads the event.
 */
package com.cynobex.cynobex.event.quest;

import com.google.android.gms.location.LocationSettingsResult;

public class LocationResultEvent {
    private final int type;
    private final LocationSettingsResult locationSettingsResult;

    public LocationResultEvent(int type, LocationSettingsResult locationSettingsResult) {
        this.type = type;
        this.locationSettingsResult = locationSettingsResult;
    }

    public int getType() {
        return type;
    }

    public LocationSettingsResult getLocationSettingsResult() {
        return locationSettingsResult;
    }
}
