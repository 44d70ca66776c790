/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Status.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so this stub is a plain value type: a status code and, optionally, a PendingIntent
 * that resolves the problem. The app reads the code and starts the resolution.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class Status {

    private final int statusCode;
    private final PendingIntent resolution;

    public Status(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Starts the resolution's intent for a result delivered to the activity's onActivityResult
     * under requestCode. Does nothing when this status carries no resolution.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (resolution == null) {
            return;
        }
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
