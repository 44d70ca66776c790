package com.cynobex.cynobex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.cynobex.cynobex.config.CynobexConfig;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
