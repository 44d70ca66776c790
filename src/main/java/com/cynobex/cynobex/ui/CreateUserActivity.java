/*
 * Collects a name, email and two password entries for a new account, checks them locally, and
 * hands a filled User to the injected UserController. The answer comes back later as an event on
 * the injected EventBus. The activity registers in onCreate and unregisters in onDestroy, so only
 * an instance alive between those calls receives the success or error event. On success the
 * returned user and token become a login session and the user moves on to DownloadQuestsActivity.
 * On any failure the loading dialog is closed and an alert is shown.
 */
package com.cynobex.cynobex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.cynobex.cynobex.util.L;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateUserActivity extends BaseActivity {

    // Results of validate()
    public static final int OK = 0;
    /**
     * Result codes of validate().
     */
    public static final int NAME = 1;
    public static final int EMAIL = 2;
    public static final int PASSWORD_NOT_MATCH = 3;
    public static final int PASSWORD_NOT_VALID = 4;
    /**
     * TERMS is what validate() returns when the checkbox is unchecked. Each of these values must
     * stay a distinct compile-time constant because SignUp uses them as switch case labels.
     */
    public static final int TERMS = 5;

    private static final String LOG_TAG = CreateUserActivity.class.getSimpleName();
    public enum ResponseValidForm
    {
        OK,
        NAME,
        EMAIL,
        PASSWORD_NOT_MATCH,
        PASSWORD_NOT_VALID
    }
    /**
     * These are set by getComponent().inject(this) in onCreate and are null before that call.
     */
    @Inject EventBus mEventBus;
    @Inject UserController mUserController;
    @Inject SessionManager mSessionManager;

    /**
     * The progress dialog opened on each sign-up tap. It stays open while the account request runs
     * and is dismissed by whichever result event arrives, or at once when validation fails.
     */
    MaterialDialog loading;

    @BindView(R.id.txt_email) EditText txt_mail;
    @BindView(R.id.txt_name) EditText txt_name;
    @BindView(R.id.txt_password1) EditText txt_password1;
    @BindView(R.id.txt_password2) EditText txt_password2;
    @BindView(R.id.btn_signup) Button btn_signup;
    @BindView(R.id.cb_accept) CheckBox cb_terms;
    @BindView(R.id.btn_terms) Button btn_terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because mEventBus is used a few lines below to register.
        getComponent().inject(this);

        setContentView(R.layout.activity_create_user);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Registering here lets the two @Subscribe handlers below receive the result of
        // createUser.
        mEventBus.register(this);

        // Starts every field empty, whatever text the layout may give them.
        txt_mail.setText("");
        txt_name.setText("");
        txt_password1.setText("");
        txt_password2.setText("");
    }

    @OnClick(R.id.btn_terms)
    void PopupTerms()
    {
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this address.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.questapp.example"));
        startActivity(browserIntent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus drops its reference to this finished
        // activity.
        mEventBus.unregister(this);
    }

    @OnClick(R.id.btn_signup)
    public void SignUp(Button button)
    {
        // The dialog opens before validation runs, so every failing branch below has to dismiss it
        // itself.
        loading = Utils.ShowLoadMessage("One moment please, we are saving your data ...",this);

        int response = validate();

        switch (response)
        {
            // Only this branch leaves the dialog open. The first password is sent, since
            // validate() has already confirmed that the second one equals it.
            case OK:

                User mUser = new User();
                mUser.setEmail(txt_mail.getText().toString());
                mUser.setPassword(txt_password1.getText().toString());
                mUser.setName(txt_name.getText().toString());
                // Returns without a result here; the outcome arrives as a LoggedInUserEvent or a
                // LogginErrorUserEvent.
                mUserController.createUser(mUser);

                break;
            case NAME:

                loading.dismiss();
                Utils.ShowAlertMessage("You must enter a valid name ...",this);
                break;
            case EMAIL:
                loading.dismiss();
                Utils.ShowAlertMessage("You must enter a valid email ...",this);
                break;
            case PASSWORD_NOT_MATCH:
                loading.dismiss();
                Utils.ShowAlertMessage("Passwords should be the same ...",this);
                break;
            case PASSWORD_NOT_VALID:
                loading.dismiss();
                Utils.ShowAlertMessage("Debe introducir un password valido...",this);
                break;
            case TERMS:
                loading.dismiss();
                Utils.ShowAlertMessage("You must accept the terms and conditions..",this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins. For an empty name with terms
     * unchecked the result is NAME. A single space counts as a non-empty name or email. Two empty
     * passwords are equal, so they pass the match check.
     */
    private int validate()
    {
      // TODO validar mail.. password.. campos..

        if(txt_name.getText().toString().isEmpty())
        {
            return NAME;
        }
        else if(txt_mail.getText().toString().isEmpty())
        {
            return EMAIL;
        }
        else if(!txt_password1.getText().toString().equals(txt_password2.getText().toString()))
        {
            return PASSWORD_NOT_MATCH;
        }
        else if(!cb_terms.isChecked())
        {
            return TERMS;
        }

        return OK;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, which the dialog and navigation calls
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInUserEvent event) {
        loading.dismiss();
        L.d("received post update %s", event.getUser().getEmail());

        User _user = event.getUser();
        String _token = event.geToken();
        // The session is stored before navigation, so the next screen can already read the user
        // id, name, email and token.
        mSessionManager.createLoginSession(_user.getId(), _user.getName(), _user.getEmail(),_token);

        goDownloadEverything(); //Go to download all user and quests information...

    }

    /**
     * finish() removes this screen from the back stack, so Back from the download screen does not
     * return to the sign-up form.
     */
    private void goDownloadEverything()
    {
        Intent in = new Intent(this,DownloadQuestsActivity.class);
        startActivity(in);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogginErrorUserEvent event) {
        L.d("received post update %s", event.getMessage());

        loading.dismiss();

        String errorMsg;
        if(event.getMessage() != null)
        {
            errorMsg = event.getMessage();
        }else {
            errorMsg = "Error create account, please contact the administrator...";
        }

        //Si sale error mostrar alerta
        Utils.ShowAlertMessage(errorMsg,this);
    }


    private void GoMain()
    {
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
    }
}
