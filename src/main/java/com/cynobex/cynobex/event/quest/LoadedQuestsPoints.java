/*
 * Bundles a success flag with a message string; both come from the constructor and have getters
 * but no setters.
 */
package com.cynobex.cynobex.event.quest;

public class LoadedQuestsPoints {

    boolean succesful;
    String message;

    public LoadedQuestsPoints(boolean succesful, String message) {
        this.succesful = succesful;
        this.message = message;
    }

    public boolean isSuccesful() {
        return succesful;
    }

    public String getMessage() {
        return message;
    }
}
