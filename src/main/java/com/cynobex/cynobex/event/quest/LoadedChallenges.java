/*
 * Pairs a success flag with a message string, both set at construction and returned by getters;
 * neither has a setter.
 */
package com.cynobex.cynobex.event.quest;

public class LoadedChallenges {

    boolean succesful;
    String message;

    public LoadedChallenges(boolean succesful, String message) {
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
