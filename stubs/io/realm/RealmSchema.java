// Stand-in for Realm (Realm's native library runs only on Android): what DynamicRealm.getSchema
// returns. The app only asks for it, so it holds nothing.
package io.realm;

public final class RealmSchema {

    RealmSchema() {
    }
}
