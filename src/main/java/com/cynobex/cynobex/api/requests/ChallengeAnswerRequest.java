/*
 * Body for ApiService.SendChallengeAnswer. It holds a text answer, coordinates, quest point and
 * activity type ids, a validity flag and a datetime string.
 */
package com.cynobex.cynobex.api.requests;

public class ChallengeAnswerRequest {
    private final String mTextAnswer;
    /**
     * Boxed Double, so a missing coordinate can be passed as null.
     */
    private final Double mLat;
    private final Double mLon;
    private final long quest_point_id;
    private final long activity_type;
    private final boolean is_valid;
    /**
     * Passed in as an already formatted string; nothing here parses it or checks its format.
     */
    private String datetime;

    public ChallengeAnswerRequest(String textAnswer, Double lat, Double lon, long quest_point_id, long activity_type, boolean is_valid, String dt) {
        mTextAnswer = textAnswer;
        mLat = lat;
        mLon = lon;
        this.quest_point_id = quest_point_id;
        this.activity_type = activity_type;
        this.is_valid = is_valid;
        this.datetime = dt;
    }

    public String getmTextAnswer() {
        return mTextAnswer;
    }

    public Double getmLat() {
        return mLat;
    }

    public Double getmLon() {
        return mLon;
    }

    public long getQuest_point_id() {
        return quest_point_id;
    }

    public long getActivity_type() {
        return activity_type;
    }

    public boolean is_valid() {
        return is_valid;
    }

    public String getDatetime() {
        return datetime;
    }
}
