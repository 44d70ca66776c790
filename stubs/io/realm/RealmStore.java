// Stand-in for Realm (Realm's native library runs only on Android): the in-memory object store
// behind Realm, RealmQuery and RealmResults. One store per process, a list of records per model
// class. A record is keyed by its @PrimaryKey field; a class without one gets a new record on every
// insert. Records are copies of the objects handed in, made by reflection over the class's
// declared non-static, non-transient, non-@Ignore fields. One write transaction runs at a time
// (every access holds LOCK); a failed one restores the records and the values it had overwritten.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    static final Object LOCK = new Object();

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    private static Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    // While a transaction runs: the tables as they were, and {record, copy of its old values} for
    // every record insertOrUpdate overwrote.
    private static Map<Class<?>, List<RealmObject>> savedTables;
    private static List<RealmObject[]> savedValues;
    private static Thread writer;

    private RealmStore() {
    }

    static void reset() {
        synchronized (LOCK) {
            tables = new HashMap<>();
            savedTables = null;
            savedValues = null;
            writer = null;
        }
    }

    static void begin() {
        synchronized (LOCK) {
            if (writer != null) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            savedTables = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            savedValues = new ArrayList<>();
            writer = Thread.currentThread();
        }
    }

    static void commit() {
        synchronized (LOCK) {
            savedTables = null;
            savedValues = null;
            writer = null;
        }
    }

    static void rollback() {
        synchronized (LOCK) {
            if (writer == null) {
                return;
            }
            for (int i = savedValues.size() - 1; i >= 0; i--) {
                RealmObject[] saved = savedValues.get(i);
                copyFields(saved[1], saved[0]);
            }
            tables = savedTables;
            commit();
        }
    }

    static void checkWriting() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The stored records of the class, in insertion order; callers hold LOCK. */
    static List<RealmObject> table(Class<?> cls) {
        List<RealmObject> table = tables.get(cls);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(cls, table);
        }
        return table;
    }

    static void insertOrUpdate(RealmObject object) {
        synchronized (LOCK) {
            checkWriting();
            List<RealmObject> table = table(object.getClass());
            if (indexOf(table, object) >= 0) {
                return; // already a record of the store: left as it is
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = get(key, object);
                for (RealmObject record : table) {
                    if (same(get(key, record), id)) {
                        savedValues.add(new RealmObject[] {record, copy(record)});
                        copyFields(object, record);
                        return;
                    }
                }
            }
            table.add(copy(object));
        }
    }

    /** Removes each given record (matched by identity) from the store. */
    static void delete(Collection<? extends RealmObject> records) {
        synchronized (LOCK) {
            checkWriting();
            for (RealmObject record : records) {
                List<RealmObject> table = table(record.getClass());
                int i = indexOf(table, record);
                if (i >= 0) {
                    table.remove(i);
                }
            }
        }
    }

    /** A detached copy of the object's stored fields. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /** The stored (persisted) field of that name; IllegalArgumentException if there is none. */
    static Field field(Class<?> cls, String name) {
        Field f = fields(cls).get(name);
        if (f == null) {
            throw new IllegalArgumentException(
                    "Invalid field name: '" + name + "' not found in class '" + cls.getSimpleName() + "'");
        }
        return f;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equality after numeric widening: int 3 equals long 3L. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a.getClass()) && isIntegral(b.getClass())) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    static boolean isIntegral(Class<?> type) {
        return type == long.class || type == int.class || type == short.class || type == byte.class
                || type == Long.class || type == Integer.class || type == Short.class
                || type == Byte.class;
    }

    static boolean isNumeric(Class<?> type) {
        return isIntegral(type) || type == double.class || type == float.class
                || type == Double.class || type == Float.class;
    }

    private static int indexOf(List<RealmObject> table, RealmObject object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field f : fields(from.getClass()).values()) {
                Object value = f.get(from);
                if (value instanceof Date) {
                    value = new Date(((Date) value).getTime());
                } else if (value instanceof byte[]) {
                    value = ((byte[]) value).clone();
                }
                f.set(to, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Field> fields(Class<?> cls) {
        synchronized (FIELDS) {
            Map<String, Field> fields = FIELDS.get(cls);
            if (fields == null) {
                fields = new LinkedHashMap<>();
                for (Class<?> c = cls; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int mod = f.getModifiers();
                        if (Modifier.isStatic(mod) || Modifier.isTransient(mod)
                                || f.isAnnotationPresent(Ignore.class) || f.isSynthetic()) {
                            continue;
                        }
                        f.setAccessible(true);
                        fields.putIfAbsent(f.getName(), f);
                    }
                }
                FIELDS.put(cls, fields);
            }
            return fields;
        }
    }
}
