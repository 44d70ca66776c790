/*
 * Checks the launcher's routing: with no session it finishes and starts LoginActivity, and after a
 * login session is created it starts HomeActivity.
 */
package com.cynobex.cynobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cynobex.cynobex.ui.HomeActivity;
import com.cynobex.cynobex.ui.LoginActivity;
import com.cynobex.cynobex.ui.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the launcher goes to login without a session and home with one. */
public class StartTest extends AppTest {

    @Test
    public void launcherGoesToLoginOrHome() {
        assertEquals(LoginActivity.class.getName(), launch());

        app.getAppComponent().mSessionManager().createLoginSession(1, "Ann", "ann@example.com", "token");
        assertEquals(HomeActivity.class.getName(), launch());
    }

    private static String launch() {
        // Each call builds a fresh launcher, so the second launch sees the session created in
        // between.
        PermissionsActivity launcher = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }
}
