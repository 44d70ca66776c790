/*
 * Manages QuestImageMap rows in the default Realm. loadById looks one up by mId, and downloaded
 * upserts one with its download flag set. saveValid takes a QuestImage, searches the QuestImageMap
 * rows for its id and upserts the QuestImage.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.QuestImage;
import com.cynobex.cynobex.classes.QuestImageMap;

import io.realm.Realm;
import io.realm.RealmQuery;

public class QuestMapImageModel extends BaseModel {

    public QuestMapImageModel(App app) {
        super(app);
    }

    /**
     * The lookup is made against QuestImageMap, while the upsert writes the QuestImage argument;
     * the id is copied from the map row when one is found.
     */
    private void saveValid (final QuestImage image) {
        final QuestImageMap existing = this.loadById(image.getId());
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
     * Sets the flag inside the transaction so a managed map image can be modified, then upserts
     * it.
     */
    public void downloaded (final QuestImageMap image, final boolean downloaded) {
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
     * Managed result or null; relies on the instance opened here staying open while the object is
     * used.
     */
    public synchronized QuestImageMap loadById(final long id) {
        Realm _realm = Realm.getDefaultInstance();
        RealmQuery<QuestImageMap> results = _realm.where(QuestImageMap.class).equalTo("mId", id);
        QuestImageMap _object = results.findFirst();
        return _object;
    }
}
