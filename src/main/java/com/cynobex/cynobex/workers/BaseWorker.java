/*
 * Base for WorkManager jobs that forwards construction to Worker and adds an inject hook.
 */
package com.cynobex.cynobex.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cynobex.cynobex.di.component.AppComponent;

public abstract class BaseWorker  extends Worker {
    public BaseWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void inject(AppComponent appComponent){}

}
