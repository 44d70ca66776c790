/*
 * Realm-persisted image belonging to a quest point, read from JSON with the same keys as the quest
 * image class. It holds the URL, local filename and downloaded flag, plus an int container number
 * that is set in code, not from JSON. The methods only get and set these fields.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class QuestPointImage extends RealmObject {
    public static final String COLUMN_ID = "id";
    public static final String TAG = QuestPointImage.class.getName();
    /**
     * Primary key, so Realm keeps at most one quest point image per id.
     */
    @PrimaryKey @JsonProperty("id")
    long mId;
    @JsonProperty("mUrl")
    String mUrl;
    @JsonProperty("mFilename")
    String mFilename;
    @JsonProperty("mDownloaded")
    boolean mDownloaded;
    /**
     * Not annotated for JSON, so it has no explicit JSON key and is filled through
     * setQuestpointModelContainer.
     */
    int questpointModelContainer;

    public QuestPointImage() {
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
    public String getmFilename() { return mFilename; }
    public void setmFilename(String mfilename) {
        mFilename = mfilename;
    }
    public int getQuestpointModelContainer() { return questpointModelContainer; }
    public void setQuestpointModelContainer(int QuestpointModelContainerInt) { questpointModelContainer = QuestpointModelContainerInt; }
    public boolean isDownloaded() { return mDownloaded; }
    public void setDownloaded(boolean downloaded) { mDownloaded = downloaded;}

}
