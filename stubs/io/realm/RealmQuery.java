// Stand-in for Realm (Realm's native library runs only on Android): a query over one model class
// of the in-memory store (RealmStore). Conditions are ANDed; a field name the class does not
// store, or a value of the wrong kind for the field, throws IllegalArgumentException as in Realm.
// Numbers compare after widening (an int field equals a Long value of the same number).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object record);
    }

    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqualTo(fieldName, value, true);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        final Field field = field(fieldName, true);
        final Long[] wanted = values.clone();
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object record) {
                Object value = RealmStore.get(field, record);
                for (Long w : wanted) {
                    if (RealmStore.same(value, w)) {
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final Field field = RealmStore.field(clazz, fieldName);
        final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
        order = new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return sign * compareValues(RealmStore.get(field, a), RealmStore.get(field, b));
            }
        };
        return this;
    }

    /**
     * The records are gathered once, when this is called, and later writes to the store never
     * change the returned list, unlike Realm, whose RealmResults update live as the data changes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (RealmStore.LOCK) {
            for (RealmObject record : RealmStore.table(clazz)) {
                if (matches(record)) {
                    found.add(clazz.cast(record));
                }
            }
        }
        if (order != null) {
            Collections.sort(found, order);
        }
        return new RealmResults<>(clazz, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private RealmQuery<E> addEqualTo(String fieldName, final Object value, boolean numeric) {
        final Field field = field(fieldName, numeric);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object record) {
                return RealmStore.same(RealmStore.get(field, record), value);
            }
        });
        return this;
    }

    private Field field(String fieldName, boolean numeric) {
        Field field = RealmStore.field(clazz, fieldName);
        boolean fits = numeric ? RealmStore.isNumeric(field.getType()) : field.getType() == String.class;
        if (!fits) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of class '"
                    + clazz.getSimpleName() + "' is of type " + field.getType().getSimpleName()
                    + ", not " + (numeric ? "a number" : "String"));
        }
        return field;
    }

    private boolean matches(Object record) {
        for (Condition c : conditions) {
            if (!c.matches(record)) {
                return false;
            }
        }
        return true;
    }

    /** Nulls first, numbers by value, anything else by its natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (RealmStore.isIntegral(a.getClass()) && RealmStore.isIntegral(b.getClass())) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
