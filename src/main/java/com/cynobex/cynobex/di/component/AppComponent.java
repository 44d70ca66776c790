/*
 * Declares the application-wide singleton Dagger graph, built from ApplicationModule and
 * ApiModule. Each inject method fills the @Inject fields of an object created elsewhere; for
 * example, UserController calls inject(this) in its constructor. The paired no-argument methods
 * return instances from the graph to code that holds the component. Controllers and models both
 * pass through here, so a controller receives its models from the same graph, as UserController
 * receives UserModel and ApiService.
 */
package com.cynobex.cynobex.di.component;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.cynobex.cynobex.api.ApiModule;
import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.DownloadController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.di.module.ApplicationModule;
import com.cynobex.cynobex.job.challenge.SendChallengeAnswerJob;
import com.cynobex.cynobex.job.location.ReportLocationJob;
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

import dagger.Component;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        ApiModule.class
})
public interface AppComponent {

    // SessionManager can both have its fields injected and be obtained from the graph.
    void inject(SessionManager sessionManager);

    SessionManager mSessionManager();

    NotificationManagerCompat notificationManagerCompat();

    WorkManager mWorkManager();

    void inject(LocationController locationController);
    LocationController locationController();

    Context appContext();

    CynobexConfig cynobexConfig();

    EventBus eventBus();

    // The UserController constructor calls this inject method with itself, which fills
    // mAppContext, mDemoConfig, mEventBus, mApiService and mUserModel.
    void inject(UserController userController);
    UserController userController();

    void inject(UserModel userModel);
    UserModel userModel();

    // ApiService has an accessor but no inject method, so no fields of its own are filled through
    // this component.
    ApiService apiService();

    void inject(QuestModel questModel);
    QuestModel questModel();

    void inject(QuestController questController);
    QuestController questController();

    void inject(QuestImageModel questImageModel);
    QuestImageModel questImageModel();

    void inject(QuestPointModel questPointModel);
    QuestPointModel questPointModel();

    void inject(QuestPointImageModel questPointImageModel);
    QuestPointImageModel questPointImageModel();

    // The two jobs have inject methods but no accessors: they are created elsewhere and only have
    // their fields filled here.
    void inject(SendChallengeAnswerJob sendChallengeAnswerJob);

    void inject(QuestPointReachModel questPointReachModel);
    QuestPointReachModel mQuestPointReachModel();

    // The matching members injector sets seven fields on the controller, including mUserModel,
    // mQuestModel and mQuestPointReachModel.
    void inject(QuestPointReachController questPointReachController);
    QuestPointReachController mQuestPointReachController();

    void inject(ChallengeModel challengeModel);
    ChallengeModel challengeModel();

    void inject(ChallengeAnswerController challengeAnswerController);
    ChallengeAnswerController mChallengeAnswerController();

    void inject(ChallengeImageModel challengeImageModel);
    ChallengeImageModel challengeImageModel();

    void inject(ChallengeAnswerModel challengeAnswerModel);
    ChallengeAnswerModel challengeAnswerModel();

    void inject(ChallengeAnswerImageModel challengeAnswerImageModel);
    ChallengeAnswerImageModel challengeAnswerImageModel();

    void inject(QuestMapImageModel questMapImageModel);
    QuestMapImageModel questMapImageModel();

    void inject(ReportLocationJob reportLocationJob);

    void inject(DownloadController downloadController);
    DownloadController mDownloadController();
}
