/*
 * Immutable event holding one success flag set at construction, read via isSuccess().
 */
package com.cynobex.cynobex.event.quest;

public class RequestCodeEvent {
    private final boolean mSuccess;

    public RequestCodeEvent(boolean success) {
        mSuccess = success;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
