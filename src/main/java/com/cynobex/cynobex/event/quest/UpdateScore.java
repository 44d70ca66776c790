/*
 * Immutable event holding one integer score fixed at construction.
 */
package com.cynobex.cynobex.event.quest;

public class UpdateScore {
    private final int score;

    public UpdateScore(int score) {
        this.score = score;
    }

    public int getScore() {return score;}
}
