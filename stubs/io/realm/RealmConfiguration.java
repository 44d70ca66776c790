// Stand-in for Realm (Realm's native library runs only on Android): the configuration the app
// builds and sets as default. The store is in memory, with no file, schema version or migration,
// so the builder accepts the app's settings and keeps none of them.
package io.realm;

public final class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 or higher");
            }
            return this;
        }

        public Builder compactOnLaunch() {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
