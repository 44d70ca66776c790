/*
 * Holds one answer choice of a multiple-choice challenge as a Realm record built from JSON, with
 * its text, display order and whether it is the correct choice.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChallengeAnswerOption extends RealmObject {

    @PrimaryKey
    @JsonProperty("id")
    long mId;

    int challengeAnswerModelContainer;

    @JsonProperty("option")
    String mOption;

    /**
     * Order value as received; this class does not sort options by it.
     */
    @JsonProperty("order")
    int mOrder;

    @JsonProperty("is_correct")
    boolean mIsCorrect;

    public ChallengeAnswerOption() {

    }

    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public String getmOption() {
        return mOption;
    }

    public void setmOption(String mOption) {
        this.mOption = mOption;
    }

    public int getmOrder() {
        return mOrder;
    }

    public void setmOrder(int mOrder) {
        this.mOrder = mOrder;
    }

    public boolean ismIsCorrect() {
        return mIsCorrect;
    }

    public void setmIsCorrect(boolean mIsCorrect) {
        this.mIsCorrect = mIsCorrect;
    }

    public int getChallengeAnswerModelContainer() {
        return challengeAnswerModelContainer;
    }

    public void setChallengeAnswerModelContainer(int challengeAnswerModelContainer) {
        this.challengeAnswerModelContainer = challengeAnswerModelContainer;
    }
}
