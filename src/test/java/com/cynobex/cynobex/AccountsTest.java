/*
 * Drives the login, sign-up and forgot-password screens under Robolectric against the QuestServer
 * that AppTest starts. Tests fill the screens' fields and click their buttons through the helpers
 * below. They run the main looper so that server answers handled on other threads come back, then
 * check the alert text, the started activity and the stored session. register creates the account
 * at the server directly, so the login tests do not depend on the sign-up screen. Offline cases
 * clear the session preferences and remove the active network, leaving only what an earlier online
 * login or sign-up kept on the device.
 */
package com.cynobex.cynobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.auth0.android.jwt.JWT;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.ui.CreateUserActivity;
import com.cynobex.cynobex.ui.DownloadQuestsActivity;
import com.cynobex.cynobex.ui.ForgotPasswordActivity;
import com.cynobex.cynobex.ui.LoginActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 to 5: log in online and offline, create an account, forgot password. */
public class AccountsTest extends AppTest {

    /**
     * register sends these same values, so logging in with them succeeds only after register has
     * run.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "secret";

    @Test
    public void logInOnline() throws Exception {
        register();
        LoginActivity login = openLogin().get();
        logIn(login, EMAIL, PASSWORD);
        // The server's answer is handled on another thread. The activity finishes only after that
        // answer has been handled and the next screen started, so the test polls.
        waitFor(login::isFinishing);
        assertSessionAndDownload(login);
    }

    @Test
    public void logInRefusals() throws Exception {
        register();
        LoginActivity login = openLogin().get();
        // The wrong password reaches the server, so its refusal arrives later and is polled for.
        // The empty password is refused by the screen itself, so that alert is already there right
        // after the click.
        logIn(login, EMAIL, "wrong");
        waitFor(() -> alert().contains("Unable to log in with provided credentials."));
        logIn(login, EMAIL, "");
        assertEquals("You must enter your email and password ...", alert());
        // Neither refusal may start another screen or leave a session behind.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(app.getAppComponent().mSessionManager().isLoggedIn());
    }

    /** The credentials stored by an online login let the player in without network. */
    @Test
    public void logInOffline() throws Exception {
        register();
        ActivityController<LoginActivity> online = openLogin();
        logIn(online.get(), EMAIL, PASSWORD);
        waitFor(online.get()::isFinishing);
        // The online screen is torn down before the offline one opens.
        online.pause().stop().destroy();
        // The test clears this preferences file to drop the session the online login stored, so
        // the offline login below must succeed on its own.
        app.getSharedPreferences("CynobexPref", Context.MODE_PRIVATE).edit().clear().commit();

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity offline = openLogin().get();
        // No request goes to the server offline, so both the refusal and isFinishing are read at
        // once, without waitFor.
        logIn(offline, EMAIL, "wrong");
        assertEquals("There is no user with that credentials", alert());
        logIn(offline, EMAIL, PASSWORD);
        assertTrue(offline.isFinishing());
        assertSessionAndDownload(offline);
    }

