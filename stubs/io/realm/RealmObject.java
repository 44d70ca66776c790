// Stand-in for Realm (Realm's native library runs only on Android): the base class of the app's
// model classes. It holds nothing; the in-memory store (RealmStore) keeps the records.
package io.realm;

public abstract class RealmObject {
}
