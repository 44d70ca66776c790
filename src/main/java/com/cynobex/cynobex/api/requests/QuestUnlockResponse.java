/*
 * One element of the list getQuestsUnlocked returns: a quest id paired with a points value.
 */
package com.cynobex.cynobex.api.requests;

public class QuestUnlockResponse {
    long points;
    long quest_id;

    public long getPoints() {
        return points;
    }

    public long getQuest_id() {
        return quest_id;
    }

}
