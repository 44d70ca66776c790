package com.cynobex.cynobex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.cynobex.cynobex.api.UserSignUpRequest;
import com.cynobex.cynobex.api.UserSignUpResponse;
import com.cynobex.cynobex.classes.User;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;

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

    /** Signs a player up on the server stand-in and stores the session, as a login does. */
    protected String logIn() throws Exception {
        User user = new User();
        user.setName("Walker");
        user.setEmail("walker@example.com");
        user.setPassword("secret1");
        UserSignUpResponse signUp = app.getAppComponent().apiService().SignUp(new UserSignUpRequest(user)).execute().body();
        app.getAppComponent().mSessionManager().createLoginSession(signUp.getUser().getId(), signUp.getUser().getName(), signUp.getUser().getEmail(), signUp.getToken());
        return app.getAppComponent().mSessionManager().getToken();
    }

    /** A logged-in player with the quests, points, challenges and options loaded from the server. */
    protected void loadQuests() throws Exception {
        AppComponent component = app.getAppComponent();
        String token = logIn();
        component.questController().LoadQuests(token);
        component.questController().LoadQuestPoints(token);
        component.questController().LoadChallenges(token);
        component.questController().LoadChallengesOptions(token);
        waitFor(() -> component.questModel().load(2) != null && component.questModel().loadQuestPoint(203) != null
                && component.challengeModel().load_by_quest_point_id(203).size() == 1
                && component.challengeModel().load_options_by_challenge_id(1002).size() == 4);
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
