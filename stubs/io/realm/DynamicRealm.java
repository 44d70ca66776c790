// Stand-in for Realm (Realm's native library runs only on Android): the argument of
// RealmMigration.migrate. The stand-in never migrates, so nothing creates one; it only offers the
// getSchema call the app's migration makes.
package io.realm;

public final class DynamicRealm {

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
