// Stand-in for Realm (Realm's native library runs only on Android): the members of io.realm.Realm
// the app calls, over the in-memory store in RealmStore. init starts an empty store (a fresh app's
// data); executeTransaction is all-or-nothing for inserts, updates by insertOrUpdate and deletes
// (on an exception the store is rolled back and the exception rethrown); insertOrUpdate copies an
// unmanaged object in (overwriting the record with the same primary key) and leaves an object that
// is already a record as it is; queries hand out the stored objects themselves; copyFromRealm
// hands out detached copies.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    private boolean closed;

    private Realm() {
    }

    public static void init(android.content.Context context) {
        synchronized (RealmStore.LOCK) {
            RealmStore.reset();
            defaultConfiguration = null;
            initialized = true;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        synchronized (RealmStore.LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (RealmStore.LOCK) {
            if (!initialized) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        return new Realm();
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (RealmStore.LOCK) {
            RealmStore.begin();
            try {
                transaction.execute(this);
            } catch (Throwable e) {
                RealmStore.rollback();
                throw e;
            }
            RealmStore.commit();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        RealmStore.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkOpen();
        synchronized (RealmStore.LOCK) {
            for (RealmObject object : objects) {
                RealmStore.insertOrUpdate(object);
            }
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        synchronized (RealmStore.LOCK) {
            for (E object : objects) {
                copies.add(RealmStore.copy(object));
            }
        }
        return copies;
    }

    /** The store is always current, so there is nothing to catch up on. */
    public void refresh() {
        checkOpen();
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