    /** From the login screen, through the terms page and back, to a new account. */
    @Test
    public void createAccount() throws Exception {
        ActivityController<LoginActivity> login = openLogin();
        click(login.get(), R.id.btn_create_account);
        // A click in Robolectric only records the intent, so the test builds the next screen
        // itself from that intent.
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        login.pause().stop();
        ActivityController<CreateUserActivity> signUp = Robolectric.buildActivity(CreateUserActivity.class, next).setup();
        click(signUp.get(), R.id.btn_terms);
        // The trip to the terms page and back is played as the sign-up screen being stopped,
        // restarted and resumed. The form is filled only after this, so the test checks that the
        // screen still works once it returns.
        signUp.pause().stop().restart().start().resume();

        signUp(signUp.get(), "Ann", EMAIL, PASSWORD, PASSWORD, true);
        waitFor(signUp.get()::isFinishing);
        // get(0) is the only account, because this test does not call register.
        assertEquals(EMAIL, server.getAccounts().get(0).getEmail());
        assertSessionAndDownload(signUp.get());

        // The new account also lets the player in without network.
        app.getSharedPreferences("CynobexPref", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity offline = openLogin().get();
        logIn(offline, EMAIL, PASSWORD);
        assertSessionAndDownload(offline);
    }

    @Test
    public void createAccountRefusals() throws Exception {
        register();
        CreateUserActivity signUp = Robolectric.buildActivity(CreateUserActivity.class).setup().get();
        signUp(signUp, "", EMAIL, PASSWORD, PASSWORD, true);
        assertEquals("You must enter a valid name ...", alert());
        signUp(signUp, "Ann", "", PASSWORD, PASSWORD, true);
        assertEquals("You must enter a valid email ...", alert());
        signUp(signUp, "Ann", EMAIL, PASSWORD, "other", true);
        assertEquals("Passwords should be the same ...", alert());
        signUp(signUp, "Ann", EMAIL, PASSWORD, PASSWORD, false);
        assertEquals("You must accept the terms and conditions..", alert());
        // The four refusals above come from the screen itself, so the only account is still the
        // one register made.
        assertEquals(1, server.getAccounts().size());

        signUp(signUp, "Ann", EMAIL, PASSWORD, PASSWORD, true);
        // Valid input reaches the server, whose duplicate-email refusal arrives later, so the
        // alert is polled for.
        waitFor(() -> alert().equals("This email is already registered. Please log in."));
        assertEquals(1, server.getAccounts().size());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void forgotPassword() {
        LoginActivity login = openLogin().get();
        click(login, R.id.btn_forgot_password);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Building the screen from the intent checks only that it starts without failing.
        Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup();
    }

    /** Registers the player straight at the server, not through the app. */
    private void register() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getApiUrl() + "sign_up").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The JSON body is built by concatenation, so the email and password must not contain
        // quotes.
        connection.getOutputStream().write(("{\"name\": \"Ann\", \"email\": \"" + EMAIL + "\", \"password\": \"" + PASSWORD + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        // A 201 answer confirms that the account exists before the test goes on.
        assertEquals(201, connection.getResponseCode());
    }

    private static ActivityController<LoginActivity> openLogin() {
        // setup takes the activity through create, start and resume, so its views are ready to
        // fill.
        return Robolectric.buildActivity(LoginActivity.class).setup();
    }

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.txt_email)).setText(email);
        ((EditText) login.findViewById(R.id.txt_password)).setText(password);
        click(login, R.id.btn_login);
    }

    private static void signUp(CreateUserActivity signUp, String name, String email, String password1, String password2, boolean terms) {
        ((EditText) signUp.findViewById(R.id.txt_name)).setText(name);
        ((EditText) signUp.findViewById(R.id.txt_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.txt_password1)).setText(password1);
        ((EditText) signUp.findViewById(R.id.txt_password2)).setText(password2);
        ((CheckBox) signUp.findViewById(R.id.cb_accept)).setChecked(terms);
        click(signUp, R.id.btn_signup);
    }

    /**
     * ButterKnife ignores every click until the looper has run since the last one (a static flag,
     * kept from test to test), so the looper runs right after each click.
     */
    private static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so the assert fails on a
        // button the screen never wired.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the dialog shown last, "" when it is gone. */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts. A dismissed dialog gives an empty string, so
        // its old text cannot satisfy a later check.
        return dialog != null && dialog.isShowing() ? ((MaterialDialog) dialog).getContentView().getText().toString() : "";
    }

    /** The session holds the player's JWT with its scheme, and the screen moved on to the download. */
    private void assertSessionAndDownload(Activity activity) {
        SessionManager session = app.getAppComponent().mSessionManager();
        assertTrue(session.isLoggedIn());
        assertTrue(session.getToken().startsWith("JWT "));
        int id = server.getAccounts().get(0).getId();
        // substring(4) drops the four characters of "JWT " so that the rest parses as a token. Its
        // user_id claim must equal the server's id for the first account.
        assertEquals(id, new JWT(session.getToken().substring(4)).getClaim("user_id").asInt().intValue());
        // getNextStartedActivity removes the intent it returns, so each activity can be checked
        // this way only once.
        assertEquals(DownloadQuestsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
