/*
 * Carries a processed count out of a total and turns them into a whole percentage.
 */
package com.cynobex.cynobex.event.quest;

public class PostProgressEvent {
    int total;
    int num_processed;

    public PostProgressEvent(int total, int num_processed) {
        this.total = total;
        this.num_processed = num_processed;
    }

    public int progress() {
        // Divides in double, then truncates toward zero: 3 of 8 gives 37.5, returned as 37.
        double percent = (((double) num_processed / total) ) * 100;
        return (int) percent;
    }

    public int getTotal() {
        return total;
    }

    public int getNum_processed() {
        return num_processed;
    }
}
