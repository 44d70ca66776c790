package com.cynobex.cynobex.api;

import com.cynobex.cynobex.classes.User;

/**
 * Body of sign_up: the new user and a JWT. The user is null when the email is already registered.
 */
public class UserSignUpResponse {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
