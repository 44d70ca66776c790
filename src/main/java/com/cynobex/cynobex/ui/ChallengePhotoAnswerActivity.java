package com.cynobex.cynobex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeAnswer;
import com.cynobex.cynobex.classes.ChallengeAnswerImage;
import com.cynobex.cynobex.classes.ChallengeType;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.classes.Utils;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.event.challenge.ChallengeSuccess;
import com.cynobex.cynobex.model.ChallengeAnswerImageModel;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Photo answer challenge (type 15). Started by the compass with a long "quest_point_id". It shows
 * the point's challenge question, takes a photo with the camera app, and on submit stores the
 * answer and its image and ends the challenge the way the challenge dialogs do, with
 * ChallengeSuccess on the default bus.
 */
public class ChallengePhotoAnswerActivity extends BaseActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;

    @Inject EventBus mEventBus;
    @Inject LocationController locationController;
    @Inject QuestController questController;
    @Inject QuestModel mQuestModel;
    @Inject ChallengeModel mChallengeModel;
    @Inject ChallengeAnswerImageModel mChallengeAnswerImageModel;
    @Inject ChallengeAnswerModel mChallengeAnswerModel;
    @Inject SessionManager mSessionManager;
    @Inject WorkManager mWorkManager;

    @BindView(R.id.lbl_question) TextView lbl_question;
    @BindView(R.id.btn_takephoto) Button btn_takephoto;
    @BindView(R.id.img_photo) ImageView img_photo;
    @BindView(R.id.btn_submit) Button btn_submit;

    QuestPoint mQuestPoint;
    Challenge mChallenge;

    /**
     * Name of the stored photo, resolved through ImageStorage. Null until a photo is taken.
     */
    String photo_filename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(R.layout.activity_challenge_photo_answer);
        ButterKnife.bind(this);

        // Written as a long (QuestPoint.getId()) by the compass screens.
        long quest_point_id = getIntent().getLongExtra("quest_point_id", 0);

        mQuestPoint = mQuestModel.loadQuestPoint(quest_point_id);
        List<Challenge> challenges = mChallengeModel.load_by_quest_point_id(quest_point_id);
        if (mQuestPoint == null || challenges.isEmpty()) {
            finish();
            return;
        }
        // As in the compass, only the point's first challenge is used.
        mChallenge = challenges.get(0);

        setTitle(mQuestPoint.getName());

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/opensans.ttf");
        lbl_question.setTypeface(font);
        lbl_question.setText(mChallenge.getmQuestion());
    }

    @OnClick(R.id.btn_takephoto)
    void TakePhoto() {
        // Without EXTRA_OUTPUT the camera app returns a thumbnail in the "data" extra.
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePicture, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }

        Bitmap photo = (Bitmap) data.getExtras().get("data");
        if (photo == null) {
            return;
        }
        img_photo.setImageBitmap(photo);

        String filename = String.format(Locale.US, "answer_%d_%d.jpg", mQuestPoint.getId(), System.currentTimeMillis());
        File file = ImageStorage.getImage(this, filename);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            photo_filename = filename;
        } catch (IOException e) {
            e.printStackTrace();
            Utils.ShowAlertMessage("The photo could not be saved, please try again ...", this);
        }
    }

    @OnClick(R.id.btn_submit)
    void Submit() {
        if (photo_filename == null) {
            Utils.ShowAlertMessage("You need to take a photo first ...", this);
            return;
        }

        // With no current fix, both coordinates fall back to 0.0, as in ChallengeAnswerModel.
        double lat = 0.0;
        double lon = 0.0;
        Location location = locationController.getmCurrentLocation();
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }

        // As with the text dialogs, the answer cannot be judged here: it is stored as not valid
        // and the challenge still counts as completed.
        ChallengeAnswer answer = new ChallengeAnswer();
        answer.setmTextAnswer("[]");
        answer.setFilename(photo_filename);
        answer.setActivity_type(ChallengeType.PHOTOANSWER.getId());
        answer.setQuest_point_id(mQuestPoint.getId());
        answer.setmLat(lat);
        answer.setmLon(lon);
        answer.setIs_valid(false);
        answer.setChallenge_id(mChallenge.getId());
        mChallengeAnswerModel.save(answer);

        ChallengeAnswerImage image = new ChallengeAnswerImage();
        image.setmFilename(photo_filename);
        // Not uploaded yet.
        image.setmPending(true);
        mChallengeAnswerImageModel.save(image);

        // The compass listens on the default bus, as the challenge dialogs post there. On this
        // event it marks the point done and ends itself.
        EventBus.getDefault().post(new ChallengeSuccess(true, mQuestPoint, mChallenge));

        setResult(RESULT_OK);
        finish();
    }
}
