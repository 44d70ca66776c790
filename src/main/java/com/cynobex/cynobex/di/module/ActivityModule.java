package com.cynobex.cynobex.di.module;

import android.app.Activity;
import android.content.Context;

import dagger.Provides;

/**
 * Provides the Activity it is built with as a Context.
 */
@dagger.Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    public Context activityContext() {
        return mActivity;
    }
}
