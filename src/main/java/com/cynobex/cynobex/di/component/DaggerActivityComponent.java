/*
 * Builds an ActivityComponent whose dependencies all come from a supplied AppComponent. The
 * Builder takes that AppComponent, build() checks that it was given, and ActivityComponentImpl
 * wraps it. The accessor methods forward straight to the matching AppComponent method and reject a
 * null result, so which object comes back, and whether repeated calls return the same one, is
 * decided by AppComponent. Each inject overload routes its controller, model, activity, fragment
 * or job to a private helper, which sets fields through that type's _MembersInjector setters and
 * pulls every value from AppComponent at call time. Several model overloads have empty bodies and
 * set nothing.
 */
package com.cynobex.cynobex.di.component;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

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
import com.cynobex.cynobex.ui.ChallengePhotoAnswerActivity;
import com.cynobex.cynobex.ui.ChallengePhotoAnswerActivity_MembersInjector;
import com.cynobex.cynobex.ui.CompassActivity;
import com.cynobex.cynobex.ui.CompassActivity_MembersInjector;
import com.cynobex.cynobex.ui.CreateUserActivity;
import com.cynobex.cynobex.ui.CreateUserActivity_MembersInjector;
import com.cynobex.cynobex.ui.DownloadQuestsActivity;
import com.cynobex.cynobex.ui.DownloadQuestsActivity_MembersInjector;
import com.cynobex.cynobex.ui.HomeActivity;
import com.cynobex.cynobex.ui.HomeActivity_MembersInjector;
import com.cynobex.cynobex.ui.LoginActivity;
import com.cynobex.cynobex.ui.LoginActivity_MembersInjector;
import com.cynobex.cynobex.ui.MapImageActivity;
import com.cynobex.cynobex.ui.MapImageActivity_MembersInjector;
import com.cynobex.cynobex.ui.NoCompassActivity;
import com.cynobex.cynobex.ui.NoCompassActivity_MembersInjector;
import com.cynobex.cynobex.ui.QuestPointDetailActivity;
import com.cynobex.cynobex.ui.QuestPointDetailActivity_MembersInjector;
import com.cynobex.cynobex.ui.fragments.QuestPointsFragment;
import com.cynobex.cynobex.ui.fragments.QuestPointsFragment_MembersInjector;
import com.cynobex.cynobex.ui.fragments.QuestsFragment;
import com.cynobex.cynobex.ui.fragments.QuestsFragment_MembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own and only hands out Builder instances. The component it builds is the
 * private ActivityComponentImpl, so callers reach it only through the ActivityComponent interface.
 */
public final class DaggerActivityComponent {
  /**
   * The private constructor stops the outer class from being instantiated, so builder() is the
   * only way in.
   */
  private DaggerActivityComponent() {
  }

