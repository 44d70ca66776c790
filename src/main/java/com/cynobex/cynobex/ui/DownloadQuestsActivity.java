/*
 * Shows the progress of the initial download of quest data and images, and leaves when the
 * download ends. onCreate registers the activity on the default EventBus, then tells the
 * DownloadController to prepare and start. The controller reports progress back through events,
 * and each handler updates the message text or the circular fill indicator on the main thread.
 * When LoadedQuestInformation arrives the activity finishes, first opening HomeActivity unless the
 * intent set the fromHome extra.
 */
package com.cynobex.cynobex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.ChallengeImage;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestImage;
import com.cynobex.cynobex.classes.QuestImageMap;
import com.cynobex.cynobex.classes.QuestPointImage;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.DownloadController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.event.quest.FetchQuestsEvent;
import com.cynobex.cynobex.event.quest.LoadedChallenges;
import com.cynobex.cynobex.event.quest.LoadedChallengesPoints;
import com.cynobex.cynobex.event.quest.LoadedQuestInformation;
import com.cynobex.cynobex.event.quest.LoadedQuestsPoints;
import com.cynobex.cynobex.event.quest.PostProgressEvent;
import com.cynobex.cynobex.event.quest.QuestUnlockedEvent;
import com.cynobex.cynobex.model.ChallengeImageModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestImageModel;
import com.cynobex.cynobex.model.QuestMapImageModel;
import com.cynobex.cynobex.model.QuestModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadQuestsActivity extends BaseActivity {

    private Bitmap b;

    @Inject
    UserController mUserController;
    @Inject
    QuestController mQuestController;
    @Inject
    QuestModel mQuestModel;
    @Inject
    ChallengeModel mChallengeModel;
    @Inject
    SessionManager mSessionManager;
    @Inject
    QuestImageModel mQuestImageModel;
    @Inject
    QuestMapImageModel mQuestMapImageModel;
    @Inject
    ChallengeImageModel mChallengeImageModel;
    @Inject
    DownloadController mDownloadController;


    /**
     * Read from the fromHome intent extra and false by default. When true, the activity only
     * finishes on completion and returns to whatever screen opened it.
     */
    boolean fromHome = false;
    @BindView(R.id.txt_message)
    TextView txt_message;

    @BindView(R.id.circularFillableLoaders) CircularFillableLoaders circularFillableLoaders;

    int process = 0;
    private List<Quest> quests;
    private ArrayList<QuestImage> quest_images;
    private ArrayList<QuestImageMap> quest_image_maps;
    private ArrayList<ChallengeImage> challenge_images;
    private ArrayList<QuestPointImage> quest_point_images;


    double real_progress = 0;
    double progress = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);
        setContentView(R.layout.activity_download_quests);
        ButterKnife.bind(this);

        // Register for event bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Typeface.createFromAsset throws if this font file is missing from the assets.
        Typeface font = Typeface.createFromAsset(getBaseContext().getAssets(),  "fonts/opensans.ttf");
        txt_message.setTypeface(font);

        fromHome = getIntent().getBooleanExtra("fromHome", false);

        // The download begins here. From then on, this activity learns of its progress only
        // through the events handled below.
        mDownloadController.prepare();

        mDownloadController.start();
    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each of these status handlers only replaces the message text. ThreadMode.MAIN delivers them
     * on the UI thread, which view calls require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FetchQuestsEvent event) {
        txt_message.setText("Amazing Quests founded");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestUnlockedEvent event)
    {
        txt_message.setText("Access Loaded");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadedQuestsPoints event)
    {
        txt_message.setText("Quest Points Loaded");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadedChallenges event)
    {
        txt_message.setText("Challenges Loaded");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadedChallengesPoints event)
    {
        txt_message.setText("Challenges Questions Loaded");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostProgressEvent event)
    {
        // The progress value goes straight to the indicator. The %d placeholders need
        // getNum_processed and getTotal to return integer types, or String.format throws
        // IllegalFormatConversionException. For 3 and 10 the text reads "Downloading 3 of 10
        // images".
        circularFillableLoaders.setProgress(event.progress());
        txt_message.setText(String.format("Downloading %d of %d images",event.getNum_processed(), event.getTotal()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadedQuestInformation event)
    {
        // When started from sign-up this opens HomeActivity, and with fromHome set it skips that.
        // finish() runs in both cases, so the download screen leaves the back stack.
        if(!fromHome) {
            Intent in = new Intent(this, HomeActivity.class);
            startActivity(in);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, which mirrors the guard in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregister for event bus.
            EventBus.getDefault().unregister(this);

        }
    }
}
