/*
 * Holds one success flag that, being package-visible and settable, can change after the event is
 * built.
 */
package com.cynobex.cynobex.event.quest;

public class DownloadedPackImage {

    boolean succesful;

    public DownloadedPackImage(boolean succesful) {
        this.succesful = succesful;
    }

    public boolean isSuccesful() {
        return succesful;
    }

    public void setSuccesful(boolean succesful) {
        this.succesful = succesful;
    }
}
