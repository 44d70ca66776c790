/*
 * Realm migration callback: DATABASE_VERSION carries the schema version number, and migrate only
 * fetches the dynamic schema, changing nothing.
 */
package com.cynobex.cynobex.migrations;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class CynobexMigrations implements RealmMigration {

    public static int DATABASE_VERSION = 550;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        realm.getSchema();
    }
}
