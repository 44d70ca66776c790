/*
 * Holds a score and a success flag; built with only a score, isSuccesful() returns the default
 * false.
 */
package com.cynobex.cynobex.event.quest;

public class GetScoreEvent {
    int score;
    boolean succesful;

    public GetScoreEvent(int score) {
        this.score = score;
    }

    public GetScoreEvent(int score, boolean succesful) {
        this.score = score;
        this.succesful = succesful;
    }

    public int getScore() {
        return score;
    }

    public boolean isSuccesful() {
        return succesful;
    }
}
