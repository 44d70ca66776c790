// Stand-in for Realm (Realm's native library runs only on Android): the migration callback a
// RealmConfiguration takes. The in-memory store starts empty on every Realm.init and its schema
// never changes, so the stand-in never calls it.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
