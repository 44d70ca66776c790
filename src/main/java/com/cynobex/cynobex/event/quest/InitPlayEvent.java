/*
 * Immutable event holding one flag fixed at construction, read via isPlaying().
 */
package com.cynobex.cynobex.event.quest;

public class InitPlayEvent {
    private final boolean mIsPlaying;

    public InitPlayEvent(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }
}
