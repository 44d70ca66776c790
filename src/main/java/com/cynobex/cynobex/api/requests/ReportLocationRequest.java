package com.cynobex.cynobex.api.requests;

/**
 * Body of report: one position, in degrees.
 */
public class ReportLocationRequest {
    private final double latitude;
    private final double longitude;

    public ReportLocationRequest(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;
    }
}
