/*
 * Immutable event carrying one Quest, returned unchanged by getQ().
 */
package com.cynobex.cynobex.event.quest;

import com.cynobex.cynobex.classes.Quest;

public class SelectQuestEvent {
    private final Quest q;

    public Quest getQ() {
        return q;
    }

    public SelectQuestEvent(Quest q) {
        this.q = q;
    }
}
