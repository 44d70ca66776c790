/*
 * Carries the token string returned by the api-token-refresh call.
 */
package com.cynobex.cynobex.api;

public class RefreshTokenResponse {
    public String token;
}
