/*
 * Realm-persisted record that a quest point was reached, holding where it happened, the points
 * earned and a timestamp, with Jackson annotations that name the JSON keys used when it is written
 * out or read in. The four-argument constructor builds a complete record and stamps the time; the
 * setters change single fields after that.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class QuestPointReach extends RealmObject {

    /**
     * Unlike the other constants this one is not final, so any code can reassign it.
     */
    public static String TAG = QuestPointReach.class.getName();
    public static final String COLUMN_ID = "id";

    /**
     * The point id is the primary key, so Realm stores at most one reach per quest point.
     */
    @PrimaryKey
    @JsonProperty("quest_point_id")
    long quest_point_id;

    @JsonProperty("pub_date")
    Date pub_date;

    @JsonProperty("latitude")
    double mLatitude;

    @JsonProperty("longitude")
    double mLongitude;

    @JsonProperty("points")
    int points;

    public QuestPointReach() {
        super();
    }

    public QuestPointReach(final long quest_point_id, double latitude, double longitude, int points) {
        super();
        this.quest_point_id = quest_point_id;
        // Takes the current time when the object is built, not when it is saved or sent; no setter
        // changes it later.
        this.pub_date = new Date();
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.points = points;
    }

    public long QuestPointID() {
        return quest_point_id;
    }

    public void setQuestPoint(long quest_point_id) {
        this.quest_point_id = quest_point_id;
    }

    public Date pub_date() {
        return pub_date;
    }

    /**
     * The accessors use short names such as lat and lon instead of get prefixes, while the setters
     * keep the set prefix.
     */
    public double lat() {
        return mLatitude;
    }

    public void setLat(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double lon() {
        return mLongitude;
    }

    public void setLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public int points() { return points; }

    public void setPoints(int points) {
        this.points = points;
    }
}
