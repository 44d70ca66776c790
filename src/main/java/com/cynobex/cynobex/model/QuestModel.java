/*
 * Quest data access over the default Realm: lookups, bulk saves, deletions and point or unlock
 * updates. Single-object and loadAllQuests reads return managed objects from an instance left
 * open. Quest-point lists are detached copies taken before close. Writers each open, use and close
 * their own instance around one transaction. setUnlocked and saveAll call load inside their
 * transactions, so they read through the same thread's Realm during the write.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeOption;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class QuestModel extends BaseModel {

    private int num_quests = 0;
    public QuestModel(App app) {
        super(app);
    }

    /**
     * First quest with that mId or null; the result is a managed object.
     */
    public Quest load(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<Quest> results = _realm.where(Quest.class).equalTo("mId", id);
        Quest _quest = results.findFirst();
        return _quest;
    }

    public QuestPoint loadQuestPoint(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<QuestPoint> results = _realm.where(QuestPoint.class).equalTo("mId", id);
        QuestPoint _qp = results.findFirst();
        return _qp;
    }

    /**
     * copyFromRealm detaches the results before close, so the returned list stays readable
     * afterwards but edits to it are not written back.
     */
    public List<QuestPoint> loadQuestPoints(final long quest_id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<QuestPoint> results = _realm.where(QuestPoint.class).equalTo("quest_id", quest_id);
        List<QuestPoint> _qps = results.findAll();
        List<QuestPoint> storesList = _realm.copyFromRealm(_qps);
        _realm.close();
        return storesList;
    }

    public List<QuestPoint> loadAllQuestPoints() {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<QuestPoint> results = _realm.where(QuestPoint.class);
        List<QuestPoint> _qps = results.findAll();
        List<QuestPoint> storesList = _realm.copyFromRealm(_qps);
        _realm.close();
        return storesList;
    }

    /**
     * Returns live RealmResults from an instance left open, unlike the quest-point loaders.
     */
    public List<Quest> loadAllQuests() {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<Quest> results = _realm.where(Quest.class);
        return results.findAll();
    }

    /**
     * Collects the given quests' ids and deletes every stored quest whose mId is among them; the
     * return value is always true.
     */
    public boolean deleteOldQuests(final List<Quest> quests) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ArrayList<Long> ids = new ArrayList<Long> ();
                for(Quest quest : quests) {
                    ids.add(quest.getId());
                }
                RealmQuery<Quest> results = realm.where(Quest.class).in("mId", ids.toArray(new Long[0]));
                results.findAll().deleteAllFromRealm();
            }
        });
        _realm.close();
        return true;
    }

    /**
     * Clears quests, quest points, challenges and options in one transaction, so either all four
     * tables are emptied or none are. Answers and images are untouched.
     */
    public void delete_all_quests () {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<Quest> _results_quests = realm.where(Quest.class);
                _results_quests.findAll().deleteAllFromRealm();
                RealmQuery<QuestPoint> _results_questpoints = realm.where(QuestPoint.class);
                _results_questpoints.findAll().deleteAllFromRealm();
                RealmQuery<Challenge> _results_challenges = realm.where(Challenge.class);
                _results_challenges.findAll().deleteAllFromRealm();
                RealmQuery<ChallengeOption> _results_options = realm.where(ChallengeOption.class);
                _results_options.findAll().deleteAllFromRealm();
            }
        });
        _realm.close();
    }

    /**
     * Sets points inside the transaction, which a managed quest requires, then upserts it.
     */
    public void setPoints(final Quest quest, final long points) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                quest.setPoints(points);
                realm.insertOrUpdate(quest);
            }
        });

        _realm.close();
    }

    /**
     * load reads through this thread's default Realm while the transaction is open, so the setters
     * write to the managed quest directly. A missing id makes load return null, the call throws
     * and the transaction is cancelled.
     */
    public void setUnlocked (final long quest_id, final long points) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Quest quest = QuestModel.this.load(quest_id);
                quest.setPoints(points);
                quest.setUnlock(true);
            }
        });
        _realm.close();
    }

    /**
     * Only the points field is set, inside a write transaction.
     */
    public void setDone(final Quest quest, final long points) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                quest.setPoints(points);
            }
        });
        _realm.close();
    }

    /**
     * Writes the quests not stored yet in one transaction and always returns true. Quest has no
     * primary key, so a stored quest would otherwise be stored again.
     */
    public synchronized boolean saveAll(final List<Quest> quests) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Quest quest : quests) {
                    // Each quest is checked through load on this thread; quests whose id is
                    // already found are skipped rather than updated.
                    if (QuestModel.this.load(quest.getId()) == null) realm.insertOrUpdate(quest);
                }
            }
        });
        _realm.close();
        return true;
    }

    /**
     * Matches on mId alone, like load, but synchronized on this model.
     */
    public synchronized Quest loadByClientIdAndUserId(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<Quest> results = _realm.where(Quest.class).equalTo("mId", id);
        return results.findFirst();
    }
}
