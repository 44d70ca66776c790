/*
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric. The app only names this type in its OnConnectionFailedListener; the stand-in's
 * client never fails to connect, so this is a plain value type carrying an error code.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
