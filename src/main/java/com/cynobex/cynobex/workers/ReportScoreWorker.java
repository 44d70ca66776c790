/*
 * Reports a quest point score to the server as a background WorkManager job. The constructor
 * copies the job's input data into fields. doWork builds its own API client, stamps the current
 * time onto a score request, and sends it synchronously with the stored token. Network errors and
 * non-success HTTP replies both ask WorkManager to retry, so the job repeats until the server
 * accepts it.
 */
package com.cynobex.cynobex.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.cynobex.cynobex.api.ApiModule;
import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.api.ScoreResponse;
import com.cynobex.cynobex.api.requests.ScoreQPRequest;
import com.cynobex.cynobex.config.CynobexConfig;

import java.io.IOException;

import org.joda.time.DateTime;

import retrofit2.Response;

public class ReportScoreWorker extends BaseWorker {
    private static final String GROUP = "WORKERS";
    private static final String TAG = ReportScoreWorker.class.getName();
    int quest_point_id = 0;
    int challenge = 0;
    double lat = 0.0;
    double lon = 0.0;
    String token ="";
    Boolean isvalid = false;
    public static final String MyPREFERENCES = "MyPrefs";

    public ReportScoreWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Ids are read as longs and narrowed to int, so values outside int range wrap, and missing
        // keys default to 0.
        quest_point_id = (int) workerParams.getInputData().getLong("quest_point_id", 0);
        lat = workerParams.getInputData().getDouble("lat", 0);
        lon = workerParams.getInputData().getDouble("lon", 0);
        // Stays null when the input has no token, since this getString call has no default.
        token = workerParams.getInputData().getString("token");
        challenge = (int) workerParams.getInputData().getLong("challenge", 0);
        isvalid = workerParams.getInputData().getBoolean("valid", false);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        ApiModule apiModule = new ApiModule();
        CynobexConfig mDemoConfig = new CynobexConfig(getApplicationContext());
        ApiService mApiService = apiModule.apiService(mDemoConfig);

        // Each run, including each retry, stamps the time of that attempt rather than the time it
        // was scheduled.
        DateTime dt = DateTime.now();
        ScoreQPRequest request = new ScoreQPRequest(quest_point_id,dt.toString(), lat,lon ,challenge,isvalid);

        Response<ScoreResponse> response = null;
        try {
            response = mApiService.scoreQP(token,request).execute();
        } catch (IOException e) {
            return ListenableWorker.Result.retry();
        }

        if (response.isSuccessful()) {
            return ListenableWorker.Result.success();
        } else {
          return ListenableWorker.Result.retry();
        }
    }
}
