package com.cynobex.cynobex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.cynobex.cynobex.config.CynobexConfig;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.QuestServer;

/**
 * Base of the app's tests: App has booted under Robolectric, the quest-server stand-in runs on a
 * free local port and the app's api_url setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected QuestServer server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        server = QuestServer.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        new CynobexConfig(app).setApiUrl(server.getApiUrl());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Android creates the manifest's providers as the app starts (androidx.startup's
        // InitializationProvider initialises WorkManager); Robolectric only when one is first
        // resolved. WorkManager and App Startup keep an earlier test's App in static fields.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        app.getContentResolver().acquireContentProviderClient("com.cynobex.cynobex.androidx-startup").close();
        // Picasso.get() takes its context from PicassoProvider.
        app.getContentResolver().acquireContentProviderClient("com.cynobex.cynobex.com.squareup.picasso").close();
        // An earlier test's App singletons (DownloadController, activities) stay on the static default bus otherwise.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ButterKnife turns clicks back on by a message on the main looper, which Robolectric
        // drops when a test ends right after a click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
