/*
 * Body for ApiService.getScore, naming the single quest to score by its int id.
 */
package com.cynobex.cynobex.api.requests;

public class ScoreRequest {
    int quest_id;


    public ScoreRequest(int quest_id) {
        this.quest_id = quest_id;
    }

    public int getQuest_id() {
        return quest_id;
    }

}
