/*
 * Describes one challenge image as a Realm record: the URL it is fetched from, the local file name
 * and whether it has been downloaded. Unlike most classes here it has no @PrimaryKey, so Realm
 * does not stop several rows from sharing the same id.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

public class ChallengeImage extends RealmObject {

    @JsonProperty(value = "id")
    long mId;
    public static final String COLUMN_ID = "id";

    @JsonProperty(value = "mUrl")
    String mUrl;

    @JsonProperty(value = "mFilename")
    String mFilename;

    /**
     * Starts false on a new object and changes only through setDownloaded or JSON input.
     */
    @JsonProperty(value = "mDownloaded")
    boolean mDownloaded;

    public static final String TAG = ChallengeImage.class.getName();

    /**
     * No JSON annotation; defaults to 0 until setChallengeModelContainer is called.
     */
    int challengeModelContainer;

    public ChallengeImage(){

    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getmFilename() {
        return mFilename;
    }

    public void setmFilename(String mFilename) {
        this.mFilename = mFilename;
    }

    public boolean isDownloaded() {
        return mDownloaded;
    }

    public void setDownloaded(boolean mDownloaded) {
        this.mDownloaded = mDownloaded;
    }

    public int getChallengeModelContainer() {
        return challengeModelContainer;
    }

    public void setChallengeModelContainer(int challengeModelContainer) {
        this.challengeModelContainer = challengeModelContainer;
    }
}
