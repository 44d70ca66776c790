/*
 * Immutable event carrying the QuestPoint given at construction, returned unchanged by getQp().
 */
package com.cynobex.cynobex.event.quest;

import com.cynobex.cynobex.classes.QuestPoint;

public class SelectQuestPointEvent {

    private final QuestPoint qp;


    public QuestPoint getQp() {
        return qp;
    }



    public SelectQuestPointEvent(QuestPoint qp) {
        this.qp = qp;

    }
}
