/*
 * Realm-persisted record of one quest image that Jackson fills from JSON through the annotated
 * keys, holding its source URL, local filename and a downloaded flag. The methods only read and
 * write these fields; nothing here fetches the file or changes the flag by itself.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class QuestImage extends RealmObject {
    public static final String COLUMN_ID = "id";
    public static final String TAG = QuestImage.class.getName();
    /**
     * Realm primary key, so the table holds at most one image per id.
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
     * The only field without a JSON annotation, so it has no explicit JSON key and is set in code
     * through setQuestModelContainer.
     */
    int questModelContainer;

    public QuestImage() {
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
    public int getQuestModelContainer() { return questModelContainer; }
    public void setQuestModelContainer(int QuestModelContainerInt) { questModelContainer = QuestModelContainerInt; }
    public boolean isDownloaded() { return mDownloaded; }
    public void setDownloaded(boolean downloaded) { mDownloaded = downloaded;}

}
