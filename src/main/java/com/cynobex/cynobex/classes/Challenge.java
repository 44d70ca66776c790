/*
 * Holds one challenge as a Realm-persisted record that Jackson fills from JSON, with each field
 * bound to the JSON key named in its annotation rather than to its Java name. The numeric
 * activity_type is turned into a ChallengeType on demand, which decides the dialog class and the
 * image and option flags for this challenge.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Challenge extends RealmObject {

    @PrimaryKey
    @JsonProperty("id")
    long mId;

    @JsonProperty("name")
    String mName;

    @JsonProperty("question")
    String mQuestion;

    @JsonProperty("points")
    int mPoints;

    /**
     * Read from the JSON key "point", not "quest_point_id", and this class has no getter or setter
     * for it.
     */
    @JsonProperty("point")
    long quest_point_id;

    @JsonProperty("image")
    String mImage;

    @JsonProperty("activity_type")
    int activity_type;

    public Challenge() {
    }


    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmQuestion() {
        return mQuestion;
    }

    public void setmQuestion(String mQuestion) {
        this.mQuestion = mQuestion;
    }

    public int getmPoints() {
        return mPoints;
    }

    public void setmPoints(int mPoints) {
        this.mPoints = mPoints;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activty_type) {
        this.activity_type = activty_type;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    /**
     * Recomputed on each call from activity_type; a code outside 10 to 15, such as the default 0
     * on a new object, yields NONE.
     */
    public ChallengeType getChallengeType() {
        return ChallengeType.GetChallengeType(activity_type);
    }
}
