/*
 * Carries a success flag and a message string, both given to the constructor and exposed through
 * plain getters.
 */
package com.cynobex.cynobex.event.quest;

public class LoadedChallengesPoints {

    boolean succesful;
    String message;

    public LoadedChallengesPoints(boolean succesful, String message) {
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
