/*
 * Keeps ChallengeImage rows in the default Realm. loadById finds a row by mId. downloaded records
 * the download state. saveValid looks up the image by its id first and upserts it, copying the
 * stored id when a match exists.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.ChallengeImage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ChallengeImageModel extends BaseModel {

    public ChallengeImageModel(App app) {
        super(app);
    }

    /**
     * The lookup runs before the transaction opens; an image with no stored match is inserted with
     * its own id unchanged.
     */
    private void saveValid (final ChallengeImage image) {
        final ChallengeImage existing = this.loadById(image.getId());
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (existing != null) {
                    image.setId(existing.getId());
                }
                realm.insertOrUpdate(image);
            }
        });
        _realm.close();
    }

    /**
     * The flag is set inside the transaction because changing a managed object outside one throws;
     * insertOrUpdate then persists it whether managed or not.
     */
    public void downloaded (final ChallengeImage image, final boolean downloaded) {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                image.setDownloaded(downloaded);
                realm.insertOrUpdate(image);
            }
        });
        _realm.close();
    }

    /**
     * Returns a managed object tied to the instance left open here, or null when no row matches.
     */
    public synchronized ChallengeImage loadById(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<ChallengeImage> results = _realm.where(ChallengeImage.class).equalTo("mId", id);
        ChallengeImage _challenge_image = results.findFirst();
        return _challenge_image;
    }
}
