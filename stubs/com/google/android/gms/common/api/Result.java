/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Result.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric, so this stub gives the app the result type its ResultCallback is bounded by.
 */
package com.google.android.gms.common.api;

/**
 * The outcome of a call: at least a status.
 */
public interface Result {
    Status getStatus();
}
