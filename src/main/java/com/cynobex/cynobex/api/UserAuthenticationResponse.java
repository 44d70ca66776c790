package com.cynobex.cynobex.api;

import com.cynobex.cynobex.classes.User;

/**
 * Body of a successful api-token-auth/: the user record and a JWT without the "JWT " scheme.
 */
public class UserAuthenticationResponse {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
