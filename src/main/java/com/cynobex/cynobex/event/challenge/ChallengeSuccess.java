/*
 * Immutable event reporting a challenge outcome: a success flag plus the quest point and challenge
 * it concerns. All three values are fixed at construction, and the flag is kept independently of
 * whether either reference is null.
 */
package com.cynobex.cynobex.event.challenge;

import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.QuestPoint;

public class ChallengeSuccess {
    private final boolean isSuccess;
    private final QuestPoint qp;
    private final Challenge challenge;

    public ChallengeSuccess(boolean isChallengeSuccess, QuestPoint qp, Challenge challenge) {
        this.isSuccess = isChallengeSuccess;
        this.qp = qp;
        this.challenge = challenge;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public QuestPoint getQp() {
        return qp;
    }

    public Challenge getChallenge() {
        return challenge;
    }
}
