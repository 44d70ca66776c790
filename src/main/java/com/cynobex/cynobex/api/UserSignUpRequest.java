package com.cynobex.cynobex.api;

import com.cynobex.cynobex.classes.User;

/**
 * Body of sign_up. Name, email and password are copied out of the user when it is built, so the
 * Realm object itself is never serialized.
 */
public class UserSignUpRequest {
    private final String name;
    private final String email;
    private final String password;

    public UserSignUpRequest(User user) {
        this.name = user.getName();
        this.email = user.getEmail();
        this.password = user.getPassword();
    }
}
