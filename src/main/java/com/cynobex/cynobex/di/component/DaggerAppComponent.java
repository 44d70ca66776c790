/*
 * Builds the app's dependency graph from an ApplicationModule and an ApiModule, and hands out one
 * shared instance of each config, service, model and controller type. The Builder collects the
 * modules, and build() creates AppComponentImpl. Its initialize method wraps every factory in
 * DoubleCheck, so each object is created on its first get() and then reused. Provision methods
 * return those cached instances. The inject overloads fill the fields of objects created
 * elsewhere, such as jobs and controllers, by passing provider results to the matching
 * MembersInjector. Callers must go through builder() and supply an ApplicationModule before
 * build().
 */
package com.cynobex.cynobex.di.component;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.cynobex.cynobex.api.ApiModule;
import com.cynobex.cynobex.api.ApiModule_ApiServiceFactory;
import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.classes.SessionManager_MembersInjector;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.ChallengeAnswerController_MembersInjector;
import com.cynobex.cynobex.controller.DownloadController;
import com.cynobex.cynobex.controller.DownloadController_MembersInjector;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.LocationController_MembersInjector;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestController_MembersInjector;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.controller.QuestPointReachController_MembersInjector;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.controller.UserController_MembersInjector;
import com.cynobex.cynobex.di.module.ApplicationModule;
import com.cynobex.cynobex.di.module.ApplicationModule_AppContextFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_ChallengeAnswerControllerFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_ChallengeAnswerImageModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_ChallengeAnswerModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_ChallengeImageModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_ChallengeModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_EventBusFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_LocationControllerFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_MDownloadControllerFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_NotificationCompatFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_QuestControllerFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_QuestImageModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_QuestMapImageModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_QuestModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_QuestPointImageModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_QuestPointModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_QuestPointReachControllerFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_QuestPointReachModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_SessionManagerFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_UserControllerFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_UserModelFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_CynobexConfigFactory;
import com.cynobex.cynobex.di.module.ApplicationModule_WorkManagerFactory;
import com.cynobex.cynobex.job.challenge.SendChallengeAnswerJob;
import com.cynobex.cynobex.job.challenge.SendChallengeAnswerJob_MembersInjector;
import com.cynobex.cynobex.job.location.ReportLocationJob;
import com.cynobex.cynobex.job.location.ReportLocationJob_MembersInjector;
import com.cynobex.cynobex.model.ChallengeAnswerImageModel;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.ChallengeAnswerModel_MembersInjector;
import com.cynobex.cynobex.model.ChallengeImageModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestImageModel;
import com.cynobex.cynobex.model.QuestMapImageModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointImageModel;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.model.QuestPointReachModel;
import com.cynobex.cynobex.model.UserModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public final class DaggerAppComponent {
  /**
   * Private so no instance of the outer class exists; the only entry point is builder(), whose
   * build() returns the AppComponent interface rather than a concrete type.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on each call, and each build has its own DoubleCheck caches. An object
   * cached by one component is therefore not reused by another, unless the module method itself
   * returns a shared object.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one memoizing provider per bound type. All of them are assigned in initialize, which the
   * constructor calls once, so none is null by the time a provision or inject method runs.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<ApiService> apiServiceProvider;

    private Provider<ChallengeAnswerModel> challengeAnswerModelProvider;

    private Provider<ChallengeImageModel> challengeImageModelProvider;

    private Provider<ChallengeModel> challengeModelProvider;

    private Provider<Context> appContextProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<NotificationManagerCompat> notificationCompatProvider;

    private Provider<QuestImageModel> questImageModelProvider;

    private Provider<QuestModel> questModelProvider;

    private Provider<QuestPointImageModel> questPointImageModelProvider;

    private Provider<QuestPointModel> questPointModelProvider;

    /**
     * The same SessionManager from this provider is handed to QuestController, LocationController,
     * ChallengeAnswerController and DownloadController through their inject paths, so state kept
     * in it is visible to all four.
     */
    private Provider<SessionManager> sessionManagerProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<CynobexConfig> cynobexConfigProvider;

    private Provider<WorkManager> workManagerProvider;

    private Provider<ChallengeAnswerController> challengeAnswerControllerProvider;

    private Provider<ChallengeAnswerImageModel> challengeAnswerImageModelProvider;

    private Provider<LocationController> locationControllerProvider;

    private Provider<QuestController> questControllerProvider;

    private Provider<QuestMapImageModel> questMapImageModelProvider;

    private Provider<QuestPointReachController> questPointReachControllerProvider;

    /**
     * Read by the inject paths for QuestController, QuestPointReachController,
     * ChallengeAnswerController and SessionManager, so all of them share one QuestPointReachModel.
     */
    private Provider<QuestPointReachModel> questPointReachModelProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<DownloadController> mDownloadControllerProvider;

    /**
     * Reached only from Builder.build(), which has already checked applicationModule and filled in
     * a default apiModule, so both arguments are non-null here.
     */
    private AppComponentImpl(ApplicationModule applicationModuleParam, ApiModule apiModuleParam) {

      initialize(applicationModuleParam, apiModuleParam);

    }

    /**
     * Each assignment only wraps a factory, and no module method runs yet. Building the component
     * is therefore cheap, and an exception thrown by a module method shows up on the first get()
     * of that type instead. Order matters only where one provider is handed to another factory: if
     * apiServiceProvider were assigned before cynobexConfigProvider, the ApiService factory would
     * receive null.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final ApiModule apiModuleParam) {
      // DoubleCheck.provider caches the first value the factory returns and synchronizes that
      // first call. Two threads racing on mWorkManager() therefore both get the same WorkManager,
      // and later calls skip the lock.
      this.workManagerProvider = DoubleCheck.provider(ApplicationModule_WorkManagerFactory.create(applicationModuleParam));

      this.cynobexConfigProvider = DoubleCheck.provider(ApplicationModule_CynobexConfigFactory.create(applicationModuleParam));

      // The Context comes from the module's factory on first use and is then reused; every inject
      // method that needs a context reads this one provider.
      this.appContextProvider = DoubleCheck.provider(ApplicationModule_AppContextFactory.create(applicationModuleParam));

      this.notificationCompatProvider = DoubleCheck.provider(ApplicationModule_NotificationCompatFactory.create(applicationModuleParam));

      this.eventBusProvider = DoubleCheck.provider(ApplicationModule_EventBusFactory.create(applicationModuleParam));

      // The ApiService depends on the CynobexConfig provider assigned above. Both are memoized, so
      // every ApiService consumer sees one service built from one config instance.
      this.apiServiceProvider = DoubleCheck.provider(ApiModule_ApiServiceFactory.create(apiModuleParam, cynobexConfigProvider));

      this.userModelProvider = DoubleCheck.provider(ApplicationModule_UserModelFactory.create(applicationModuleParam));

      this.questImageModelProvider = DoubleCheck.provider(ApplicationModule_QuestImageModelFactory.create(applicationModuleParam));

      this.sessionManagerProvider = DoubleCheck.provider(ApplicationModule_SessionManagerFactory.create(applicationModuleParam));

      this.challengeAnswerModelProvider = DoubleCheck.provider(ApplicationModule_ChallengeAnswerModelFactory.create(applicationModuleParam));

      this.challengeImageModelProvider = DoubleCheck.provider(ApplicationModule_ChallengeImageModelFactory.create(applicationModuleParam));

      this.questPointImageModelProvider = DoubleCheck.provider(ApplicationModule_QuestPointImageModelFactory.create(applicationModuleParam));

      this.questPointModelProvider = DoubleCheck.provider(ApplicationModule_QuestPointModelFactory.create(applicationModuleParam));

      this.challengeModelProvider = DoubleCheck.provider(ApplicationModule_ChallengeModelFactory.create(applicationModuleParam));

      // The UserController built here comes from the module's factory. Nothing in this class
      // passes that provided instance to injectUserController, so its fields are set only if some
      // caller invokes inject(UserController) on it.
      this.userControllerProvider = DoubleCheck.provider(ApplicationModule_UserControllerFactory.create(applicationModuleParam));

      this.questModelProvider = DoubleCheck.provider(ApplicationModule_QuestModelFactory.create(applicationModuleParam));

      this.challengeAnswerImageModelProvider = DoubleCheck.provider(ApplicationModule_ChallengeAnswerImageModelFactory.create(applicationModuleParam));

      this.questControllerProvider = DoubleCheck.provider(ApplicationModule_QuestControllerFactory.create(applicationModuleParam));

      this.questMapImageModelProvider = DoubleCheck.provider(ApplicationModule_QuestMapImageModelFactory.create(applicationModuleParam));

      this.locationControllerProvider = DoubleCheck.provider(ApplicationModule_LocationControllerFactory.create(applicationModuleParam));

      this.questPointReachModelProvider = DoubleCheck.provider(ApplicationModule_QuestPointReachModelFactory.create(applicationModuleParam));

      this.questPointReachControllerProvider = DoubleCheck.provider(ApplicationModule_QuestPointReachControllerFactory.create(applicationModuleParam));

      this.challengeAnswerControllerProvider = DoubleCheck.provider(ApplicationModule_ChallengeAnswerControllerFactory.create(applicationModuleParam));

      // The DownloadController from this provider is likewise not run through
      // injectDownloadController by this class; that happens only when inject(DownloadController)
      // is called.
      this.mDownloadControllerProvider = DoubleCheck.provider(ApplicationModule_MDownloadControllerFactory.create(applicationModuleParam));

    }

    /**
     * Every provision method below just reads its memoized provider. Repeated calls return the
     * same object for as long as this component lives, and the first call of each may run a module
     * method.
     */
    @Override
    public WorkManager mWorkManager() {
      return workManagerProvider.get();
    }

    @Override
    public CynobexConfig cynobexConfig() {
      return cynobexConfigProvider.get();
    }

    @Override
    public Context appContext() {
      return appContextProvider.get();
    }

    @Override
    public NotificationManagerCompat notificationManagerCompat() {
      return notificationCompatProvider.get();
    }

    @Override
    public EventBus eventBus() {
      return eventBusProvider.get();
    }

    @Override
    public ApiService apiService() {
      // The first call builds the ApiService and, through its factory, the CynobexConfig too if
      // nothing has requested the config yet. After that, both calls only return cached objects.
      return apiServiceProvider.get();
    }

    @Override
    public UserModel userModel() {
      return userModelProvider.get();
    }

    @Override
    public QuestImageModel questImageModel() {
      return questImageModelProvider.get();
    }

    @Override
    public SessionManager mSessionManager() {
      // Same instance as the one injected into the controllers that take a SessionManager, so
      // reading state here shows what they see.
      return sessionManagerProvider.get();
    }

    @Override
    public ChallengeAnswerModel challengeAnswerModel() {
      return challengeAnswerModelProvider.get();
    }

    @Override
    public ChallengeImageModel challengeImageModel() {
      return challengeImageModelProvider.get();
    }

    @Override
    public QuestPointImageModel questPointImageModel() {
      return questPointImageModelProvider.get();
    }

    @Override
    public QuestPointModel questPointModel() {
      return questPointModelProvider.get();
    }

    @Override
    public ChallengeModel challengeModel() {
      return challengeModelProvider.get();
    }

    @Override
    public UserController userController() {
      return userControllerProvider.get();
    }

    @Override
    public QuestModel questModel() {
      return questModelProvider.get();
    }

    @Override
    public ChallengeAnswerImageModel challengeAnswerImageModel() {
      return challengeAnswerImageModelProvider.get();
    }

    @Override
    public QuestController questController() {
      return questControllerProvider.get();
    }

    @Override
    public QuestMapImageModel questMapImageModel() {
      return questMapImageModelProvider.get();
    }

    @Override
    public LocationController locationController() {
      return locationControllerProvider.get();
    }

    @Override
    public QuestPointReachModel mQuestPointReachModel() {
      return questPointReachModelProvider.get();
    }

    @Override
    public QuestPointReachController mQuestPointReachController() {
      return questPointReachControllerProvider.get();
    }

    @Override
    public ChallengeAnswerController mChallengeAnswerController() {
      return challengeAnswerControllerProvider.get();
    }

    @Override
    public DownloadController mDownloadController() {
      return mDownloadControllerProvider.get();
    }

    /**
     * Sets the controller's fields in place from the shared providers and throws away the returned
     * reference; the caller keeps using its own object.
     */
    @Override
    public void inject(UserController userController) {
      injectUserController(userController);
    }

    /**
     * This component sets nothing on a UserModel, so the call is a no-op. The same holds for every
     * other empty overload below.
     */
    @Override
    public void inject(UserModel userModel) {
    }

    @Override
    public void inject(QuestController questController) {
      injectQuestController(questController);
    }

    @Override
    public void inject(QuestModel questModel) {
    }

    @Override
    public void inject(QuestImageModel questImageModel) {
    }

    @Override
    public void inject(QuestPointImageModel questPointImageModel) {
    }

    @Override
    public void inject(QuestPointModel questPointModel) {
    }

    @Override
    public void inject(ChallengeImageModel challengeImageModel) {
    }

    @Override
    public void inject(ChallengeModel challgengeModel) {
    }

    /**
     * Unlike the other model overloads, this one does fill fields, taking config, event bus,
     * context, WorkManager and a LocationController from the shared providers.
     */
    @Override
    public void inject(ChallengeAnswerModel challengeAnswerModel) {
      injectChallengeAnswerModel(challengeAnswerModel);
    }

    @Override
    public void inject(QuestMapImageModel questMapImageModel) {
    }

    /**
     * A LocationController obtained from locationController() gets its fields only through this
     * call, because the provider path does not invoke injectLocationController.
     */
    @Override
    public void inject(LocationController locationController) {
      injectLocationController(locationController);
    }

    /**
     * No provider in this component creates jobs, so from this component's side a
     * SendChallengeAnswerJob gets its service, bus, config, models and location controller only
     * through this call.
     */
    @Override
    public void inject(SendChallengeAnswerJob sendChallengeAnswerJob) {
      injectSendChallengeAnswerJob(sendChallengeAnswerJob);
    }

    /**
     * ReportLocationJob receives just three dependencies: ApiService, EventBus and CynobexConfig.
     */
    @Override
    public void inject(ReportLocationJob reportLocationJob) {
      injectReportLocationJob(reportLocationJob);
    }

    @Override
    public void inject(ChallengeAnswerImageModel challengeAnswerImageModel) {
    }

    @Override
    public void inject(QuestPointReachModel mQuestPointReachModel) {
    }

    @Override
    public void inject(QuestPointReachController mQuestPointReachController) {
      injectQuestPointReachController(mQuestPointReachController);
    }

    @Override
    public void inject(ChallengeAnswerController mChallengeAnswerController) {
      injectChallengeAnswerController(mChallengeAnswerController);
    }

    @Override
    public void inject(SessionManager mSessionManager) {
      injectSessionManager(mSessionManager);
    }

    /**
     * Fills the passed DownloadController in place; the object returned by mDownloadController()
     * is a separate path and is not touched by this call.
     */
    @Override
    public void inject(DownloadController mDownloadController) {
      injectDownloadController(mDownloadController);
    }

    /**
     * Each line pulls one dependency and passes it to the matching MembersInjector setter. A get()
     * on a provider not yet used builds that object first, so the first call may run module
     * methods in this order: config, event bus, context, ApiService, user model.
     */
    private UserController injectUserController(UserController instance) {
      UserController_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      UserController_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      UserController_MembersInjector.injectMAppContext(instance, appContextProvider.get());
      // ApiService creation pulls the CynobexConfig first, because its factory was given that
      // provider.
      UserController_MembersInjector.injectMApiService(instance, apiServiceProvider.get());
      UserController_MembersInjector.injectMUserModel(instance, userModelProvider.get());
      return instance;
    }

    /**
     * QuestController gets nine dependencies, among them four models and the SessionManager. Every
     * value is the component-wide cached instance, so the controller shares state with other
     * holders of those models.
     */
    private QuestController injectQuestController(QuestController instance) {
      QuestController_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      QuestController_MembersInjector.injectMAppContext(instance, appContextProvider.get());
      QuestController_MembersInjector.injectMApiService(instance, apiServiceProvider.get());
      QuestController_MembersInjector.injectMChallengeAnswerModel(instance, challengeAnswerModelProvider.get());
      QuestController_MembersInjector.injectMQuestPointReachModel(instance, questPointReachModelProvider.get());
      QuestController_MembersInjector.injectMQuestModel(instance, questModelProvider.get());
      QuestController_MembersInjector.injectMQuestPointModel(instance, questPointModelProvider.get());
      QuestController_MembersInjector.injectMChallengeModel(instance, challengeModelProvider.get());
      QuestController_MembersInjector.injectMSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }

    private ChallengeAnswerModel injectChallengeAnswerModel(ChallengeAnswerModel instance) {
      ChallengeAnswerModel_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      ChallengeAnswerModel_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      ChallengeAnswerModel_MembersInjector.injectMAppContext(instance, appContextProvider.get());
      ChallengeAnswerModel_MembersInjector.injectMWokManager(instance, workManagerProvider.get());
      ChallengeAnswerModel_MembersInjector.injectMChallengeAnswerModel(instance, challengeAnswerModelProvider.get());
      ChallengeAnswerModel_MembersInjector.injectMLocationController(instance, locationControllerProvider.get());
      return instance;
    }

    /**
     * Sets five fields, including the shared WorkManager and SessionManager. Any object that later
     * receives locationController() gets the provider's instance, not necessarily the one passed
     * here.
     */
    private LocationController injectLocationController(LocationController instance) {
      LocationController_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      LocationController_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      LocationController_MembersInjector.injectMAppContext(instance, appContextProvider.get());
      LocationController_MembersInjector.injectMWorkManager(instance, workManagerProvider.get());
      LocationController_MembersInjector.injectMSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }

    /**
     * Six dependencies are set in the listed order. Because each get() is memoized, injecting many
     * jobs builds each dependency once and then only hands out references.
     */
    private SendChallengeAnswerJob injectSendChallengeAnswerJob(SendChallengeAnswerJob instance) {
      SendChallengeAnswerJob_MembersInjector.injectMApiService(instance, apiServiceProvider.get());
      SendChallengeAnswerJob_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      SendChallengeAnswerJob_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      SendChallengeAnswerJob_MembersInjector.injectMChallengeAnswer(instance, challengeAnswerModelProvider.get());
      SendChallengeAnswerJob_MembersInjector.injectMLocationController(instance, locationControllerProvider.get());
      SendChallengeAnswerJob_MembersInjector.injectMChallengeAnswerImageModel(instance, challengeAnswerImageModelProvider.get());
      return instance;
    }

    /**
     * Only the service, event bus and config are needed here, so injecting this job never builds
     * the models or controllers.
     */
    private ReportLocationJob injectReportLocationJob(ReportLocationJob instance) {
      ReportLocationJob_MembersInjector.injectMApiService(instance, apiServiceProvider.get());
      ReportLocationJob_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      ReportLocationJob_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      return instance;
    }

    /**
     * Seven fields are set. The ApiService get() also ensures the config exists, though the config
     * was already fetched on the first line anyway.
     */
    private QuestPointReachController injectQuestPointReachController(
        QuestPointReachController instance) {
      QuestPointReachController_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      QuestPointReachController_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      QuestPointReachController_MembersInjector.injectMAppContext(instance, appContextProvider.get());
      QuestPointReachController_MembersInjector.injectMApiService(instance, apiServiceProvider.get());
      QuestPointReachController_MembersInjector.injectMUserModel(instance, userModelProvider.get());
      QuestPointReachController_MembersInjector.injectMQuestModel(instance, questModelProvider.get());
      QuestPointReachController_MembersInjector.injectMQuestPointReachModel(instance, questPointReachModelProvider.get());
      return instance;
    }

    /**
     * ChallengeAnswerController takes the largest set of fields in this component: eleven,
     * spanning config, bus, context, service, three models, the session, the location controller
     * and WorkManager. The first call on a fresh component may run many module methods in a row.
     */
    private ChallengeAnswerController injectChallengeAnswerController(
        ChallengeAnswerController instance) {
      ChallengeAnswerController_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      ChallengeAnswerController_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      ChallengeAnswerController_MembersInjector.injectMAppContext(instance, appContextProvider.get());
      ChallengeAnswerController_MembersInjector.injectMApiService(instance, apiServiceProvider.get());
      ChallengeAnswerController_MembersInjector.injectMUserModel(instance, userModelProvider.get());
      ChallengeAnswerController_MembersInjector.injectMQuestModel(instance, questModelProvider.get());
      ChallengeAnswerController_MembersInjector.injectMQuestPointReachModel(instance, questPointReachModelProvider.get());
      ChallengeAnswerController_MembersInjector.injectMChallengeAnswerModel(instance, challengeAnswerModelProvider.get());
      ChallengeAnswerController_MembersInjector.injectMSessionManager(instance, sessionManagerProvider.get());
      ChallengeAnswerController_MembersInjector.injectLocationController(instance, locationControllerProvider.get());
      ChallengeAnswerController_MembersInjector.injectMWorkManager(instance, workManagerProvider.get());
      return instance;
    }

    /**
     * A SessionManager passed in here is filled in place. The instance cached by
     * sessionManagerProvider is the one the controllers receive, so both objects exist side by
     * side unless they are the same reference.
     */
    private SessionManager injectSessionManager(SessionManager instance) {
      SessionManager_MembersInjector.injectMDemoConfig(instance, cynobexConfigProvider.get());
      SessionManager_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      SessionManager_MembersInjector.injectMAppContext(instance, appContextProvider.get());
      SessionManager_MembersInjector.injectMApiService(instance, apiServiceProvider.get());
      SessionManager_MembersInjector.injectMUserModel(instance, userModelProvider.get());
      SessionManager_MembersInjector.injectMQuestModel(instance, questModelProvider.get());
      SessionManager_MembersInjector.injectMQuestPointReachModel(instance, questPointReachModelProvider.get());
      return instance;
    }

    /**
     * Holds the QuestController from its provider rather than any instance passed to
     * inject(QuestController), so the controller it uses is the one from the module's factory. The
     * other eight fields are the shared model and session instances.
     */
    private DownloadController injectDownloadController(DownloadController instance) {
      // This get() may be the first request for a QuestController, which would run the module
      // factory at this point.
      DownloadController_MembersInjector.injectMQuestController(instance, questControllerProvider.get());
      DownloadController_MembersInjector.injectMQuestModel(instance, questModelProvider.get());
      DownloadController_MembersInjector.injectMQuestPointModel(instance, questPointModelProvider.get());
      DownloadController_MembersInjector.injectMQuestImageModel(instance, questImageModelProvider.get());
      DownloadController_MembersInjector.injectMQuestMapImageModel(instance, questMapImageModelProvider.get());
      DownloadController_MembersInjector.injectMQuestPointImageModel(instance, questPointImageModelProvider.get());
      DownloadController_MembersInjector.injectMChallengeImageModel(instance, challengeImageModelProvider.get());
      DownloadController_MembersInjector.injectMChallengeModel(instance, challengeModelProvider.get());
      DownloadController_MembersInjector.injectMSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two modules. The setters can be called in any order, and calling one twice keeps
   * the last value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails at
     * the setter rather than later at build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * applicationModule is required, and checkBuilderRequirement throws IllegalStateException when
     * it was never set. apiModule is optional, so builder().applicationModule(m).build() works
     * with a single setter call.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (apiModule == null) {
        // The default is stored in the builder, so a second build() on the same Builder reuses
        // this ApiModule instead of creating another.
        this.apiModule = new ApiModule();
      }
      // Each build() makes a new AppComponentImpl with empty caches. Two builds from one Builder
      // share module objects but none of the memoized instances.
      return new AppComponentImpl(applicationModule, apiModule);
    }
  }
}
