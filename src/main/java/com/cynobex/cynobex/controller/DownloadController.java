/*
 * Reloads the quest catalogue from the server, downloads every image it refers to, and reports
 * progress on the EventBus. start() clears the local quests and asks QuestController for quests,
 * points, challenges and options. Each load ends with an event whose handler sets a loaded_ flag
 * and calls validate(). When all five flags that validate() checks are true, it scans the stored
 * records for image URLs, fixes total_files and gives each URL to an ImageDownloader on a
 * five-thread pool. Each downloader callback, and each DownloadManager broadcast whose id is in
 * items, raises downloaded_files and posts progress. LoadedQuestInformation is posted once the
 * count reaches the total.
 */
package com.cynobex.cynobex.controller;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;

import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeImage;
import com.cynobex.cynobex.classes.ImageParameter;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestImage;
import com.cynobex.cynobex.classes.QuestImageMap;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.QuestPointDone;
import com.cynobex.cynobex.classes.QuestPointImage;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.event.quest.FetchQuestsEvent;
import com.cynobex.cynobex.event.quest.LoadedChallenges;
import com.cynobex.cynobex.event.quest.LoadedChallengesPoints;
import com.cynobex.cynobex.event.quest.LoadedQuestInformation;
import com.cynobex.cynobex.event.quest.LoadedQuestsPoints;
import com.cynobex.cynobex.event.quest.PostProgressEvent;
import com.cynobex.cynobex.event.quest.QuestUnlockedEvent;
import com.cynobex.cynobex.interfaces.DownloadedImageInterface;
import com.cynobex.cynobex.model.ChallengeImageModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestImageModel;
import com.cynobex.cynobex.model.QuestMapImageModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointImageModel;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.util.ImageDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadController {

    /**
     * Session token captured by start() and reused later by the unlocked-quests request.
     */
    String token;
    /**
     * Set true by the event handlers below and reset by prepare(). validate() reads five of them:
     * quests, points, challenges, options and unlocked.
     */
    boolean loaded_quests;
    boolean loaded_quests_points;
    boolean loaded_challenges;
    boolean loaded_challenges_options;
    boolean loaded_quests_map_images;
    boolean loaded_quests_images;
    boolean loaded_quest_points_images;
    boolean loaded_challenges_images;
    boolean loaded_quest_unlocked;
    @Inject
    QuestController mQuestController;
    @Inject
    SessionManager mSessionManager;
    @Inject
    QuestModel mQuestModel;
    @Inject
    QuestPointModel mQuestPointModel;
    @Inject
    ChallengeModel mChallengeModel;
    @Inject
    ChallengeImageModel mChallengeImageModel;
    @Inject
    QuestMapImageModel mQuestMapImageModel;
    @Inject
    QuestImageModel mQuestImageModel;
    @Inject
    QuestPointImageModel mQuestPointImageModel;
    /**
     * Application context from the component; it registers the receiver and is passed to each
     * ImageDownloader.
     */
    Context context;
    int process = 0;
    double real_progress = 0;
    /**
     * Fixed by validate() before any download is queued. downloaded_files counts toward it, and it
     * is cast to int only for PostProgressEvent.
     */
    double total_files = 0;
    /**
     * Download ids the receiver accepts; a completion broadcast whose id is not listed here
     * changes nothing.
     */
    ArrayList items = new ArrayList<Long>();
    int total_images = 0;
    int num_downloaded = 0;
    int downloaded_files = 0;
    /**
     * Five threads, so at most five image downloads run at once; any more wait in the pool's
     * queue.
     */
    private Executor executor = Executors.newFixedThreadPool(5);
    private List<Quest> quests;
    private BroadcastReceiver receiver;
    private ArrayList<QuestImage> quest_images;
    private ArrayList<QuestImageMap> quest_image_maps;
    private ArrayList<QuestPointImage> quest_point_images;
    private ArrayList<ChallengeImage> challenge_images;
    public static String TAG = DownloadController.class.getName();

    /**
     * Registers with the default EventBus during construction, so load events posted from then on
     * reach this instance.
     */
    public DownloadController(AppComponent component) {
        component.inject(this);
        context = component.appContext();
        EventBus.getDefault().register(this);
    }

    /**
     * Resets flags, lists and the downloaded count. Call it before start() so state left from an
     * earlier run cannot make validate() fire early.
     */
    public void prepare() {
        loaded_quests = false;
        loaded_quests_points = false;
        loaded_challenges = false;
        loaded_challenges_options = false;
        loaded_quests_images = false;
        loaded_quest_points_images = false;
        loaded_challenges_images = false;
        loaded_quests_map_images = false;
        loaded_quest_unlocked = false;
        downloaded_files = 0;
        quest_images = new ArrayList<>();
        quest_point_images = new ArrayList<>();
        challenge_images = new ArrayList<>();
        quest_image_maps = new ArrayList<>();

    }

    public void start() {
        // Kept in a field because the unlocked-quests request is made later, from the
        // FetchQuestsEvent handler.
        token = mSessionManager.getToken();
        // Local quests are deleted before the four loads are requested. Each load reports back
        // through one of the events handled below.
        mQuestModel.delete_all_quests();
        mQuestController.LoadQuests(token);
        mQuestController.LoadQuestPoints(token);

        mQuestController.LoadChallenges(token);
        mQuestController.LoadChallengesOptions(token);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver of an earlier start() is replaced, not added to.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Gives -1 when the broadcast has no id; that value advances progress only if it
                // is in items.
                long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (items.contains(reference)){
                    // Uses the same counter and total as incrementDownloadedFiles, so both paths
                    // move the one progress count.
                    downloaded_files = downloaded_files + 1;
                    EventBus.getDefault().post(new PostProgressEvent((int)total_files, downloaded_files));
                    if (downloaded_files >= total_files) {
                        EventBus.getDefault().post(new LoadedQuestInformation(true));
                    }
                }
            }
        };
        // The overload that takes an export flag exists only from API 33 (TIRAMISU); earlier
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else
            context.registerReceiver(receiver, filter);
    }

    /**
     * Rebuilds the four image lists from stored records: a quest's image and its map image, one
     * image per quest point, and one per challenge with an image. FilenameUtils.getName returns
     * null for a null path, so quests and points with no image URL are skipped. Challenges are
     * checked for null and empty instead.
     */
    private void getQuestImages() {
        quest_images = new ArrayList<>();
        quest_point_images = new ArrayList<>();
        challenge_images = new ArrayList<>();
        quest_image_maps = new ArrayList<>();

        for (Quest q : mQuestModel.loadAllQuests()) {
            String mfilename = FilenameUtils.getName(q.getImage());
            if (mfilename != null) {
                QuestImage qi = new QuestImage();
                qi.setmFilename(mfilename);
                qi.setmUrl(q.getImage());
                // Quest ids are narrowed to int, so an id above Integer.MAX_VALUE would wrap.
                qi.setQuestModelContainer((int) q.getId());
                quest_images.add(qi);
            }

            String mfilename_map = FilenameUtils.getName(q.getImageMap());
            if (mfilename_map != null) {
                QuestImageMap qi = new QuestImageMap();
                qi.setmFilename(mfilename_map);
                qi.setmUrl(q.getImageMap());
                qi.setQuestModelContainer((int) q.getId());
                quest_image_maps.add(qi);
            }

        }

        for (QuestPoint qp : mQuestModel.loadAllQuestPoints()) {
            String mfilename_qp = FilenameUtils.getName(qp.getImage());
            if (mfilename_qp != null) {
                QuestPointImage qpi = new QuestPointImage();
                qpi.setmUrl(qp.getImage());
                qpi.setmFilename(mfilename_qp);
                qpi.setId(qp.getId());
                quest_point_images.add(qpi);
            }
        }
        for (Challenge _challenge : mChallengeModel.load_all()) {
            if (_challenge.getmImage() != null && !_challenge.getmImage().isEmpty()) {
                String mfilename_ci = FilenameUtils.getName(_challenge.getmImage());
                ChallengeImage _ci = new ChallengeImage();
                _ci.setmUrl(_challenge.getmImage());
                _ci.setmFilename(mfilename_ci);
                _ci.setId(_challenge.getId());
                challenge_images.add(_ci);
            }
        }
        // The same four-list sum that validate() then stores in total_files.
        total_images = challenge_images.size() + quest_point_images.size() + quest_image_maps.size() + quest_images.size();
        Log.i(TAG, "getQuestImages  Loaded");


    }

    /**
     * Despite its name, this handler runs on a background thread. When it is the last of the five
     * events, validate() and the image scan run off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(FetchQuestsEvent event) {
        loaded_quests = true;
        Log.i(TAG, "Quests Loaded");
        // Unlock data is requested here, once quests have arrived, rather than in start().
        mQuestController.LoadQuestsUnlocked(this.token);
        this.validate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestUnlockedEvent event) {
        loaded_quest_unlocked = true;
        Log.i(TAG, "Quests Unlockeck  Loaded");
        this.validate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadedQuestsPoints event) {
        // Copies each stored QuestPointDone state onto the reloaded point with the same id before
        // the points flag is set.
        List<QuestPointDone> qpd = this.mQuestPointModel.loadAllQuestPointsDone();
        for (QuestPointDone done : qpd) {
            QuestPoint qp = this.mQuestModel.loadQuestPoint(done.getQuest_point_id());
            this.mQuestPointModel.setDone(qp, done.isDone());
        }
        this.loaded_quests_points = true;
        Log.i(TAG, "Quests Points Loaded");

        this.validate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadedChallenges event) {
        loaded_challenges = true;
        Log.i(TAG, "Challenges Loaded");
        this.validate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadedChallengesPoints event) {
        this.loaded_challenges_options = true;
        Log.i(TAG, "Challenges Points Loaded");
        this.validate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostProgressEvent event) {
    }

    public void validate() {
        // Does its work on every call while all five flags are true. It therefore fires on
        // whichever of the five events comes last, and any later event that calls it while the
        // flags are still set scans and downloads again.
        if (loaded_quests && loaded_quests_points && loaded_challenges && loaded_challenges_options && loaded_quest_unlocked) {

            getQuestImages();
            // The total is fixed before any download starts. With zero images no callback runs, so
            // LoadedQuestInformation is posted here.
            total_files = quest_images.size() + quest_image_maps.size() + quest_point_images.size() + challenge_images.size();
            if (total_files == 0) {
                EventBus.getDefault().post(new LoadedQuestInformation(true));
            }
            // The four calls only queue work on the executor and return at once; completion is
            // tracked by the counter.
            downloadImage();
            downloadImageMap();

            downloadQPImage();
            downloadChallengeImage();
        }
    }

    /**
     * Each of the four download methods builds its parameters this way. The file name passed on is
     * guessed from the URL by URLUtil, not taken from the mFilename stored during the scan.
     */
    void downloadImage() {
        ArrayList<ImageParameter> parameters = new ArrayList<ImageParameter>();
        for (QuestImage image : quest_images) {
            String filename = URLUtil.guessFileName(image.getmUrl(), null, null);
            ImageParameter p = new ImageParameter(filename, image.getmUrl());
            parameters.add(p);
        }

        this.downloadImage(parameters);
    }

    void downloadImageMap() {
        ArrayList<ImageParameter> parameters = new ArrayList<ImageParameter>();
        for (QuestImageMap image : quest_image_maps) {
            String filename = URLUtil.guessFileName(image.getmUrl(), null, null);
            ImageParameter p = new ImageParameter(filename, image.getmUrl());
            parameters.add(p);
        }
        this.downloadImage(parameters);

    }

    void downloadQPImage() {
        ArrayList<ImageParameter> parameters = new ArrayList<ImageParameter>();
        for (QuestPointImage image : quest_point_images) {
            String filename = URLUtil.guessFileName(image.getmUrl(), null, null);
            ImageParameter p = new ImageParameter(filename, image.getmUrl());
            parameters.add(p);
        }
        this.downloadImage(parameters);

    }

    void downloadChallengeImage() {
        ArrayList<ImageParameter> parameters = new ArrayList<ImageParameter>();
        for (ChallengeImage image : challenge_images) {
            String filename = URLUtil.guessFileName(image.getmUrl(), null, null);
            ImageParameter p = new ImageParameter(filename, image.getmUrl());
            parameters.add(p);
        }

        this.downloadImage(parameters);

    }

    /**
     * Synchronized because callbacks come from up to five pool threads; without it, two increments
     * could be lost and the total never reached. Example: 3 quest images, 2 maps, 4 point images
     * and 1 challenge image give total_files 10, and the tenth callback posts
     * LoadedQuestInformation.
     */
    private synchronized void incrementDownloadedFiles() {
        this.downloaded_files = this.downloaded_files + 1;
        EventBus.getDefault().post(new PostProgressEvent((int) total_files, downloaded_files));
        if (this.downloaded_files >= total_files) {
            EventBus.getDefault().post(new LoadedQuestInformation(true));
        }

    }

    /**
     * Hands one ImageDownloader per parameter to the shared pool; an empty list queues nothing.
     */
    void downloadImage(ArrayList<ImageParameter> parameters) {
        // every outcome counts as a processed file so progress can complete
        for (ImageParameter p : parameters) {
            executor.execute(new ImageDownloader(p.getmFileName(), p.getmUrl(), context, new DownloadedImageInterface() {
                @Override
                public void success() {
                    Log.i(TAG, "Success");
                    incrementDownloadedFiles();
                }

                @Override
                public void exists() {
                    Log.i(TAG, "Exists");
                    incrementDownloadedFiles();
                }

                @Override
                public void error(String error) {
                    Log.e(TAG, error);
                    incrementDownloadedFiles();
                }
            }));
        }
    }
}
