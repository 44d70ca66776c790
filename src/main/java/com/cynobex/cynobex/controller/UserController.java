/*
 * Handles sign-in and sign-up, reporting each outcome as an event on the EventBus rather than as a
 * return value. The constructor asks the AppComponent to fill the injected fields, so it must
 * finish before any method is used. authenticate and createUser queue a request through
 * ApiService. On success, the returned User receives the token and the password the caller
 * supplied, is saved through UserModel, and a LoggedInUserEvent is posted; on failure, a
 * LogginErrorUserEvent is posted. authenticate_offline checks the credentials through UserModel
 * without any request and posts the same two event types.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.api.UserAuthenticationResponse;
import com.cynobex.cynobex.api.UserSignUpRequest;
import com.cynobex.cynobex.api.UserSignUpResponse;
import com.cynobex.cynobex.api.requests.UserAuthenticationRequest;
import com.cynobex.cynobex.classes.User;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.event.user.LoggedInUserEvent;
import com.cynobex.cynobex.event.user.LogginErrorUserEvent;
import com.cynobex.cynobex.model.UserModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserController {

    @Inject Context mAppContext;
    @Inject CynobexConfig mDemoConfig;
    @Inject EventBus mEventBus;
    /**
     * transient only affects Java serialization; injection still fills these fields.
     */
    @Inject transient ApiService mApiService;
    @Inject transient UserModel mUserModel;


    public UserController(AppComponent appComponent){
        // Fills the @Inject fields above; until this returns they are null.
        appComponent.inject(this);
    }

    /**
     * Returns as soon as the request is queued, and the result arrives later through one of the
     * two events.
     */
    public void authenticate(String mEmail, String mPassword) throws Throwable {

        Call<UserAuthenticationResponse> call = mApiService.auth(new UserAuthenticationRequest(mEmail, mPassword));

        call.enqueue(new Callback<UserAuthenticationResponse>() {

            @Override
            public void onResponse(Call<UserAuthenticationResponse> call, Response<UserAuthenticationResponse> response) {
                // A non-success status builds a message such as "HTTP Error 401: " followed by the
                // error body text. It keeps only "HTTP Error 401" if the error body is absent or
                // reading it throws.
                if (!response.isSuccessful()){
                    String error = "HTTP Error " + response.code();
                    try {
                        if(response.errorBody() != null){
                            error = error + ": " + response.errorBody().string();
                        }
                    } catch (Exception ignored) {}
                    mEventBus.post(new LogginErrorUserEvent(error));
                    return;
                }
                UserAuthenticationResponse body = response.body();
                // A missing body or user raises a NullPointerException here. The catch turns it
                // into an error event, using the fixed text when the exception has no message.
                try {
                    User mUser = body.getUser();
                    mUser.setmToken(body.getToken());
                    // The password comes from the caller's argument, captured by the callback, not
                    // from the response.
                    mUser.setPassword(mPassword);

                    // Saved before the event is posted, so the store already holds the user when
                    // listeners are notified.
                    mUserModel.save(mUser);
                    mEventBus.post(new LoggedInUserEvent(body.getUser(), body.getToken()));
                } catch (Exception ex){
                    mEventBus.post(new LogginErrorUserEvent(ex.getMessage()!=null?ex.getMessage():"Null pointer exception parsing user"));
                }
            }

            @Override
            public void onFailure(Call<UserAuthenticationResponse> call, Throwable t) {
                // Network and conversion failures arrive here; Throwable.getMessage may be null,
                // and it is passed on unchanged.
                mEventBus.post(new LogginErrorUserEvent(t.getMessage()));
            }

        });
    }

    public void authenticate_offline(final String mEmail, final String mPassword){
        // No network call is made; a null result from the model is treated as no matching user.
        User mUser = mUserModel.auth_offline(mEmail, mPassword);
        if(mUser != null) {
            mEventBus.post(new LoggedInUserEvent(mUser, mUser.getmToken()));
        }
        else{
            mEventBus.post(new LogginErrorUserEvent("There is no user with that credentials"));
        }
    }

    public void createUser(User new_user){
        // Read before the request is sent so the callback can put it on the returned user.
        final String mPassword = new_user.getPassword();
        Call<UserSignUpResponse> call = mApiService.SignUp(new UserSignUpRequest(new_user));
        call.enqueue(new Callback<UserSignUpResponse>() {

            @Override
            public void onResponse(Call<UserSignUpResponse> call, Response<UserSignUpResponse> response){
                // Unlike authenticate, the HTTP status is not checked. Any response with no body
                // or no user, including an error status (for which Retrofit gives a null body), is
                // reported as an already-registered email.
                UserSignUpResponse body = response.body();
                try {
                    if(body == null || body.getUser() == null) {
                        mEventBus.post(new LogginErrorUserEvent("This email is already registered. Please log in."));
                        return;
                    }
                    User mUser = body.getUser();
                    mUser.setmToken(body.getToken());
                    mUser.setPassword(mPassword);
                    mUserModel.save(mUser);
                    mEventBus.post(new LoggedInUserEvent(body.getUser(), body.getToken()));
                } catch (Exception ex){
                    // The message is posted as is and may be null, whereas authenticate
                    // substitutes a fixed text in that case.
                    mEventBus.post(new LogginErrorUserEvent(ex.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<UserSignUpResponse> call, Throwable t) {
                mEventBus.post(new LogginErrorUserEvent(t.getMessage()));
            }
        });
    }

}
