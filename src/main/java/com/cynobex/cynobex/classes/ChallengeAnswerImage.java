/*
 * Tracks one answer image file by its Realm primary key together with a pending flag; only mId
 * carries a JSON binding, and it has a getter but no setter.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChallengeAnswerImage extends RealmObject {

    @PrimaryKey
    @JsonProperty("id")
    long mId;

    String mFilename;

    boolean mPending;

    public ChallengeAnswerImage() {

    }

    public long getmId() {
        return mId;
    }

    public String getmFilename() {

        return mFilename;
    }

    public void setmFilename(String filename) {
        mFilename = filename;
    }

    public boolean ismPending() {

        return mPending;
    }

    public void setmPending(boolean mPending) {

        this.mPending = mPending;
    }
}
