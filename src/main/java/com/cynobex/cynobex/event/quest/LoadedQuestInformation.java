/*
 * Holds one success flag, set at construction and returned by isSuccesful().
 */
package com.cynobex.cynobex.event.quest;

public class LoadedQuestInformation {
    boolean succesful;

    public LoadedQuestInformation(boolean succesful) {
        this.succesful = succesful;
    }

    public boolean isSuccesful() {
        return succesful;
    }
}
