/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Api.
 * Play services runs as a separate app on a phone and its client libraries cannot work under
 * Robolectric. The app only passes LocationServices.API to GoogleApiClient.Builder.addApi, so this
 * is an empty token.
 */
package com.google.android.gms.common.api;

public final class Api {
}
