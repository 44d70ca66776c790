package com.cynobex.cynobex.api;

/**
 * Reply to a location report. Callers only check the HTTP status, so no key of the body is kept.
 */
public class ReportLocationUpdateResponse {

    public ReportLocationUpdateResponse() {
    }
}
