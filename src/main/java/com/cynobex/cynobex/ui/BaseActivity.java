package com.cynobex.cynobex.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.di.component.ActivityComponent;
import com.cynobex.cynobex.di.component.DaggerActivityComponent;

/**
 * Base of the app's activities. Hands out an ActivityComponent backed by App's component.
 */
public class BaseActivity extends AppCompatActivity {

    private ActivityComponent mActivityComponent;

    /**
     * Built on first use, so it is ready right after super.onCreate(...) and for the fragments.
     */
    public ActivityComponent getComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .appComponent(((App) getApplication()).getAppComponent())
                    .build();
        }
        return mActivityComponent;
    }
}
