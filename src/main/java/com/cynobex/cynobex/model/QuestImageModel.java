/*
 * Manages QuestImage rows in the default Realm. saveValid checks for a stored image with the same
 * id and then upserts. downloaded sets the download flag inside a write transaction. loadById is
 * the lookup saveValid uses.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.QuestImage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class QuestImageModel  extends BaseModel {

    public QuestImageModel(App app) {
        super(app);
    }

    /**
     * loadById runs before the transaction and, when a match exists, its id is copied onto the
     * image so insertOrUpdate targets that row.
     */
    public void saveValid (final QuestImage image) {
        final QuestImage existing = this.loadById(image.getId());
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
     * The flag is changed inside the transaction, which is needed when the image is managed;
     * insertOrUpdate writes it either way.
     */
    public void downloaded (final QuestImage image, final boolean downloaded) {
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
     * Returns a managed image or null, usable while this thread's default Realm stays open.
     */
    public synchronized QuestImage loadById(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<QuestImage> results = _realm.where(QuestImage.class).equalTo("mId", id);
        return results.findFirst();
    }

}
