/*
 * Sorts quest points by ascending getNumber, so numbers 3, 1, 2 come out as 1, 2, 3.
 */
package com.cynobex.cynobex.util;

import com.cynobex.cynobex.classes.QuestPoint;

import java.util.Comparator;

public class QuestPointsComparatorByNumber implements Comparator<QuestPoint> {

    @Override
    public int compare(QuestPoint q1, QuestPoint q2) {

        Integer o1 = new Integer(q1.getNumber());
        Integer o2 = new Integer(q2.getNumber());

        //Ascending by number
        return o1.compareTo(o2);
    }
}
