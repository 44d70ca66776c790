/*
 * Stores and totals challenge answers in the default Realm. Score turns a multiple-choice
 * selection into a ChallengeAnswer and persists it through save. TryCalculateScore later sums the
 * stored points for a set of quest points, and clear deletes them. Every method scopes answers by
 * quest_point_id. Score and save write a new row with insertOrUpdate. The lookups open the default
 * Realm and return managed objects tied to that still-open instance.
 */
package com.cynobex.cynobex.model;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.work.WorkManager;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeAnswer;
import com.cynobex.cynobex.classes.ChallengeAnswerOption;
import com.cynobex.cynobex.classes.ChallengeType;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.controller.LocationController;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChallengeAnswerModel extends BaseModel {

    private static final String TAG = ChallengeAnswerModel.class.getName();

    @Inject
    CynobexConfig mDemoConfig;

    @Inject
    EventBus mEventBus;

    @Inject
    Context mAppContext;

    @Inject
    WorkManager mWokManager;

    @Inject
    ChallengeAnswerModel mChallengeAnswerModel;

    @Inject
    LocationController mLocationController;

    public ChallengeAnswerModel(App app) {

        super(app);
    }

    /**
     * The id argument is compared with quest_point_id, so this returns the first answer stored for
     * that quest point, or null.
     */
    public synchronized ChallengeAnswer loadById(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<ChallengeAnswer> results = _realm.where(ChallengeAnswer.class).equalTo("quest_point_id", id);
        ChallengeAnswer _ca = results.findFirst();
        return _ca;
    }

    /**
     * Deletes, in one transaction, every answer whose quest_point_id is in the list, so the
     * removal is all or nothing.
     */
    public void clear(final List<Long> qps_id) {
        Realm _realm = Realm.getDefaultInstance();

        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<ChallengeAnswer> results = realm.where(ChallengeAnswer.class).in("quest_point_id", qps_id.toArray(new Long[0]));
                results.findAll().deleteAllFromRealm();
            }
        });

        _realm.close();
    }

    /**
     * Builds an answer from the selected options, persists it via save and returns the in-memory
     * object. qp, challenge and selected_lists are dereferenced, so none may be null.
     */
    public ChallengeAnswer Score(QuestPoint qp, ArrayList<ChallengeAnswerOption> selected_lists, Challenge challenge, boolean isvalid, Location location) {

        final ChallengeAnswer answer = new ChallengeAnswer();
        ArrayList<String> options = new ArrayList<String>();
        for (ChallengeAnswerOption option : selected_lists) {
            options.add(String.valueOf(option.getmId()));
        }
        String[] soptions = options.toArray(new String[0]);
        // Example: selected options with ids 3 and 7 give the text "[3, 7]"; an empty selection
        // gives "[]".
        String result = TextUtils.join(", ", soptions);
        answer.setmTextAnswer("[" + result + "]");
        answer.setActivity_type(ChallengeType.MULTIPLECHOICE.getId());
        answer.setQuest_point_id(qp.getId());


        // Without a location the coordinates are stored as 0.0, 0.0 rather than left unset.
        if (location != null) {
            answer.setmLat(location.getLatitude());
            answer.setmLon(location.getLongitude());
        } else {
            answer.setmLat(0.0);
            answer.setmLon(0.0);
        }

        answer.setIs_valid(isvalid);
        answer.setChallenge_id(challenge.getId());

        // A valid answer earns the challenge's points and an invalid one subtracts them: a
        // challenge worth 10 stores 10 or -10.
        if (isvalid) {
            answer.setPoints(challenge.getmPoints());
        } else {
            answer.setPoints(challenge.getmPoints() * (-1));
        }

        save(answer);

        return answer;
    }

    /**
     * Upserts the answer in its own transaction and closes the instance, leaving the passed object
     * unmanaged.
     */
    public void save(final ChallengeAnswer answer) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(answer);
            }
        });
        _realm.close();
    }


    /**
     * Returns the summed points of all answers for the given quest points, cast to int. An empty
     * list returns 0 without opening Realm.
     */
    public int TryCalculateScore(List<Long> qps_ids) {
        long score = 0;
        if (qps_ids.size() > 0) {
            Realm _realm = Realm.getDefaultInstance();
            RealmQuery<ChallengeAnswer> ca = _realm.where(ChallengeAnswer.class);
            ca.findAll();

            ca = _realm.where(ChallengeAnswer.class).in("quest_point_id", qps_ids.toArray(new Long[0]));


            // sum returns a Number, which is narrowed with intValue. Example: stored answers of
            // 10, -10 and 5 give 5.
            score = ca.findAll().sum("points").intValue();
            _realm.close();
        }
        return (int) score;
    }
}
