/*
 * Shows a free-text challenge: the question, an optional locally stored image and a text box, in a
 * dialog without a title. The host sets the challenge, quest point, location controller, answer
 * model and event bus before the view is created. Submitting saves the typed text as a TEXT answer
 * with a false validity flag, posts a ChallengeSuccess event marked true, and dismisses the
 * dialog. The typed text is not compared with anything here.
 */
package com.cynobex.cynobex.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.event.challenge.ChallengeSuccess;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DialogChallengeText extends DialogFragment {
    private static final String TAG = ChallengeDialog.class.getName();

    @BindView(R.id.lbl_question)
    TextView lbl_question;

    @BindView(R.id.img_photo)
    ImageView img_photo;


    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.txt_answer)
    EditText txt_answer;

    ChallengeAnswerModel mChallengeAnswerModel;
    EventBus mEventBus;
    LocationController locationController;

    WorkManager mWorkManager;
    int quest_id;
    String token;
    QuestPoint qp;
    Challenge challenge;

    public DialogChallengeText() {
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
        View rootView = inflater.inflate(R.layout.dialog_challenge_text, container, false);

        // Binding must come first, because load_info writes into the bound label and image.
        ButterKnife.bind(this, rootView);
        load_info();

        return rootView;
    }


    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }


    /**
     * Needs challenge to be set. The image view is hidden when the challenge has no image URL, and
     * left as it is when a URL is set but its file has not been stored locally.
     */
    private void load_info(){
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/opensans.ttf");
        lbl_question.setTypeface(font);
        lbl_question.setText(challenge.getmQuestion());
        lbl_question.setText(challenge.getmQuestion());

        if(challenge.getmImage() != null){
            // The local file name comes from the image URL, for example a URL ending in
            // /img/castle.jpg maps to castle.jpg, and is then looked up through ImageStorage.
            String filename = URLUtil.guessFileName(challenge.getmImage(), null, null);
            if (ImageStorage.checkifImageExists(getContext(),filename))
            {
                File file = ImageStorage.getImage(getContext(),filename);
                String path = file.getAbsolutePath();
                if (path != null){
                    Bitmap b = BitmapFactory.decodeFile(path);
                    img_photo.setImageBitmap(b);
                }
            }
        }else{
            img_photo.setVisibility(View.GONE);
        }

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
         * Builds the answer from the typed text, quest point, challenge and current location and
         * saves it through the model; the location controller must already have a current
         * location.
         */
        public void sendAnswerAsync(boolean isvalid){
            ChallengeAnswer answer = new ChallengeAnswer();
            // The text is taken exactly as typed, with no trimming or check, so an empty box saves
            // an empty answer.
            answer.setmTextAnswer(txt_answer.getText().toString());
            answer.setActivity_type(ChallengeType.TEXT.getId());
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

    public void setmChallengeAnswerModel(ChallengeAnswerModel mChallengeAnswerModel) {
        this.mChallengeAnswerModel = mChallengeAnswerModel;
    }
}
