package com.cynobex.cynobex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.classes.User;
import com.cynobex.cynobex.classes.Utils;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.event.user.LoggedInUserEvent;
import com.cynobex.cynobex.event.user.LogginErrorUserEvent;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.util.L;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login form. It asks UserController to check the credentials, against the server when the device
 * has a network connection and against the user stored by an earlier login when it has none. On
 * success it stores the session and moves on to the download screen.
 */
public class LoginActivity extends BaseActivity {

    // UserController posts its results on this injected bus, not on the default one.
    @Inject EventBus mEventBus;
    @Inject UserController mUserController;
    @Inject SessionManager mSessionManager;
    @Inject QuestModel mQuestModel;

    MaterialDialog loading;

    @BindView(R.id.txt_email) EditText txt_email;
    @BindView(R.id.txt_password) EditText txt_password;
    @BindView(R.id.btn_login) Button loginButton;
    @BindView(R.id.btn_create_account) Button btn_create_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before mEventBus is used in onStart.
        getComponent().inject(this);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    /**
     * Registered only while visible, so a sign-up finished on CreateUserActivity (which posts on
     * the same bus) is not handled here too, and a return from that screen registers again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    @OnClick(R.id.btn_login)
    void login(View view) {
        String email = txt_email.getText().toString();
        String password = txt_password.getText().toString();

        if (email.isEmpty() || password.isEmpty()) {
            Utils.ShowAlertMessage("You must enter your email and password ...", this);
            return;
        }

        // Dismissed by one of the result events below.
        loading = Utils.ShowLoadMessage("One moment please, we are checking your data ...", this);

        if (isOnline()) {
            try {
                mUserController.authenticate(email, password);
            } catch (Throwable t) {
                loading.dismiss();
                Utils.ShowAlertMessage(t.getMessage() != null ? t.getMessage() : "Error logging in, please try again ...", this);
            }
        } else {
            // Posts its result at once, on this thread.
            mUserController.authenticate_offline(email, password);
        }
    }

    @OnClick(R.id.btn_create_account)
    void CreateAccout() {
        Intent in = new Intent(this, CreateUserActivity.class);
        startActivity(in);
    }

    @OnClick(R.id.btn_forgot_password)
    void forgot_password(View view) {
        Intent in = new Intent(this, ForgotPasswordActivity.class);
        startActivity(in);
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInUserEvent event) {
        if (loading != null) {
            loading.dismiss();
        }
        L.d("received post update %s", event.getUser().getEmail());

        User _user = event.getUser();
        // The session is stored before this screen is left.
        mSessionManager.createLoginSession(_user.getId(), _user.getName(), _user.getEmail(), event.geToken());

        Intent in = new Intent(this, DownloadQuestsActivity.class);
        startActivity(in);
        // Finishing removes the login form from the back stack.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogginErrorUserEvent event) {
        L.d("received post update %s", event.getMessage());

        if (loading != null) {
            loading.dismiss();
        }

        String errorMsg;
        if (event.getMessage() != null) {
            errorMsg = event.getMessage();
        } else {
            errorMsg = "Error logging in, please try again ...";
        }
        Utils.ShowAlertMessage(errorMsg, this);
    }
}
