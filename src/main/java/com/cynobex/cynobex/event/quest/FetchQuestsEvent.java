/*
 * Immutable success flag paired with a reload flag; the one-argument constructor leaves reload
 * false, so only the two-argument form can signal a reload.
 */
package com.cynobex.cynobex.event.quest;

public class FetchQuestsEvent {
    private final boolean mSuccess;
    private boolean mReload = false;

    public FetchQuestsEvent(boolean success) {
        mSuccess = success;
    }

    public FetchQuestsEvent(boolean success, boolean reload) {
        mSuccess = success;
        mReload = reload;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public boolean ismReload() {
        return mReload;
    }
}
