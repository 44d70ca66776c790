/*
 * Keeps an in-memory list of trigger stamps in the order they were added, duplicates included.
 * Stamps can be removed by quest point id, cleared all at once, or searched for the latest one
 * matching an id and trigger type.
 */
package com.cynobex.cynobex.classes.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class TriggerQuestPoints {
    ArrayList<QuestPointTriggerStamp> trigger_stamp;

    public TriggerQuestPoints(long qp_id, long timestamp, double distance, int trigger_type) {
        trigger_stamp = new ArrayList<>();
        trigger_stamp.add(new QuestPointTriggerStamp(qp_id, timestamp, distance, trigger_type));
    }

    public TriggerQuestPoints() {
        trigger_stamp = new ArrayList<>();
        trigger_stamp = new ArrayList<>();
    }

    public void add(long qp_id, long timestamp, double distance, int trigger_type) {
        trigger_stamp.add(new QuestPointTriggerStamp(qp_id, timestamp, distance, trigger_type));
    }

    /**
     * Matches are gathered into a separate list and removed afterwards, because removing from
     * trigger_stamp while this iterator walks it would throw ConcurrentModificationException.
     */
    public void remove(long qp_id) {
        ArrayList<QuestPointTriggerStamp> items = new ArrayList<>();
        Iterator ir = trigger_stamp.iterator();

        while (ir.hasNext()) {
            QuestPointTriggerStamp item = (QuestPointTriggerStamp) ir.next();
            if (item.getQp_id() == qp_id)
                items.add(item);
        }
        if (items.size() > 0)
            trigger_stamp.removeAll(items);
    }

    public void removeall() {
        trigger_stamp.clear();
    }

    // Returns the most recent stamp for the quest point and trigger type, or null.
    public QuestPointTriggerStamp get(long qp_id, int trigger_type) {
        ArrayList<QuestPointTriggerStamp> items = new ArrayList<>();
        long timestamp = 0;
        Iterator ir = trigger_stamp.iterator();

        while (ir.hasNext()) {
            QuestPointTriggerStamp item = (QuestPointTriggerStamp) ir.next();
            if (item.getQp_id() == qp_id && trigger_type == item.getTrigger_type()) {
                // A stamp is added only when it beats the highest timestamp seen so far, so the
                // last one added holds the maximum. On a tie, the earlier stamp is kept, and
                // stamps with a timestamp of 0 or less are never returned. For timestamps 5, 9, 7,
                // items becomes [5, 9] and the stamp with 9 is returned.
                if (item.getTimestamp() > timestamp) {
                    timestamp = item.getTimestamp();
                    items.add(item);
                }
            }
        }

        if (items.size() > 0)
            return items.get(items.size() - 1);

        return null;

    }

}
