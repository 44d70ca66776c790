/*
 * Records where the user reached quest points and totals their points from the default Realm.
 * reach builds a QuestPointReach from the point's id, its points and the given coordinates, then
 * hands it to save. clear and TryCalculateScore both select the reaches whose quest_point_id is in
 * a given id list.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.QuestPointReach;
import com.cynobex.cynobex.exceptions.ReachedPointException;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class QuestPointReachModel extends BaseModel {

    public QuestPointReachModel(App _app) {
        super(_app);
    }

    public void reach(QuestPoint quest_point, double latitude, double longitude) {

        // If the QuestPointReach constructor throws ReachedPointException, the empty catch ends
        // the call with nothing saved and nothing reported to the caller.
        try {
            QuestPointReach reach_point = new QuestPointReach(quest_point.getId(),
                                                            latitude, longitude, quest_point.getPoints());
            this.save(reach_point);

        } catch (ReachedPointException e) {

        }
    }

    public void save(final QuestPointReach reach_point) {

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.insertOrUpdate(reach_point);
            }
        });

        realm.close();
    }

    public List<QuestPointReach> all() {

        Realm realm = Realm.getDefaultInstance();

        RealmQuery<QuestPointReach> query = realm.where (QuestPointReach.class);

        // Returns the live results without closing the instance, so they stay tied to it and to
        // the calling thread and reflect later writes.
        List<QuestPointReach> _objects = query.findAll();

        return _objects;
    }

    public QuestPointReach getLast(long quest_point_id) {

        Realm realm = Realm.getDefaultInstance();

        // Sorting pub_date in descending order makes findFirst return the newest reach for this
        // id, or null when the point has none.
        RealmQuery<QuestPointReach> query = realm.where (QuestPointReach.class)
                                                    .equalTo("quest_point_id", quest_point_id)
                                                    .sort("pub_date", Sort.DESCENDING);
        return query.findFirst();
    }

    public void clear(final List<Long> qps_id) {

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmQuery<QuestPointReach> query = realm.where (QuestPointReach.class)
                                                            .in("quest_point_id", qps_id.toArray(new Long[] {}));
                RealmResults<QuestPointReach> _objects = query.findAll();
                _objects.deleteAllFromRealm();
            }
        });

        realm.close();
    }

    public int TryCalculateScore(List<Long> qps_ids) {


        long score = 0;

        // An empty id list skips the query and yields 0. Example: listed reaches worth 10 and 5
        // points sum to 15, which is narrowed to int.
        if (qps_ids.size() > 0) {
            Realm realm = Realm.getDefaultInstance();

            Long[] objs = qps_ids.toArray(new Long[] {});

            RealmQuery<QuestPointReach> query = realm.where (QuestPointReach.class)
                                                        .in("quest_point_id", objs);

            score = query.findAll().sum("points").intValue();
            realm.close();
        }

        return (int) score;
    }


}
