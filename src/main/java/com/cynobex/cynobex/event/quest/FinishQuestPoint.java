/*
 * Empty marker type with no state; only its class distinguishes it.
 */
package com.cynobex.cynobex.event.quest;

public class FinishQuestPoint {
}
