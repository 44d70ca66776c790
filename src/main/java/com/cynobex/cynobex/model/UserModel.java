/*
 * Saves users to the default Realm and finds them again, either by id or by a stored email and
 * password pair.
 */
package com.cynobex.cynobex.model;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.User;

import io.realm.Realm;
import io.realm.RealmQuery;

public class UserModel extends BaseModel {


    public UserModel(App _app) {
        super(_app);
    }

    public void save(final User mUser) {

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.insertOrUpdate(mUser);
            }
        });

        realm.close();

    }

    public User load(int id) {

        Realm realm = Realm.getDefaultInstance();

        // findFirst yields null when no user has this mId; the returned object stays managed by
        // the instance left open here.
        RealmQuery<User> query = realm.where (User.class).equalTo("mId", id);

        User _user = query.findFirst();

        return _user;

    }

    public User auth_offline(String email, String password) {

        Realm realm = Realm.getDefaultInstance();

        // Both fields must match the stored values exactly, case included; when nothing matches,
        // the result is null.
        RealmQuery<User> query = realm.where (User.class)
                                      .equalTo("mEmail",    email)
                                      .and()
                                      .equalTo("mPassword", password);

        User _user = query.findFirst();

        return _user;
    }
}
