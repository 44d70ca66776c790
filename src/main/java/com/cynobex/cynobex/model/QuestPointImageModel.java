/*
 * Manages QuestPointImage rows in the default Realm. loadById finds a row by mId. downloaded sets
 * an image's download flag and upserts it. saveValid searches for a stored image with the same id
 * before upserting.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.QuestPointImage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class QuestPointImageModel extends BaseModel {

    public QuestPointImageModel(App app) {
        super(app);
    }

    /**
     * The search runs outside the transaction. When a row is found, its id is set on the image
     * before insertOrUpdate, and a new image keeps its id.
     */
    private void saveValid (final QuestPointImage image) {
        final QuestPointImage existing = this.loadById(image.getId());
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
     * The flag is set within the transaction so a managed image may be changed, and insertOrUpdate
     * persists the change for unmanaged ones.
     */
    public void downloaded (final QuestPointImage image, final boolean downloaded) {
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
     * Returns a managed image or null, valid while the default Realm stays open on this thread.
     */
    public synchronized QuestPointImage loadById(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<QuestPointImage> results = _realm.where(QuestPointImage.class).equalTo("mId", id);
        QuestPointImage _qpi = results.findFirst();
        return _qpi;
    }
}
