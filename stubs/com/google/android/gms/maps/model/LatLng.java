/*
 * Stand-in for Google Play services' com.google.android.gms.maps.model.LatLng.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so the app's calls are served by this small stub instead. Only what the app uses:
 * the (latitude, longitude) constructor and the two public fields.
 */
package com.google.android.gms.maps.model;

/**
 * An immutable pair of coordinates in degrees. Latitude is clamped to [-90, 90] and longitude is
 * wrapped into [-180, 180), as the Maps SDK documents for its own type.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        if (longitude >= -180.0 && longitude < 180.0) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(latitude);
        long lon = Double.doubleToLongBits(longitude);
        return 31 * (int) (lat ^ (lat >>> 32)) + (int) (lon ^ (lon >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
