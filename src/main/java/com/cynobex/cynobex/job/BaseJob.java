package com.cynobex.cynobex.job;

import com.cynobex.cynobex.di.component.AppComponent;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

/**
 * Base of the app's queued jobs. Subclasses inject their own fields in inject(AppComponent) and
 * ask shouldRetry(Throwable) whether a failed run is tried again.
 */
public abstract class BaseJob extends Job {

    protected BaseJob(Params params) {
        super(params);
    }

    /**
     * Hook for subclasses, which call it and then inject themselves. The base class has nothing
     * to inject.
     */
    public void inject(AppComponent appComponent) {
    }

    /**
     * A NetworkException decides by its status code (a 4xx is not retried); any other failure,
     * such as a lost connection, is retried.
     */
    protected boolean shouldRetry(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            return ((NetworkException) throwable).shouldRetry();
        }
        return true;
    }
}
