package com.cynobex.cynobex.classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointReachModel;
import com.cynobex.cynobex.model.UserModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the login session in the private "CynobexPref" preferences, the same file and
 * "IsLoggedIn" key that App resets on first launch. The token is stored as the server sent it
 * and handed out with the "JWT " prefix the API's Authorization header expects.
 */
public class SessionManager {

    @Inject
    CynobexConfig mDemoConfig;

    @Inject
    EventBus mEventBus;

    @Inject
    Context mAppContext;

    @Inject transient
    ApiService mApiService;

    @Inject transient
    UserModel mUserModel;

    @Inject transient
    QuestModel mQuestModel;

    @Inject transient
    QuestPointReachModel mQuestPointReachModel;

    // Shared Preferences
    private static final String PREF_NAME = "CynobexPref";
    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_TOKEN = "token";

    private static final String TOKEN_PREFIX = "JWT ";

    private final SharedPreferences mPreferences;

    public SessionManager(AppComponent appComponent) {
        // Injection must come first, because mAppContext is null until then.
        appComponent.inject(this);
        mPreferences = mAppContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the user and the token and marks the session logged in. commit() writes at once, so
     * the next screen already sees the session.
     */
    public void createLoginSession(int id, String name, String email, String token) {
        mPreferences.edit()
                .putBoolean(IS_LOGIN, true)
                .putInt(KEY_ID, id)
                .putString(KEY_NAME, name)
                .putString(KEY_EMAIL, email)
                .putString(KEY_TOKEN, token)
                .commit();
    }

    public boolean isLoggedIn() {
        return mPreferences.getBoolean(IS_LOGIN, false);
    }

    /**
     * The stored token as the Authorization header value, "JWT <token>".
     */
    public String getToken() {
        return TOKEN_PREFIX + mPreferences.getString(KEY_TOKEN, null);
    }

    /**
     * Replaces the stored token, e.g. with the one api-token-refresh/ returned.
     */
    public void setToken(String token) {
        mPreferences.edit().putString(KEY_TOKEN, token).commit();
    }

    /**
     * A detached User built from the stored values; its token is the bare one, without "JWT ".
     */
    public User getCurrentUser() {
        User user = new User();
        user.setId(mPreferences.getInt(KEY_ID, 0));
        user.setName(mPreferences.getString(KEY_NAME, null));
        user.setEmail(mPreferences.getString(KEY_EMAIL, null));
        user.setmToken(mPreferences.getString(KEY_TOKEN, null));
        return user;
    }
}
