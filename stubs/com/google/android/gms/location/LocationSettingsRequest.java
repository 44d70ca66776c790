/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric. The app only declares fields of this type and never builds one, so the stand-in
 * is the bare type.
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }
}
