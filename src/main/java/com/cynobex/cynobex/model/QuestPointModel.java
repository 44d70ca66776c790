/*
 * Stores quest points and their completion state in the default Realm database; every method opens
 * its own instance, runs one transaction or query, and closes it. setDone writes the flag both
 * onto the QuestPoint and into a separate QuestPointDone record carrying the point's id, and
 * loadAllQuestPointsDone reads those records back as detached copies.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.QuestPointDone;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class QuestPointModel extends BaseModel  {


    public QuestPointModel(App _app) {
        super(_app);
    }

    /**
     * synchronized only orders calls made on the same model object; the result is always true,
     * because a failing transaction throws instead of returning false.
     */
    public synchronized boolean saveAll(final List<QuestPoint> quest_points) {


        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.insertOrUpdate(quest_points);
            }
        });

        realm.close();

        return  true;

    }

    public void setDone(final QuestPoint qp, final int done) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The setter runs inside the transaction, so it is allowed even when qp is an
                // object managed by Realm.
                qp.setDone(done);
                realm.insertOrUpdate(qp);

                QuestPointDone qpd = new QuestPointDone(qp.getId(), done);

                realm.insertOrUpdate(qpd);
            }
        });

        realm.refresh();
        realm.close();
    }

    public void setState(final QuestPoint qp, final int state) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                qp.setState(state);
                realm.insertOrUpdate(qp);
            }
        });

        realm.refresh();
        realm.close();
    }

    public List<QuestPointDone> loadAllQuestPointsDone() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<QuestPointDone> query = realm.where(QuestPointDone.class);
        List<QuestPointDone> _qps = query.findAll();

        // copyFromRealm detaches the results, so the returned list stays usable after the instance
        // is closed on the next line.
        List<QuestPointDone> storesList = realm.copyFromRealm(_qps);
        realm.close();

        return storesList;
    }

}
