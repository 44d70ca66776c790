/*
 * Shows a text-only challenge: the question and a single submit button in a dialog without a
 * title. The host must set the challenge, quest point, location controller, answer model and event
 * bus before the view is created. Submitting saves an ONLYTEXT answer whose text is always "[]"
 * and whose validity flag is false, posts a ChallengeSuccess event marked true, and dismisses the
 * dialog.
 */
package com.cynobex.cynobex.ui.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeAnswer;
import com.cynobex.cynobex.classes.ChallengeType;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.event.challenge.ChallengeSuccess;
import com.cynobex.cynobex.model.ChallengeAnswerModel;

import org.greenrobot.eventbus.EventBus;

public class DialogChallengeOnlyText extends DialogFragment {
    private static final String TAG = ChallengeDialog.class.getName();

    @BindView(R.id.lbl_question)
    TextView lbl_question;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    Quest mCurrentQuest;
    ChallengeAnswerModel mChallengeAnswerModel;
    EventBus mEventBus;

    LocationController locationController;

    WorkManager mWorkManager;
    int quest_id;
    String token;
    QuestPoint qp;
    Challenge challenge;

    public DialogChallengeOnlyText() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the window title so the dialog shows only the inflated layout.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_challenge_only_text, container, false);

        // Binding must come first, because load_info sets the font and text of the bound question
        // label.
        ButterKnife.bind(this, rootView);
        load_info();

        return rootView;
    }


    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }


    /**
     * Fills only the question label, since this dialog binds no image or input view; challenge
     * must be set beforehand.
     */
    private void load_info(){
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/opensans.ttf");
        lbl_question.setTypeface(font);
        lbl_question.setText(challenge.getmQuestion());

    }

    /**
     * The answer is saved before the event is posted and the dialog dismissed; the event always
     * reports success, while the stored record carries false.
     */
    @OnClick(R.id.btn_submit)
    void close() {

        sendAnswerAsync(false);
        mEventBus.post(new ChallengeSuccess(true, qp, challenge));

        dismiss();
    }

        /**
         * Builds the answer from the quest point, challenge and current location and saves it
         * through the model; the location controller must already have a current location, because
         * its latitude and longitude are read directly.
         */
        public void sendAnswerAsync(boolean isvalid){
            ChallengeAnswer answer = new ChallengeAnswer();
            // There is no typed answer in this dialog, so the text field holds the fixed string
            // "[]".
            answer.setmTextAnswer("[]");
            answer.setActivity_type(ChallengeType.ONLYTEXT.getId());
            answer.setQuest_point_id(qp.getId());
            answer.setmLat(locationController.getmCurrentLocation().getLatitude());
            answer.setmLon(locationController.getmCurrentLocation().getLongitude());
            answer.setIs_valid(isvalid);
            answer.setChallenge_id(challenge.getId());
            mChallengeAnswerModel.save(answer);
        }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }

    public QuestPoint getQp() {
        return qp;
    }

    public void setQp(QuestPoint qp) {
        this.qp = qp;
    }

    public void setmWorkManager(WorkManager mWorkManager) {
        this.mWorkManager = mWorkManager;
    }

    public void setQuest(int quest_id) {
        this.quest_id = quest_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLocationController(LocationController locationController) {
        this.locationController = locationController;
    }

    public void setmCurrentQuest(Quest mCurrentQuest) {
        this.mCurrentQuest = mCurrentQuest;
    }

    public void setmChallengeAnswerModel(ChallengeAnswerModel mChallengeAnswerModel) {
        this.mChallengeAnswerModel = mChallengeAnswerModel;
    }
}
