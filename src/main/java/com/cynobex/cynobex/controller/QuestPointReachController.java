/*
 * Records where and when quest points were reached and derives a quest's score from those records,
 * leaving all storage to QuestPointReachModel. CalculateScore and reset first collect the ids of
 * the quest's points from QuestModel, then pass that id list to the reach model.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.QuestPointReach;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointReachModel;
import com.cynobex.cynobex.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QuestPointReachController {
    @Inject
    CynobexConfig mDemoConfig;

    @Inject Context mAppContext;

    @Inject EventBus mEventBus;

    @Inject transient  UserModel mUserModel;

    @Inject transient ApiService mApiService;

    @Inject transient QuestModel mQuestModel;

    @Inject transient QuestPointReachModel mQuestPointReachModel;

    public QuestPointReachController(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public List<QuestPointReach> reachedQP() {
        return mQuestPointReachModel.all();
    }

    public void Reach(QuestPoint qp, double latitude, double longitude) {
        mQuestPointReachModel.reach(qp, latitude, longitude);
    }

    /**
     * Looks up by the point's id; what comes back for a point never reached depends on getLast.
     */
    public QuestPointReach TimeReached(QuestPoint qp) {

        return mQuestPointReachModel.getLast(qp.getId());
    }

    /**
     * Only reaches of this quest's own points count; a quest with no points passes an empty id
     * list.
     */
    public int CalculateScore(Quest quest) {
        List<QuestPoint> qps = mQuestModel.loadQuestPoints(quest.getId());
        ArrayList<Long> qpids = new ArrayList<>();
        for (QuestPoint qp : qps) {
            qpids.add(qp.getId());
        }

        return mQuestPointReachModel.TryCalculateScore(qpids);
    }

    /**
     * Clears reach records only; the done flags and points that QuestController.resetQP also
     * resets are left as they are.
     */
    public void reset(Quest quest) {
        List<QuestPoint> qps = mQuestModel.loadQuestPoints(quest.getId());
        ArrayList<Long> qpids = new ArrayList<>();
        for (QuestPoint qp : qps) {
            qpids.add(qp.getId());
        }

        mQuestPointReachModel.clear(qpids);
    }
}
