/*
 * Holds one quest as a Realm record parsed from JSON: a name, a description, two image references
 * and a start and end time. mPoints and unlock carry no JSON binding and are the only fields with
 * setters, so their values come from code that runs after parsing rather than from the JSON.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

public class Quest extends RealmObject {

    public static final String COLUMN_ID = "id";
    @JsonProperty("id")
    long mId;

    @JsonProperty("name")
    String name;

    @JsonProperty("description")
    String description;

    @JsonProperty("image")
    String image;

    @JsonProperty("imageMap")
    String imageMap;

    /**
     * Start and end times are kept as plain longs; this class does not check that the start comes
     * before the end.
     */
    @JsonProperty("start_time")
    long start_time;

    @JsonProperty("end_time")
    long end_time;

    long mPoints;
    boolean unlock;


    public static final String COLUMN_QUEST_INFO = "mQuestInfo";

    public Quest() {
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getImageMap() {
        return imageMap;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getPoints() {
        return mPoints;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setPoints(long points) {
        this.mPoints = points;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
