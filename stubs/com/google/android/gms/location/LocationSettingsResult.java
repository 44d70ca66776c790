/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsResult.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so this is a plain value type: the status of a location settings check.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {

    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