  /**
   * Returns a new Builder on each call. Two calls give independent builders that do not share
   * whatever AppComponent is later set on either one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required dependency before build(). The builder has no other settings and
   * supplies no default for this one.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called, and build() will not go on while it is null.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns the same builder so calls can chain, as in builder().appComponent(app).build(). If
     * it is called twice, only the last non-null value is kept.
     */
    public Builder appComponent(AppComponent appComponent) {
      // Dagger's checkNotNull throws NullPointerException at once for a null argument. A null is
      // therefore reported here, at the call that passed it, rather than later inside build() or
      // during injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * May be called more than once. Each call makes a new ActivityComponentImpl around the same
     * AppComponent reference.
     */
    public ActivityComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent(...) was never called. An
      // unset builder fails here instead of producing a component in which every method would
      // dereference a null field.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Only the reference is stored here and nothing is read from the AppComponent yet. A
      // provider on it that returns null is therefore detected only when the matching method of
      // this component is first called.
      return new ActivityComponentImpl(appComponent);
    }
  }

  /**
   * Every method reads from appComponent on demand and caches nothing. The only state the class
   * depends on is that one reference, so two components built on the same AppComponent behave the
   * same.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Set once in the constructor and never reassigned. Every accessor and every injection helper
     * goes through it.
     */
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Private and reached only from Builder.build(), which has already checked that the parameter
     * is non-null.
     */
    private ActivityComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    /**
     * From here through mDownloadController(), each accessor calls the AppComponent method of the
     * same name and returns its result unchanged. checkNotNullFromComponent throws
     * NullPointerException if that method returns null, so a caller never receives a null
     * dependency from these methods.
     */
    @Override
    public WorkManager mWorkManager() {
      // If appComponent.mWorkManager() returned null, this line would throw instead of returning.
      // The caller's next statement would then never run with a null WorkManager.
      return Preconditions.checkNotNullFromComponent(appComponent.mWorkManager());
    }

    @Override
    public CynobexConfig cynobexConfig() {
      return Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig());
    }

    @Override
    public Context appContext() {
      return Preconditions.checkNotNullFromComponent(appComponent.appContext());
    }

    @Override
    public NotificationManagerCompat notificationManagerCompat() {
      return Preconditions.checkNotNullFromComponent(appComponent.notificationManagerCompat());
    }

    @Override
    public EventBus eventBus() {
      return Preconditions.checkNotNullFromComponent(appComponent.eventBus());
    }

    @Override
    public ApiService apiService() {
      return Preconditions.checkNotNullFromComponent(appComponent.apiService());
    }

    /**
     * Models and controllers are forwarded exactly like the platform objects above. Nothing is
     * constructed here, so any setup those objects need happens wherever AppComponent creates
     * them.
     */
    @Override
    public UserModel userModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.userModel());
    }

    @Override
    public QuestImageModel questImageModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.questImageModel());
    }

    @Override
    public SessionManager mSessionManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.mSessionManager());
    }

    @Override
    public ChallengeAnswerModel challengeAnswerModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerModel());
    }

    @Override
    public ChallengeImageModel challengeImageModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.challengeImageModel());
    }

    @Override
    public QuestPointImageModel questPointImageModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.questPointImageModel());
    }

    @Override
    public QuestPointModel questPointModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.questPointModel());
    }

    @Override
    public ChallengeModel challengeModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.challengeModel());
    }

    /**
     * Controllers handed out here are whatever AppComponent returns. Nothing in this method
     * injects them, so any injection they need happens wherever AppComponent creates them.
     */
    @Override
    public UserController userController() {
      return Preconditions.checkNotNullFromComponent(appComponent.userController());
    }

    @Override
    public QuestModel questModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.questModel());
    }

    @Override
    public ChallengeAnswerImageModel challengeAnswerImageModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerImageModel());
    }

    @Override
    public QuestController questController() {
      return Preconditions.checkNotNullFromComponent(appComponent.questController());
    }

    @Override
    public QuestMapImageModel questMapImageModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.questMapImageModel());
    }

    @Override
    public LocationController locationController() {
      return Preconditions.checkNotNullFromComponent(appComponent.locationController());
    }

    @Override
    public QuestPointReachModel mQuestPointReachModel() {
      return Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachModel());
    }

    @Override
    public QuestPointReachController mQuestPointReachController() {
      return Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachController());
    }

    @Override
    public ChallengeAnswerController mChallengeAnswerController() {
      return Preconditions.checkNotNullFromComponent(appComponent.mChallengeAnswerController());
    }

    @Override
    public DownloadController mDownloadController() {
      return Preconditions.checkNotNullFromComponent(appComponent.mDownloadController());
    }

    /**
     * Java picks the overload from the argument's static type at compile time. A reference typed
     * as an interface or a supertype would not reach these methods, so callers must pass the
     * concrete class. Each non-empty overload delegates to a private helper and discards the
     * instance that helper returns.
     */
    @Override
    public void inject(UserController userController) {
      injectUserController(userController);
    }

    /**
     * The body is empty, so passing a UserModel sets none of its fields. appComponent is never
     * consulted and no null check runs.
     */
    @Override
    public void inject(UserModel userModel) {
    }

    @Override
    public void inject(QuestController questController) {
      injectQuestController(questController);
    }

    /**
     * Like the UserModel overload, the overloads for QuestModel, QuestImageModel,
     * QuestPointImageModel, QuestPointModel, ChallengeImageModel, ChallengeModel,
     * QuestMapImageModel, ChallengeAnswerImageModel and QuestPointReachModel leave their argument
     * untouched.
     */
    @Override
    public void inject(QuestModel mQuestModel) {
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
    public void inject(ChallengeModel challengeModel) {
    }

    /**
     * Unlike the other model overloads, this one does fill fields, because ChallengeAnswerModel
     * has its own injection helper below.
     */
    @Override
    public void inject(ChallengeAnswerModel challengeAnswerModel) {
      injectChallengeAnswerModel(challengeAnswerModel);
    }

    @Override
    public void inject(QuestMapImageModel questMapImageModel) {
    }

    @Override
    public void inject(LocationController locationController) {
      injectLocationController(locationController);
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
    public void inject(SessionManager sessionManager) {
      injectSessionManager(sessionManager);
    }

    @Override
    public void inject(DownloadController mDownloadController) {
      injectDownloadController(mDownloadController);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(QuestsFragment fragment) {
      injectQuestsFragment(fragment);
    }

    @Override
    public void inject(QuestPointsFragment fragmentQuestPoints) {
      injectQuestPointsFragment(fragmentQuestPoints);
    }

    @Override
    public void inject(DownloadQuestsActivity downloadActivity) {
      injectDownloadQuestsActivity(downloadActivity);
    }

    @Override
    public void inject(CreateUserActivity userActivity) {
      injectCreateUserActivity(userActivity);
    }

    @Override
    public void inject(CompassActivity compassActivity) {
      injectCompassActivity(compassActivity);
    }

    @Override
    public void inject(NoCompassActivity noCompassActivity) {
      injectNoCompassActivity(noCompassActivity);
    }

    @Override
    public void inject(HomeActivity compassActivity) {
      injectHomeActivity(compassActivity);
    }

    @Override
    public void inject(QuestPointDetailActivity compassActivity) {
      injectQuestPointDetailActivity(compassActivity);
    }

    @Override
    public void inject(ChallengePhotoAnswerActivity challengeTextPhotoActivity) {
      injectChallengePhotoAnswerActivity(challengeTextPhotoActivity);
    }

    /**
     * Background jobs are injected the same way as the UI classes. A job instance has to be passed
     * here before any of its injected fields are read, or those fields are still unset.
     */
    @Override
    public void inject(SendChallengeAnswerJob sendChallengeAnswerJob) {
      injectSendChallengeAnswerJob(sendChallengeAnswerJob);
    }

    @Override
    public void inject(ReportLocationJob reportLocationJob) {
      injectReportLocationJob(reportLocationJob);
    }

    @Override
    public void inject(MapImageActivity mapImageActivity) {
      injectMapImageActivity(mapImageActivity);
    }

    /**
     * Sets five fields in order: config, EventBus, context, API service and user model. Each value
     * is requested from appComponent at that moment and null-checked before its setter runs. If
     * apiService() returned null, the first three fields would already be set and the last two
     * would not, leaving the instance partly injected. Returns the instance, which the public
     * overload ignores.
     */
    private UserController injectUserController(UserController instance) {
      UserController_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      UserController_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      UserController_MembersInjector.injectMAppContext(instance, Preconditions.checkNotNullFromComponent(appComponent.appContext()));
      UserController_MembersInjector.injectMApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.apiService()));
      UserController_MembersInjector.injectMUserModel(instance, Preconditions.checkNotNullFromComponent(appComponent.userModel()));
      return instance;
    }

    /**
     * Sets nine fields: config, context, API service, four models and the session manager. No
     * EventBus is passed to QuestController here. A null from any provider stops the sequence at
     * that point, with the earlier fields already written.
     */
    private QuestController injectQuestController(QuestController instance) {
      QuestController_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      QuestController_MembersInjector.injectMAppContext(instance, Preconditions.checkNotNullFromComponent(appComponent.appContext()));
      QuestController_MembersInjector.injectMApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.apiService()));
      QuestController_MembersInjector.injectMChallengeAnswerModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerModel()));
      QuestController_MembersInjector.injectMQuestPointReachModel(instance, Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachModel()));
      QuestController_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      QuestController_MembersInjector.injectMQuestPointModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questPointModel()));
      QuestController_MembersInjector.injectMChallengeModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeModel()));
      QuestController_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      return instance;
    }

    /**
     * Sets six fields on a ChallengeAnswerModel. One of them is itself filled from
     * appComponent.challengeAnswerModel(), and the WorkManager goes through the setter named
     * injectMWokManager. Whether that ChallengeAnswerModel is the same object as instance depends
     * on how AppComponent provides it.
     */
    private ChallengeAnswerModel injectChallengeAnswerModel(ChallengeAnswerModel instance) {
      ChallengeAnswerModel_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      ChallengeAnswerModel_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      ChallengeAnswerModel_MembersInjector.injectMAppContext(instance, Preconditions.checkNotNullFromComponent(appComponent.appContext()));
      ChallengeAnswerModel_MembersInjector.injectMWokManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mWorkManager()));
      ChallengeAnswerModel_MembersInjector.injectMChallengeAnswerModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerModel()));
      ChallengeAnswerModel_MembersInjector.injectMLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      return instance;
    }

    /**
     * Sets five fields: config, EventBus, context, WorkManager and session manager. No API service
     * or model is passed to LocationController.
     */
    private LocationController injectLocationController(LocationController instance) {
      LocationController_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      LocationController_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      LocationController_MembersInjector.injectMAppContext(instance, Preconditions.checkNotNullFromComponent(appComponent.appContext()));
      LocationController_MembersInjector.injectMWorkManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mWorkManager()));
      LocationController_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      return instance;
    }

    /**
     * Sets seven fields, including the API service, the user and quest models and the
     * QuestPointReachModel. It needs no WorkManager or session manager.
     */
    private QuestPointReachController injectQuestPointReachController(
        QuestPointReachController instance) {
      QuestPointReachController_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      QuestPointReachController_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      QuestPointReachController_MembersInjector.injectMAppContext(instance, Preconditions.checkNotNullFromComponent(appComponent.appContext()));
      QuestPointReachController_MembersInjector.injectMApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.apiService()));
      QuestPointReachController_MembersInjector.injectMUserModel(instance, Preconditions.checkNotNullFromComponent(appComponent.userModel()));
      QuestPointReachController_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      QuestPointReachController_MembersInjector.injectMQuestPointReachModel(instance, Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachModel()));
      return instance;
    }

    /**
     * Sets eleven fields, the most of any helper in this class. These cover config, EventBus,
     * context, API service, three models, the session manager, the LocationController and the
     * WorkManager. The LocationController setter has no M prefix, unlike its neighbours.
     */
    private ChallengeAnswerController injectChallengeAnswerController(
        ChallengeAnswerController instance) {
      ChallengeAnswerController_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      ChallengeAnswerController_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      ChallengeAnswerController_MembersInjector.injectMAppContext(instance, Preconditions.checkNotNullFromComponent(appComponent.appContext()));
      ChallengeAnswerController_MembersInjector.injectMApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.apiService()));
      ChallengeAnswerController_MembersInjector.injectMUserModel(instance, Preconditions.checkNotNullFromComponent(appComponent.userModel()));
      ChallengeAnswerController_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      ChallengeAnswerController_MembersInjector.injectMQuestPointReachModel(instance, Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachModel()));
      ChallengeAnswerController_MembersInjector.injectMChallengeAnswerModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerModel()));
      ChallengeAnswerController_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      ChallengeAnswerController_MembersInjector.injectLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      ChallengeAnswerController_MembersInjector.injectMWorkManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mWorkManager()));
      return instance;
    }

    /**
     * Sets the same seven dependencies that injectQuestPointReachController sets. Other helpers
     * get their SessionManager from appComponent.mSessionManager(), not from an instance passed
     * through here.
     */
    private SessionManager injectSessionManager(SessionManager instance) {
      SessionManager_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      SessionManager_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      SessionManager_MembersInjector.injectMAppContext(instance, Preconditions.checkNotNullFromComponent(appComponent.appContext()));
      SessionManager_MembersInjector.injectMApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.apiService()));
      SessionManager_MembersInjector.injectMUserModel(instance, Preconditions.checkNotNullFromComponent(appComponent.userModel()));
      SessionManager_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      SessionManager_MembersInjector.injectMQuestPointReachModel(instance, Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachModel()));
      return instance;
    }

    /**
     * Sets nine fields: the QuestController, the quest, quest-point and challenge models, four
     * image models and the session manager. No config, EventBus or context reaches
     * DownloadController.
     */
    private DownloadController injectDownloadController(DownloadController instance) {
      DownloadController_MembersInjector.injectMQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      DownloadController_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      DownloadController_MembersInjector.injectMQuestPointModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questPointModel()));
      DownloadController_MembersInjector.injectMQuestImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questImageModel()));
      DownloadController_MembersInjector.injectMQuestMapImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questMapImageModel()));
      DownloadController_MembersInjector.injectMQuestPointImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questPointImageModel()));
      DownloadController_MembersInjector.injectMChallengeImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeImageModel()));
      DownloadController_MembersInjector.injectMChallengeModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeModel()));
      DownloadController_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      return instance;
    }

    /**
     * Sets four fields: EventBus, UserController, session manager and quest model.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      LoginActivity_MembersInjector.injectMUserController(instance, Preconditions.checkNotNullFromComponent(appComponent.userController()));
      LoginActivity_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      LoginActivity_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      return instance;
    }

    /**
     * Sets eight fields, among them four controllers from appComponent and the WorkManager.
     * Because each controller is fetched at call time, the fragment holds whatever instances
     * AppComponent returns at that moment.
     */
    private QuestsFragment injectQuestsFragment(QuestsFragment instance) {
      QuestsFragment_MembersInjector.injectMQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      QuestsFragment_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      QuestsFragment_MembersInjector.injectLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      QuestsFragment_MembersInjector.injectMQuestPointReachController(instance, Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachController()));
      QuestsFragment_MembersInjector.injectMChallengeAnswerController(instance, Preconditions.checkNotNullFromComponent(appComponent.mChallengeAnswerController()));
      QuestsFragment_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      QuestsFragment_MembersInjector.injectMDownloadController(instance, Preconditions.checkNotNullFromComponent(appComponent.mDownloadController()));
      QuestsFragment_MembersInjector.injectMWorkManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mWorkManager()));
      return instance;
    }

    /**
     * Sets seven fields. The QuestController goes through the setter named
     * injectMCurrentQuestController, so the field name differs from the one other classes use.
     */
    private QuestPointsFragment injectQuestPointsFragment(QuestPointsFragment instance) {
      QuestPointsFragment_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      QuestPointsFragment_MembersInjector.injectMLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      QuestPointsFragment_MembersInjector.injectMCurrentQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      QuestPointsFragment_MembersInjector.injectMQuestPointReachController(instance, Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachController()));
      QuestPointsFragment_MembersInjector.injectMChallengeAnswerController(instance, Preconditions.checkNotNullFromComponent(appComponent.mChallengeAnswerController()));
      QuestPointsFragment_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      QuestPointsFragment_MembersInjector.injectMQuestPointModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questPointModel()));
      return instance;
    }

    /**
     * Sets nine fields, including three image models and the DownloadController. Fetching
     * appComponent.mDownloadController() here does not run injectDownloadController in this class.
     */
    private DownloadQuestsActivity injectDownloadQuestsActivity(DownloadQuestsActivity instance) {
      DownloadQuestsActivity_MembersInjector.injectMUserController(instance, Preconditions.checkNotNullFromComponent(appComponent.userController()));
      DownloadQuestsActivity_MembersInjector.injectMQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      DownloadQuestsActivity_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      DownloadQuestsActivity_MembersInjector.injectMChallengeModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeModel()));
      DownloadQuestsActivity_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      DownloadQuestsActivity_MembersInjector.injectMQuestImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questImageModel()));
      DownloadQuestsActivity_MembersInjector.injectMQuestMapImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questMapImageModel()));
      DownloadQuestsActivity_MembersInjector.injectMChallengeImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeImageModel()));
      DownloadQuestsActivity_MembersInjector.injectMDownloadController(instance, Preconditions.checkNotNullFromComponent(appComponent.mDownloadController()));
      return instance;
    }

    /**
     * Sets only three fields: EventBus, UserController and session manager.
     */
    private CreateUserActivity injectCreateUserActivity(CreateUserActivity instance) {
      CreateUserActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      CreateUserActivity_MembersInjector.injectMUserController(instance, Preconditions.checkNotNullFromComponent(appComponent.userController()));
      CreateUserActivity_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      return instance;
    }

    /**
     * Sets ten fields. The ChallengeAnswerModel goes through the setter named
     * injectMChallengeAnswerMode. Unlike NoCompassActivity, no EventBus is passed, but the two
     * reach and answer controllers and the answer model are.
     */
    private CompassActivity injectCompassActivity(CompassActivity instance) {
      CompassActivity_MembersInjector.injectLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      CompassActivity_MembersInjector.injectQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      CompassActivity_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      CompassActivity_MembersInjector.injectMQuestPointModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questPointModel()));
      CompassActivity_MembersInjector.injectMChallengeModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeModel()));
      CompassActivity_MembersInjector.injectMChallengeAnswerMode(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerModel()));
      CompassActivity_MembersInjector.injectMWorkManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mWorkManager()));
      CompassActivity_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      CompassActivity_MembersInjector.injectMQuestPointReachController(instance, Preconditions.checkNotNullFromComponent(appComponent.mQuestPointReachController()));
      CompassActivity_MembersInjector.injectMChallengeAnswerController(instance, Preconditions.checkNotNullFromComponent(appComponent.mChallengeAnswerController()));
      return instance;
    }

    /**
     * Sets eight fields. Compared with CompassActivity, it adds the EventBus and omits the
     * ChallengeAnswerModel, the QuestPointReachController and the ChallengeAnswerController.
     */
    private NoCompassActivity injectNoCompassActivity(NoCompassActivity instance) {
      NoCompassActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      NoCompassActivity_MembersInjector.injectLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      NoCompassActivity_MembersInjector.injectQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      NoCompassActivity_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      NoCompassActivity_MembersInjector.injectMQuestPointModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questPointModel()));
      NoCompassActivity_MembersInjector.injectMChallengeModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeModel()));
      NoCompassActivity_MembersInjector.injectMWorkManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mWorkManager()));
      NoCompassActivity_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      return instance;
    }

    /**
     * Sets four fields: session manager, UserController, QuestController and user model.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      HomeActivity_MembersInjector.injectMUserController(instance, Preconditions.checkNotNullFromComponent(appComponent.userController()));
      HomeActivity_MembersInjector.injectMQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      HomeActivity_MembersInjector.injectMUserModel(instance, Preconditions.checkNotNullFromComponent(appComponent.userModel()));
      return instance;
    }

    /**
     * Sets four fields: EventBus, LocationController, QuestController and quest model.
     */
    private QuestPointDetailActivity injectQuestPointDetailActivity(
        QuestPointDetailActivity instance) {
      QuestPointDetailActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      QuestPointDetailActivity_MembersInjector.injectLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      QuestPointDetailActivity_MembersInjector.injectQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      QuestPointDetailActivity_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      return instance;
    }

    /**
     * Sets nine fields, including ChallengeAnswerImageModel and ChallengeAnswerModel and the
     * WorkManager. The WorkManager is set last, so a null from any earlier provider leaves it
     * unset.
     */
    private ChallengePhotoAnswerActivity injectChallengePhotoAnswerActivity(
        ChallengePhotoAnswerActivity instance) {
      ChallengePhotoAnswerActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      ChallengePhotoAnswerActivity_MembersInjector.injectLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      ChallengePhotoAnswerActivity_MembersInjector.injectQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      ChallengePhotoAnswerActivity_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      ChallengePhotoAnswerActivity_MembersInjector.injectMChallengeModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeModel()));
      ChallengePhotoAnswerActivity_MembersInjector.injectMChallengeAnswerImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerImageModel()));
      ChallengePhotoAnswerActivity_MembersInjector.injectMChallengeAnswerModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerModel()));
      ChallengePhotoAnswerActivity_MembersInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mSessionManager()));
      ChallengePhotoAnswerActivity_MembersInjector.injectMWorkManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mWorkManager()));
      return instance;
    }

    /**
     * Sets six fields: API service, EventBus, config, the ChallengeAnswerModel through
     * injectMChallengeAnswer, LocationController and ChallengeAnswerImageModel.
     */
    private SendChallengeAnswerJob injectSendChallengeAnswerJob(SendChallengeAnswerJob instance) {
      SendChallengeAnswerJob_MembersInjector.injectMApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.apiService()));
      SendChallengeAnswerJob_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      SendChallengeAnswerJob_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      SendChallengeAnswerJob_MembersInjector.injectMChallengeAnswer(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerModel()));
      SendChallengeAnswerJob_MembersInjector.injectMLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      SendChallengeAnswerJob_MembersInjector.injectMChallengeAnswerImageModel(instance, Preconditions.checkNotNullFromComponent(appComponent.challengeAnswerImageModel()));
      return instance;
    }

    /**
     * Only three fields are set: the API service, the EventBus and the CynobexConfig.
     */
    private ReportLocationJob injectReportLocationJob(ReportLocationJob instance) {
      // Each value is null-checked just before its own setter. A null config therefore throws only
      // after the API service and the EventBus have been assigned.
      ReportLocationJob_MembersInjector.injectMApiService(instance, Preconditions.checkNotNullFromComponent(appComponent.apiService()));
      ReportLocationJob_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      ReportLocationJob_MembersInjector.injectMDemoConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.cynobexConfig()));
      return instance;
    }

    /**
     * Sets five fields: EventBus, LocationController, QuestController, quest model and
     * WorkManager. As in every helper here, each value is read from appComponent and null-checked
     * at the moment it is set.
     */
    private MapImageActivity injectMapImageActivity(MapImageActivity instance) {
      MapImageActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
      MapImageActivity_MembersInjector.injectLocationController(instance, Preconditions.checkNotNullFromComponent(appComponent.locationController()));
      MapImageActivity_MembersInjector.injectQuestController(instance, Preconditions.checkNotNullFromComponent(appComponent.questController()));
      MapImageActivity_MembersInjector.injectMQuestModel(instance, Preconditions.checkNotNullFromComponent(appComponent.questModel()));
      MapImageActivity_MembersInjector.injectMWorkManager(instance, Preconditions.checkNotNullFromComponent(appComponent.mWorkManager()));
      return instance;
    }
  }
}
