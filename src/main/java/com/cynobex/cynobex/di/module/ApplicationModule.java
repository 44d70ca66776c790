/*
 * Declares how application-wide objects are built: the App context, an EventBus, the config, the
 * model objects, the controllers, SessionManager and the AndroidX notification and work managers.
 * The config and the models take mApp directly, while the controllers and SessionManager take
 * mApp.getAppComponent(), so they depend on the component this module feeds. Each method builds a
 * fresh object per call, and the @Singleton marks ask Dagger to call it once per component and
 * reuse the result.
 */
package com.cynobex.cynobex.di.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.DownloadController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.model.ChallengeAnswerImageModel;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.ChallengeImageModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestImageModel;
import com.cynobex.cynobex.model.QuestMapImageModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointImageModel;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.model.QuestPointReachModel;
import com.cynobex.cynobex.model.UserModel;

import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ApplicationModule {

    /**
     * The only state of the module; appContext() returns it as the Context binding, so an injected
     * Context is the application, not an activity.
     */
    private final App mApp;

    public ApplicationModule(App app) {
        mApp = app;
    }

    @Singleton
    @Provides
    public Context appContext() {
        return mApp;
    }

    @Singleton
    @Provides
    public EventBus eventBus() {
        // Builds a new bus on every call; subscribers and posters share one bus only because the
        // singleton scope keeps a single instance.
        return new EventBus();
    }

    @Singleton
    @Provides
    public CynobexConfig cynobexConfig() {
        return new CynobexConfig(mApp);
    }

    @Singleton
    @Provides
    public UserModel userModel() {
        return new UserModel(mApp);
    }

    @Singleton
    @Provides
    public UserController userController() {
        // getAppComponent() is read when this provider runs, not when the module is built; the
        // same holds for every controller and for SessionManager below.
        return new UserController(mApp.getAppComponent());
    }

    @Singleton
    @Provides
    public SessionManager sessionManager() {
        return new SessionManager(mApp.getAppComponent());
    }

    @Singleton
    @Provides
    public ChallengeAnswerController challengeAnswerController() {
        return new ChallengeAnswerController(mApp.getAppComponent());
    }

    @Singleton
    @Provides
    public QuestModel questModel() {
        return new QuestModel(mApp);
    }

    @Singleton
    @Provides
    public ChallengeModel challengeModel() {
        return new ChallengeModel(mApp);
    }

    @Singleton
    @Provides
    public ChallengeAnswerModel challengeAnswerModel() {
        return new ChallengeAnswerModel(mApp);
    }

    @Singleton
    @Provides
    public QuestImageModel questImageModel() {
        return new QuestImageModel(mApp);
    }

    @Singleton
    @Provides
    public ChallengeImageModel challengeImageModel() {
        return new ChallengeImageModel(mApp);
    }

    @Singleton
    @Provides
    public QuestPointImageModel questPointImageModel() {
        return new QuestPointImageModel(mApp);
    }

    @Singleton
    @Provides
    public QuestPointModel questPointModel() {
        return new QuestPointModel(mApp);
    }

    @Singleton
    @Provides
    public ChallengeAnswerImageModel challengeAnswerImageModel() {
        return new ChallengeAnswerImageModel(mApp);
    }

    @Singleton
    @Provides
    public QuestMapImageModel questMapImageModel() {
        return new QuestMapImageModel(mApp);
    }

    @Singleton
    @Provides
    public QuestController questController() {
        return new QuestController(mApp.getAppComponent());
    }

    @Singleton
    @Provides
    public QuestPointReachModel questPointReachModel() {
        return new QuestPointReachModel(mApp);
    }

    @Singleton
    @Provides
    public QuestPointReachController questPointReachController() {
        return new QuestPointReachController(mApp.getAppComponent());
    }

    @Singleton
    @Provides
    public LocationController locationController() {
        return new LocationController(mApp.getAppComponent());
    }

    @Singleton
    @Provides
    public DownloadController mDownloadController() {
        // The method name keeps its m prefix, so the matching factory class and its static helper
        // carry the name mDownloadController too.
        return new DownloadController(mApp.getAppComponent());
    }

    @Provides
    @Singleton
    public NotificationManagerCompat notificationCompat() {
        // from() is given the application context, so the notification manager is not tied to the
        // lifetime of any activity.
        return NotificationManagerCompat.from(mApp);
    }

    @Provides
    @Singleton
    public WorkManager workManager() {
        // getInstance(Context) returns the process-wide WorkManager, so the singleton scope here
        // does not create a second instance.
        return WorkManager.getInstance(mApp);
    }
}
