/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.ResultCallback.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so this stub gives the app the callback interface it implements.
 */
package com.google.android.gms.common.api;

/**
 * Receives the result of a call when it is ready.
 */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
