/*
 * Field-less marker type; receiving an instance is its only information.
 */
package com.cynobex.cynobex.event.quest;

public class FetchingNewQuests {
}
