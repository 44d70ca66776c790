/*
 * Field-less event type whose only information is its class itself.
 */
package com.cynobex.cynobex.event.challenge;

public class CloseChallenge {
}
