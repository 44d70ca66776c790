/*
 * Reads and writes ChallengeAnswerImage rows in the default Realm: lookup by mId and a
 * single-object upsert.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.ChallengeAnswerImage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ChallengeAnswerImageModel extends BaseModel {

    public ChallengeAnswerImageModel (App app) {
        super(app);
    }


    /**
     * Leaves the Realm instance open, so the returned managed object stays readable; null when no
     * row has that mId.
     */
    public synchronized ChallengeAnswerImage loadById(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<ChallengeAnswerImage> results = _realm.where(ChallengeAnswerImage.class).equalTo("mId", id);
        ChallengeAnswerImage _challenge_answer_image = results.findFirst();
        return _challenge_answer_image;
    }

    /**
     * Upserts inside one write transaction and closes its own instance afterwards; objects from
     * other open instances on this thread stay valid.
     */
    public  void save(final ChallengeAnswerImage challenge_answer_image ) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(challenge_answer_image);
            }
        });
        _realm.close();
    }
}
