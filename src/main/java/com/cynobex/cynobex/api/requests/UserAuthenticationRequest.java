package com.cynobex.cynobex.api.requests;

/**
 * Body of api-token-auth/.
 */
public class UserAuthenticationRequest {
    private final String email;
    private final String password;

    public UserAuthenticationRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
