/*
 * Realm-persisted map image record with the same fields, JSON keys and accessors as the quest
 * image class, kept as its own Realm table. Jackson binds id, mUrl, mFilename and mDownloaded from
 * JSON; the container number is set separately in code, and no method here downloads anything or
 * flips the flag.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class QuestImageMap extends RealmObject {
    public static final String COLUMN_ID = "id";
    public static final String TAG = QuestImageMap.class.getName();
    /**
     * Primary key: Realm allows only one map image row per id, independent of ids used by the
     * other image tables.
     */
    @PrimaryKey
    @JsonProperty("id")
    long mId;
    @JsonProperty("mUrl")
    String mUrl;
    @JsonProperty("mFilename")
    String mFilename;
    @JsonProperty("mDownloaded")
    boolean mDownloaded;
    /**
     * Has no JSON annotation, so it is not read under an explicit JSON key and must be assigned
     * through setQuestModelContainer.
     */
    int questModelContainer;

    public QuestImageMap() {
        super();
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String murl) {
        mUrl = murl;
    }

    public String getmFilename() {
        return mFilename;
    }

    public void setmFilename(String mfilename) {
        mFilename = mfilename;
    }

    public boolean isDownloaded() {
        return mDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        mDownloaded = downloaded;
    }

    public int getQuestModelContainer() {
        return questModelContainer;
    }

    public void setQuestModelContainer(int QuestModelContainerInt) {
        questModelContainer = QuestModelContainerInt;
    }
}
