/*
 * Records the answer to one quest point as a Realm record that Jackson can serialize, with an
 * optional text answer, file name and coordinates plus points and a validity flag. The pending
 * flag stays local: @JsonIgnore keeps it out of JSON, and isPending/setPending and
 * ismPending/setmPending both read and write the same mPending field.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChallengeAnswer extends RealmObject {

    /**
     * As the primary key, it allows at most one stored answer per quest point.
     */
    @PrimaryKey
    @JsonProperty(value = "quest_point_id")
    long quest_point_id;

    @JsonProperty(value = "filename")
    String filename;

    @JsonProperty(value = "mTextAnswer")
    String mTextAnswer;

    /**
     * Boxed Double so a missing location can stay null rather than 0.0; callers must check for
     * null before unboxing.
     */
    @JsonProperty(value = "mLat")
    Double mLat;

    @JsonProperty(value = "mLon")
    Double mLon;

    @JsonIgnore
    boolean mPending;

    @JsonProperty(value = "pub_date")
    long pub_date;

    @JsonProperty(value = "points")
    int points;

    @JsonProperty(value = "challenge_id")
    long challenge_id;

    /**
     * Kept as long here while Challenge holds the same code as an int, so copying from here into
     * Challenge needs a cast.
     */
    @JsonProperty(value = "activity_type")
    long activity_type;

    @JsonProperty(value = "is_valid")
    boolean is_valid;

    public static final String TAG = ChallengeAnswer.class.getName();

    public ChallengeAnswer() {

    }

    public boolean isPending() {
        return mPending;
    }

    public void setPending(boolean pending) {
        mPending = pending;
    }

    public String getFilename() {

        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getmTextAnswer() {
        return this.mTextAnswer;
    }

    public void setmTextAnswer(String mTextAnswer) {
        this.mTextAnswer = mTextAnswer;
    }

    public Double getmLat() {
        return mLat;
    }

    public void setmLat(Double mLat) {
        this.mLat = mLat;
    }

    public Double getmLon() {
        return mLon;
    }

    public void setmLon(Double mLon) {
        this.mLon = mLon;
    }

    public boolean ismPending() {
        return this.mPending;
    }

    public void setmPending(boolean mPending) {
        this.mPending = mPending;
    }

    public long getQuest_point_id() {
        return quest_point_id;
    }

    public void setQuest_point_id(long quest_point_id) {
        this.quest_point_id = quest_point_id;
    }

    public long getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(long activity_type) {
        this.activity_type = activity_type;
    }

    public long getChallenge_id() {
        return challenge_id;
    }

    public void setChallenge_id(long challenge_id) {
        this.challenge_id = challenge_id;
    }

    public boolean is_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    /**
     * Points has only a setter; within this class it is read back only through Jackson
     * serialization of the annotated field.
     */
    public void setPoints(int points) {
        this.points = points;
    }
}
