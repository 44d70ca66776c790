/*
 * Read and write access to challenges and their options in the default Realm. Reads filter by mId,
 * quest_point_id or challenge_id. They leave the instance open and return managed results, which
 * stay live and reflect later writes. Bulk saves upsert whole lists in one transaction each.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeOption;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class ChallengeModel extends BaseModel {

    public ChallengeModel(App app) {
        super(app);
    }

    /**
     * First challenge whose mId matches, or null; it stays valid only while this thread's default
     * Realm is open.
     */
    public Challenge load(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<Challenge> results = _realm.where(Challenge.class).equalTo("mId", id);
        Challenge _challenge = results.findFirst();
        return _challenge;
    }

    /**
     * Returns live RealmResults, not a copy; the list updates as challenges for this quest point
     * are written.
     */
    public List<Challenge> load_by_quest_point_id (long qp_id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<Challenge> results = _realm.where(Challenge.class).equalTo("quest_point_id", qp_id);
        List<Challenge> _challenges = results.findAll();
        return _challenges;
    }

    public List<Challenge> load_all() {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<Challenge> results = _realm.where(Challenge.class);
        List<Challenge> _challenges = results.findAll();
        return _challenges;
    }

    /**
     * Options for a challenge, returned as live managed results like the challenge queries.
     */
    public List<ChallengeOption> load_options_by_challenge_id (long challenge_id) {
            Realm _realm = Realm.getDefaultInstance();
            RealmQuery<ChallengeOption> results = _realm.where(ChallengeOption.class).equalTo("challenge_id", challenge_id);
            return results.findAll();
        }

    /**
     * Upserts the whole list in a single transaction, so a failure on any element stores none of
     * them.
     */
    public void saveAll(final List<Challenge> challenges) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(challenges);
            }
        });
        _realm.close();
    }

    public void saveAllOptions(final List<ChallengeOption> options) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(options);
            }
        });
        _realm.close();
    }
}
