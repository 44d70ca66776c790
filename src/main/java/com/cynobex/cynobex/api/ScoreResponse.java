package com.cynobex.cynobex.api;

/**
 * Reply to score, score/qp and score/challenge: the player's score for the quest.
 */
public class ScoreResponse {
    private int score;

    public int getScore() {
        return score;
    }
}
