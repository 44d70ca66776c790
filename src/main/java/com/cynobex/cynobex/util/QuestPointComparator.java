/*
 * Orders quest points relative to one fixed location. Lower getPriority(location) comes first, and
 * ties go to the point nearer by Location.distanceTo.
 */
package com.cynobex.cynobex.util;

import android.location.Location;

import com.cynobex.cynobex.classes.QuestPoint;

import java.util.Comparator;

public class QuestPointComparator implements Comparator<QuestPoint> {

    /**
     * Reference position for every comparison. It must be non-null, because compare calls
     * distanceTo on it.
     */
    Location location;

    public QuestPointComparator(Location r_location) {
        this.location = r_location;
    }

    @Override
    public int compare(QuestPoint qp_a, QuestPoint qp_b) {
        // Example: two points with priority 1 at 300 m and 120 m put the 120 m point first. A
        // priority 0 point precedes both, whatever its distance.
        double distance_a = location.distanceTo(qp_a.getLocation());
        double distance_b = location.distanceTo(qp_b.getLocation());
        Integer o1 = new Integer(qp_a.getPriority(location));
        Integer o2 = new Integer(qp_b.getPriority(location));
        Double o3 = distance_a;
        Double o4 = distance_b;

        //Compare by priority
        int result = o1.compareTo(o2);
        //if result is same, compare by distance
        if (result == 0)
            return o3.compareTo(o4);
        else
            return result;
    }
}
