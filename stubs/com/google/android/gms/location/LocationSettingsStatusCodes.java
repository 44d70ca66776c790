/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsStatusCodes.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric. The app switches on these codes; the values are the documented ones.
 */
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
