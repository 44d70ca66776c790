/*
 * Body for ApiService.scoreQP. It carries a quest point id, a datetime string, coordinates, a
 * challenge id and a validity flag. challenge_id and is_valid have no getters and are set only
 * through the constructor.
 */
package com.cynobex.cynobex.api.requests;

public class ScoreQPRequest {
    int quest_point;
    double latitude;
    double longitude;
    String datetime;
    long challenge_id;
    boolean is_valid;


    /**
     * The datetime parameter comes before the coordinates, unlike the field order. Arguments must
     * therefore go in as quest point, datetime, latitude, longitude, challenge id, validity.
     */
    public ScoreQPRequest(int quest_point, String dt, double latitude, double longitude, long challenge_id, boolean is_valid) {
        this.quest_point = quest_point;
        this.datetime = dt;
        this.latitude = latitude;
        this.longitude = longitude;
        this.challenge_id = challenge_id;
        this.is_valid = is_valid;
    }

    public int getQuest_point() {
        return quest_point;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDatetime() {
        return datetime;
    }

}
