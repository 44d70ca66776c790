// Stand-in for Realm (Realm's native library runs only on Android): the result of a RealmQuery, a
// read-only list of the stored objects themselves (not copies), taken when the query ran. It sums
// a numeric field and deletes its records from the in-memory store (RealmStore).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> records;

    RealmResults(Class<E> clazz, List<E> records) {
        this.clazz = clazz;
        this.records = records;
    }

    @Override
    public E get(int location) {
        return records.get(location);
    }

    @Override
    public int size() {
        return records.size();
    }

    /** A Long for an integer field, a Double for a floating-point one; null values count as 0. */
    public Number sum(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        if (!RealmStore.isNumeric(field.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
        }
        boolean integral = RealmStore.isIntegral(field.getType());
        long longSum = 0;
        double doubleSum = 0;
        synchronized (RealmStore.LOCK) {
            for (E record : records) {
                Number value = (Number) RealmStore.get(field, record);
                if (value != null) {
                    longSum += value.longValue();
                    doubleSum += value.doubleValue();
                }
            }
        }
        return integral ? (Number) longSum : (Number) doubleSum;
    }

    /** Deletes these records from the store; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        RealmStore.checkWriting();
        boolean any = !records.isEmpty();
        RealmStore.delete(records);
        records.clear();
        return any;
    }
}
