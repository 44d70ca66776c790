/*
 * Sets up process-wide state when the application starts. It stores the application context in a
 * static field, initialises the Once tracker, builds the Dagger component from an
 * ApplicationModule and makes a Realm configuration the default. A step that runs once per app
 * version then wipes the cache and stores a logged-out flag in private preferences. Other code
 * reaches the context through getAppContext and the dependency graph through getAppComponent.
 * MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.cynobex.cynobex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.di.component.DaggerAppComponent;
import com.cynobex.cynobex.di.module.ApplicationModule;
import com.cynobex.cynobex.migrations.CynobexMigrations;
import com.cynobex.cynobex.util.ClearCache;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jonathanfinerty.once.Once;

public class App extends Application {

    /**
     * Built in onCreate; setAppComponent can replace it with another graph afterwards.
     */
    private AppComponent mAppComponent;
    private SessionManager session;
    /**
     * Static so getAppContext works without an App instance; it stays null until onCreate has run.
     */
    private static Context mContext;

    // Shared Preferences
    private static final String PREF_NAME = "CynobexPref";
    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before Realm.init, which reads the context back through getAppContext.
        mContext = getApplicationContext();
        // Once has to be initialised before the beenDone check further down.
        Once.initialise(this);
        mAppComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        Realm.init(getAppContext());
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("cynobex_db_01.realm")
                .schemaVersion(CynobexMigrations.DATABASE_VERSION) // Must be bumped when the schema changes
                .compactOnLaunch()
                .deleteRealmIfMigrationNeeded() // Deletes the realm if a migration is needed
                .migration(new CynobexMigrations())
                .allowWritesOnUiThread(true) // Should prefer background threads
               .allowQueriesOnUiThread(true)// Should prefer background threads
                .build();
        // Later Realm.getDefaultInstance calls open the database with this configuration.
        Realm.setDefaultConfiguration(config);

        // First launch: clear the cache and reset the login state
        if (Once.beenDone(Once.THIS_APP_VERSION, "Cynobex") == false) {
            Once.markDone("Cynobex");
            ClearCache.deleteCache(mContext);
            SharedPreferences settings = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(IS_LOGIN, false);
            // commit changes
            editor.commit();
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public void setAppComponent(AppComponent appComponent) {
        this.mAppComponent = appComponent;
    }

    public SessionManager getSession() {
        return session;
    }

    public static Context getAppContext() {
        return mContext;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here because attachBaseContext runs before onCreate, so classes in secondary dex
        // files can be loaded from then on.
        MultiDex.install(this);
    }
}
