/*
 * Realm record that marks whether a quest point is done, keyed by the point's id and storing the
 * flag as an int.
 */
package com.cynobex.cynobex.classes;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class QuestPointDone extends RealmObject {

    /**
     * Primary key, so each quest point has at most one done row.
     */
    @PrimaryKey
    long quest_point_id;

    int done;

    public QuestPointDone() {
        super();
    }

    public QuestPointDone(long quest_point_id, int done) {
        super();
        this.quest_point_id = quest_point_id;
        this.done = done;

    }

    public long getQuest_point_id() {
        return quest_point_id;
    }

    public void setQuest_point_id(long quest_point_id) {
        this.quest_point_id = quest_point_id;
    }

    /**
     * Returns the raw int, not a boolean; callers compare it themselves.
     */
    public int isDone() {

        return this.done;
    }

    public void setDone(int done) {
        this.done = done;
    }
}
