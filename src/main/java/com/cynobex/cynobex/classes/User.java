/*
 * Holds a user's name, email, password, numeric id and token as a Realm-stored object whose fields
 * Jackson maps to the JSON keys shown, plus one process-wide current user kept in a static field.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.cynobex.cynobex.util.ValidationFailedException;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.apache.commons.lang3.StringUtils;

public class User extends RealmObject {
    /**
     * Realm does not persist static fields, so the current user exists only in memory for the life
     * of the process.
     */
    private static User mCurrentUser;
    @JsonProperty("name")
    String mName;
    @JsonProperty("email")
    String mEmail;
    @JsonProperty("password")
    String mPassword;
    @JsonProperty("id")
    @PrimaryKey
    int mId;
    @JsonProperty("token")
    String mToken;

    /**
     * On the first call with nothing set, it creates and stores an empty User, so it never returns
     * null, unlike getmCurrentUser, which returns the field as is.
     */
    public static User getCurrentUser() {
        if (mCurrentUser == null)
            mCurrentUser = new User();
        return mCurrentUser;
    }

    public static void setCurrentUser(User user) {
        mCurrentUser = user;
    }

    public static User getmCurrentUser() {
        return mCurrentUser;
    }

    public static void setmCurrentUser(User mCurrentUser) {
        User.mCurrentUser = mCurrentUser;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getPassword() {
        return this.mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    /**
     * Accepts only ids of 1 or more and a name that is neither null nor empty; a name made only of
     * spaces passes, since isEmpty does not trim.
     */
    public void validate() {
        if (this.mId < 1)
            throw new ValidationFailedException("invalid user id");
        if (StringUtils.isEmpty(this.mName))
            throw new ValidationFailedException("invalid mName");
    }

    public String getEmail() {
        return mEmail;
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getmToken() {
        return mToken;
    }

    public void setmToken(String Token) {
        this.mToken = Token;
    }
}
