/*
 * Holds one success flag, fixed at construction and returned by isSuccesful().
 */
package com.cynobex.cynobex.event.quest;

public class QuestUnlockedEvent {
    boolean succesful;

    public QuestUnlockedEvent(boolean succesful) {
        this.succesful = succesful;
    }

    public boolean isSuccesful() {
        return succesful;
    }
}
