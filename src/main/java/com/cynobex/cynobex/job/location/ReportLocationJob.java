/*
 * Persistent job that needs the network and posts one latitude/longitude pair, with an auth token,
 * to the server. These values are set at construction and kept in non-transient fields, while the
 * API service, event bus and config are transient and must be filled by inject before onRun. An
 * unsuccessful response becomes a NetworkException, and retries use the same config-driven limit
 * and group-wide exponential backoff as SendChallengeAnswerJob.
 */
package com.cynobex.cynobex.job.location;

import android.util.Log;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.api.ReportLocationUpdateResponse;
import com.cynobex.cynobex.api.requests.ReportLocationRequest;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.job.BaseJob;
import com.cynobex.cynobex.job.NetworkException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ReportLocationJob extends BaseJob {

    /**
     * A group apart from the answer uploads, so location reports run one at a time among
     * themselves but never wait behind answers.
     */
    private static final String GROUP = "new_report";
    private static final String TAG = ReportLocationJob.class.getName();

    @Inject
    transient EventBus mEventBus;
    @Inject
    transient ApiService mApiService;
    @Inject
    transient CynobexConfig mDemoConfig;
    String token;
    double lat;
    double lon;

    @Override
    public void inject(AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }

    public ReportLocationJob(String token, double lat, double lon) {
        super(new Params(1).groupBy(GROUP).requireNetwork().persist());
        this.token = token;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public void onAdded() {
        Log.i(TAG , "Report Location was Added");
    }

    @Override
    public void onRun() throws Throwable {
        Response<ReportLocationUpdateResponse> response = mApiService.Report(token, new ReportLocationRequest(lat,lon)).execute();

        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }
    }

    @Override
    protected void onCancel() {
        // Job has exceeded retry attempts or shouldReRunOnThrowable() has decided to cancel.
    }

    @Override
    protected int getRetryLimit() {
        return mDemoConfig.getNewPostRetryCount();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        if (shouldRetry(throwable)) {
            RetryConstraint constraint = RetryConstraint.createExponentialBackoff(runCount, 250);
            // The new delay applies to every job in the location group, so later reports are held
            // back as well.
            constraint.setApplyNewDelayToGroup(true); // exponential back off for the group
            return constraint;
        }
        return RetryConstraint.CANCEL;
    }


}
