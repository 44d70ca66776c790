/*
 * Holds two shared integer levels, LOW at 0 and HIGH at 10.
 */
package com.cynobex.cynobex.event;

public class SubscriberPriority {

    public static final int LOW = 0;
    public static final int HIGH = 10;

}
