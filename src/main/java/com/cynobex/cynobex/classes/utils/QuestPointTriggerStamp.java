/*
 * Records one trigger event for a quest point: its id, the time it happened, a distance and a
 * numeric trigger type, each set once in the constructor and read through getters.
 */
package com.cynobex.cynobex.classes.utils;

public class QuestPointTriggerStamp {
    long qp_id;
    long timestamp;
    double distance;
    int trigger_type;

    public QuestPointTriggerStamp(long qp_id, long timestamp, double distance, int trigger_type) {
        this.qp_id = qp_id;
        this.timestamp = timestamp;
        this.distance = distance;
        this.trigger_type = trigger_type;
    }

    public long getQp_id() {
        return qp_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getDistance() {
        return distance;
    }

    public int getTrigger_type() {
        return trigger_type;
    }
}
