/*
 * Immutable event carrying the QuestPoint passed to its constructor, returned unchanged by
 * getDoneQuestPoint().
 */
package com.cynobex.cynobex.event.quest;

import com.cynobex.cynobex.classes.QuestPoint;

public class DoneQuestPointEvent {

    private final QuestPoint doneQuestPoint;

    public QuestPoint getDoneQuestPoint() {
        return doneQuestPoint;
    }

    public DoneQuestPointEvent(QuestPoint qp) {
        doneQuestPoint = qp;
    }
}
