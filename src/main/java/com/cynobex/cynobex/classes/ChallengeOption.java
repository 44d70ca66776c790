/*
 * Holds one option of a challenge as a Realm record read from JSON, keyed by its own id and tied
 * to a challenge by a plain numeric id.
 */
package com.cynobex.cynobex.classes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChallengeOption extends RealmObject {

    @PrimaryKey
    @JsonProperty("id")
    long mId;

    /**
     * Comes from the JSON key "challenge" as a bare id, not a Realm link, so reaching the
     * Challenge means querying Challenge by mId.
     */
    @JsonProperty("challenge")
    long challenge_id;

    @JsonProperty("option")
    String option;

    @JsonProperty("order")
    int order;

    @JsonProperty("is_correct")
    boolean correct;

    public ChallengeOption() {

    }

    public long getId() {
        return mId;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    /**
     * Named challenge_id() rather than getChallengeId(), so bean-style tools do not treat it as a
     * getter.
     */
    public long challenge_id() {
        return challenge_id;
    }

    public void setChallengeId(long challenge_id) {
        this.challenge_id = challenge_id;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
