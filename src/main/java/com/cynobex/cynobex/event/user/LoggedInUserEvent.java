/*
 * Immutable event pairing a User with a token string, both fixed at construction; the token is
 * read through geToken().
 */
package com.cynobex.cynobex.event.user;

import com.cynobex.cynobex.classes.User;

public class LoggedInUserEvent {
    private final User mUser;
    private final String mToken;

    public LoggedInUserEvent(User user, String token) {
        mUser = user;
        mToken = token;
    }

    public User getUser() {
        return mUser;
    }

    public String geToken() {
        return mToken;
    }
}
