/*
 * Immutable event holding one flag, set at construction and read through isPlaying().
 */
package com.cynobex.cynobex.event.quest;

public class CompassLocationEvent {
    private final boolean mIsPlaying;

    public CompassLocationEvent(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }
}
