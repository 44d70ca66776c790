package com.cynobex.cynobex.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.classes.Utils;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.event.quest.RequestCodeEvent;
import com.cynobex.cynobex.event.quest.SelectQuestEvent;
import com.cynobex.cynobex.model.UserModel;
import com.cynobex.cynobex.ui.fragments.QuestPointsFragment;
import com.cynobex.cynobex.ui.fragments.QuestsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen. It shows the quest list, swaps in a quest's points when QuestsFragment reports a
 * choice, and lets the player send an unlock code from the action bar.
 */
public class HomeActivity extends BaseActivity {

    private static final int MENU_SEND_CODE = 1;

    @Inject SessionManager mSessionManager;
    @Inject UserController mUserController;
    @Inject QuestController mQuestController;
    @Inject UserModel mUserModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(R.layout.activity_home);

        // QuestsFragment posts SelectQuestEvent, and QuestController posts RequestCodeEvent, on
        // the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // On a re-creation the fragment manager puts back the fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, QuestsFragment.newInstance("", ""))
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The quest's points replace the list. The transaction is on the back stack, so back returns
     * to the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectQuestEvent event) {
        QuestPointsFragment fragment = QuestPointsFragment.newInstance("", "");
        // newInstance carries no quest, so it must be set before the fragment resumes.
        fragment.setQuest(event.getQ());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * QuestsFragment reloads the list on the same event. This only tells the player the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestCodeEvent event) {
        if (event.isSuccess()) {
            Utils.ShowAlertMessage("The code was accepted.", this);
        } else {
            Utils.ShowAlertMessage("The code was not accepted.", this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SEND_CODE, Menu.NONE, "Unlock code");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SEND_CODE) {
            showSendCode();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for the global and the team code and sends both with the session's token. The result
     * comes back as RequestCodeEvent.
     */
    void showSendCode() {
        final EditText txt_global_code = new EditText(this);
        txt_global_code.setHint("Global code");
        final EditText txt_team_code = new EditText(this);
        txt_team_code.setHint("Team code");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(txt_global_code);
        layout.addView(txt_team_code);

        new MaterialDialog.Builder(this)
                .title("Unlock a quest")
                .customView(layout, false)
                .positiveText("Send")
                .positiveColor(Color.parseColor("#000000"))
                .negativeText("Cancel")
                .negativeColor(Color.parseColor("#000000"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mQuestController.sendCode(mSessionManager.getToken(),
                                txt_global_code.getText().toString(),
                                txt_team_code.getText().toString());
                    }
                })
                .show();
    }
}
