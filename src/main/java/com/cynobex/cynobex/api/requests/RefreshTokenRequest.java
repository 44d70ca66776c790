package com.cynobex.cynobex.api.requests;

/**
 * Body of api-token-refresh/. The token goes without the "JWT " scheme.
 */
public class RefreshTokenRequest {
    private final String token;

    public RefreshTokenRequest(String token) {
        this.token = token;
    }
}
