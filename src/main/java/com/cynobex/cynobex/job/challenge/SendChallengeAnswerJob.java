/*
 * Persistent background job that needs the network and uploads one stored challenge answer, either
 * as a plain request or as a multipart image upload, chosen by the answer's activity type. The job
 * keeps only ids and a token; its collaborators are transient, so they are not saved with it, and
 * inject(AppComponent) must fill them before onRun. onRun reloads the answer, sends it, and turns
 * any unsuccessful response into a NetworkException. shouldReRunOnThrowable then either retries
 * with an exponential backoff shared by the whole group or cancels the job.
 */
package com.cynobex.cynobex.job.challenge;

import android.util.Log;

import com.google.gson.Gson;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.api.ChallengeAnswerResponse;
import com.cynobex.cynobex.api.requests.ChallengeAnswerImageRequest;
import com.cynobex.cynobex.api.requests.ChallengeAnswerRequest;
import com.cynobex.cynobex.classes.ChallengeAnswer;
import com.cynobex.cynobex.classes.ChallengeAnswerImage;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.job.BaseJob;
import com.cynobex.cynobex.job.NetworkException;
import com.cynobex.cynobex.model.ChallengeAnswerImageModel;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.util.ImageStorage;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import retrofit2.Response;

public class SendChallengeAnswerJob extends BaseJob {

    /**
     * Jobs in this group run one at a time in the queue, and a backoff delay set for one of them
     * holds back the rest.
     */
    private static final String GROUP = "new_answer";
    private static final String TAG = SendChallengeAnswerJob.class.getName();

    @Inject
    transient EventBus mEventBus;
    @Inject
    transient ApiService mApiService;
    @Inject
    transient CynobexConfig mDemoConfig;
    @Inject
    transient ChallengeAnswerModel mChallengeAnswer;
    @Inject
    transient LocationController mLocationController;
    @Inject
    transient ChallengeAnswerImageModel mChallengeAnswerImageModel;
    /**
     * Sent as the auth argument of every API call; as a non-transient field it is saved with the
     * persisted job.
     */
    String token                = "";
    int challenge_answer_id;
    /**
     * Set only by the three-argument constructor, so it stays 0 for jobs built with the
     * two-argument one.
     */
    long image_id;

    @Override
    public void inject(AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }

    public SendChallengeAnswerJob(int challenge_id, long image_id, String token) {
        // Priority 1, grouped, held until a network is available, and persisted so it survives a
        // restart.
        super(new Params(1).groupBy(GROUP).requireNetwork().persist());
        this.challenge_answer_id  = challenge_id;
        this.token                = token;
        this.image_id             = image_id;
    }

    public SendChallengeAnswerJob(int challenge_id, String token) {
        super(new Params(1).groupBy(GROUP).requireNetwork().persist());
        this.challenge_answer_id  = challenge_id;
        this.token                = token;
    }

    @Override
    public void onAdded() {
        Log.i(TAG , "Answer was Added");
    }

    @Override
    protected void onCancel() {
        // Job has exceeded retry attempts or shouldReRunOnThrowable() has decided to cancel.
    }

    @Override
    public void onRun() throws Throwable {
        ChallengeAnswer _ca = mChallengeAnswer.loadById(challenge_answer_id );

        //this is ok as this is not on UI thread.

        if(_ca.getActivity_type() == 15){
            // Activity type 15 takes the image path, which relies on image_id and so needs a job
            // built with the three-argument constructor.
            sendAnswerImage(_ca);
        }else{
            sendAnswerFlat(_ca);
        }
    }

    @Override
    protected int getRetryLimit() {
        // The limit comes from the config's new-post retry count, the same value ReportLocationJob
        // uses.
        return mDemoConfig.getNewPostRetryCount();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        if (shouldRetry(throwable)) {
            // The delay grows exponentially with runCount from a 250 ms base.
            RetryConstraint constraint = RetryConstraint.createExponentialBackoff(runCount, 250);
            constraint.setApplyNewDelayToGroup(true); // exponential back off for the group
            return constraint;
        }
        // Throwables that shouldRetry rejects end the job at once instead of waiting out the retry
        // limit.
        return RetryConstraint.CANCEL;
    }

    private void sendAnswerFlat(ChallengeAnswer _ca) throws IOException {
        mLocationController.getmCurrentLocation();

        // The timestamp marks when the job runs, not when the answer was recorded, and goes out as
        // Joda's ISO string.
        DateTime dt = DateTime.now();

        ChallengeAnswerRequest request = new ChallengeAnswerRequest(_ca.getmTextAnswer(),_ca.getmLat(), _ca.getmLon(),_ca.getQuest_point_id(), _ca.getActivity_type(), _ca.is_valid(), dt.toString());

        // The ids are narrowed to int for the path, and execute() makes the call synchronously on
        // the job thread.
        Response<ChallengeAnswerResponse> response = mApiService.SendChallengeAnswer(token, (int)_ca.getQuest_point_id(), (int) _ca.getChallenge_id(), request).execute();

        if (!response.isSuccessful()) {
            // An unsuccessful status becomes a NetworkException so the retry decision can use its
            // code; an IOException from execute() also propagates.
            throw new NetworkException(response.code());
        }
    }


    private void sendAnswerImage(ChallengeAnswer _ca) throws IOException {
        ChallengeAnswerImage _image = mChallengeAnswerImageModel.loadById(image_id);

        // Resolves the stored filename to a File through ImageStorage, using the application
        // context.
        File file = ImageStorage.getImage(getApplicationContext(),_image.getmFilename());

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        // The file goes in a form field named "image", under its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(),  requestFile);

        ChallengeAnswerImageRequest request = new ChallengeAnswerImageRequest(_ca.getmTextAnswer(),_ca.getmLat(), _ca.getmLon(),_ca.getQuest_point_id(), _ca.getActivity_type(), _ca.is_valid(), file);

        Gson gson = new Gson();
        // The answer data travels as a JSON string in a separate form part, next to the image
        // part.
        String answer_json = gson.toJson(request);

        RequestBody answer_data =
                RequestBody.create(
                        MultipartBody.FORM, answer_json);

        Response<ChallengeAnswerResponse> response = mApiService.SendChallengeAnswerImage(token, (int)_ca.getQuest_point_id(), (int) _ca.getChallenge_id(),answer_data , body).execute();

        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }
    }


}
