/*
 * Records a player's answer to a challenge and queues its report to the server, and also resets or
 * totals the stored answers for a whole quest. Score saves the answer through
 * ChallengeAnswerModel, works out coordinates, then gives WorkManager a ReportScoreWorker job that
 * carries the ids, position, session token and validity. reset and CalculateScore both collect the
 * ids of a quest's points and pass them to the answer model.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;
import android.location.Location;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeAnswerOption;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.exceptions.ChallengeSolvedException;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointReachModel;
import com.cynobex.cynobex.model.UserModel;
import com.cynobex.cynobex.workers.ReportScoreWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChallengeAnswerController {

    @Inject
    CynobexConfig mDemoConfig;

    @Inject
    EventBus mEventBus;

    @Inject
    Context mAppContext;

    @Inject
    transient ApiService mApiService;


    @Inject
    transient UserModel mUserModel;

    @Inject
    transient QuestModel mQuestModel;

    @Inject
    transient QuestPointReachModel mQuestPointReachModel;

    @Inject
    transient ChallengeAnswerModel mChallengeAnswerModel;

    @Inject
    transient SessionManager mSessionManager;

    @Inject
    transient LocationController locationController;

    @Inject
    transient WorkManager mWorkManager;


    /**
     * Every field stays null until component.inject fills it, so injection must run before any
     * other method is used.
     */
    public ChallengeAnswerController(AppComponent component) {

        component.inject(this);
    }


    /**
     * The local save comes first and the background report second; a ChallengeSolvedException
     * stops only the save.
     */
    public void Score(QuestPoint qp, ArrayList<ChallengeAnswerOption> selected_lists, Challenge challenge, boolean isvalid, Location location) {
        try {
            mSessionManager.getToken();
            mChallengeAnswerModel.Score(qp, selected_lists, challenge, isvalid, location);
        } catch (ChallengeSolvedException e) {
            // already solved; the score is still reported below
        }
        // Coordinates come from the given location first, then from LocationController's last
        // position. They stay 0,0 when neither exists, so a null location with no last position
        // sends lat 0 and lon 0.
        double lat = 0;
        double lon = 0;
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        } else {
            if (locationController != null)
                if (locationController.getLast_location() != null) {
                    lat = locationController.getLast_location().latitude;
                    lon = locationController.getLast_location().longitude;
                }


        }

        // The worker gets only primitives and strings: point id, coordinates, token, challenge id
        // and validity, not the selected options.
        Data imageData = new Data.Builder()
                .putLong("quest_point_id", qp.getId())
                .putDouble("lat", lat)
                .putDouble("lon", lon)
                .putString("token", mSessionManager.getToken())
                .putLong("challenge", challenge.getId())
                .putBoolean("valid", isvalid)
                .build();

        // With LINEAR backoff, WorkManager multiplies the delay by the attempt number, so retries
        // wait 10 s, 20 s, 30 s and so on from the minimum.
        OneTimeWorkRequest uploadWorkRequest =
                new OneTimeWorkRequest.Builder(ReportScoreWorker.class)
                        .setBackoffCriteria(
                                BackoffPolicy.LINEAR,
                                OneTimeWorkRequest.MIN_BACKOFF_MILLIS,
                                TimeUnit.MILLISECONDS)
                        .setInputData(imageData)
                        .build();
        // No constraints are set, so WorkManager may start the job at once, whatever the network
        // state.
        mWorkManager.enqueue(uploadWorkRequest);
    }

    /**
     * Gathers the id of every point in the quest and has the answer model clear the answers stored
     * for those points.
     */
    public void reset(Quest _quest) {
        List<QuestPoint> qps = mQuestModel.loadQuestPoints(_quest.getId());

        ArrayList<Long> qpids = new ArrayList<>();

        for (QuestPoint _qp : qps) {
            qpids.add(_qp.getId());
        }
        mChallengeAnswerModel.clear(qpids);
    }

    /**
     * Collects ids the same way as reset. A quest with no points passes an empty list to
     * TryCalculateScore.
     */
    public int CalculateScore(Quest _quest) {
        List<QuestPoint> qps = mQuestModel.loadQuestPoints(_quest.getId());

        ArrayList<Long> qpids = new ArrayList<>();

        for (QuestPoint _qp : qps) {
            qpids.add(_qp.getId());
        }
        return mChallengeAnswerModel.TryCalculateScore(qpids);
    }
}
