// Stand-in for Realm (Realm's native library runs only on Android): the sort order RealmQuery.sort
// takes.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
