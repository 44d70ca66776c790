/*
 * Immutable bundle describing a challenge answer that includes a file. It holds a text answer,
 * coordinates, quest point and activity type ids, a validity flag and the file. Every field is set
 * once in the constructor and only read through getters. Lat and lon are boxed Doubles, so either
 * may be null. The File is stored as given; nothing here opens or reads it.
 */
package com.cynobex.cynobex.api.requests;

import java.io.File;

public class ChallengeAnswerImageRequest {
    private final String mTextAnswer;
    private final Double mLat;
    private final Double mLon;
    private final long quest_point_id;
    private final long activity_type;
    private final boolean is_valid;
    private  final File file;

    public ChallengeAnswerImageRequest(String textAnswer, Double lat, Double lon, long quest_point_id, long activity_type, boolean is_valid, File file) {
        mTextAnswer = textAnswer;
        mLat = lat;
        mLon = lon;
        this.quest_point_id = quest_point_id;
        this.activity_type = activity_type;
        this.is_valid = is_valid;
        this.file = file;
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

    public File getFile() {
        return file;
    }
}
