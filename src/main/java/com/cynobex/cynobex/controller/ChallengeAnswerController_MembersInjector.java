/*
 * Fills the eleven @Inject fields of ChallengeAnswerController from Dagger providers. create()
 * builds an injector that holds one Provider per field. injectMembers asks each provider for a
 * value and hands it to a static setter, which writes the field directly. The controller's fields
 * are package-private, so the setters only work because this class is in the same package. Since
 * the setters are public and static, one field can also be set without touching the rest.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;

import androidx.work.WorkManager;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointReachModel;
import com.cynobex.cynobex.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state besides the providers, so one instance can inject any number of controllers.
 */
public final class ChallengeAnswerController_MembersInjector implements MembersInjector<ChallengeAnswerController> {
  /**
   * Each field keeps the provider rather than its value, so every injectMembers call does a fresh
   * get(). Whether that returns a new object or a shared one depends on the provider's binding.
   */
  private final Provider<CynobexConfig> mDemoConfigProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<UserModel> mUserModelProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<QuestPointReachModel> mQuestPointReachModelProvider;

  private final Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<WorkManager> mWorkManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public ChallengeAnswerController_MembersInjector(
      Provider<CynobexConfig> mDemoConfigProvider, Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider, Provider<ApiService> mApiServiceProvider,
      Provider<UserModel> mUserModelProvider, Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointReachModel> mQuestPointReachModelProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<WorkManager> mWorkManagerProvider) {
    this.mDemoConfigProvider = mDemoConfigProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mUserModelProvider = mUserModelProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mQuestPointReachModelProvider = mQuestPointReachModelProvider;
    this.mChallengeAnswerModelProvider = mChallengeAnswerModelProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.mWorkManagerProvider = mWorkManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds no logic of its own.
   */
  public static MembersInjector<ChallengeAnswerController> create(
      Provider<CynobexConfig> mDemoConfigProvider, Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider, Provider<ApiService> mApiServiceProvider,
      Provider<UserModel> mUserModelProvider, Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointReachModel> mQuestPointReachModelProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<WorkManager> mWorkManagerProvider) {
    return new ChallengeAnswerController_MembersInjector(mDemoConfigProvider, mEventBusProvider, mAppContextProvider, mApiServiceProvider, mUserModelProvider, mQuestModelProvider, mQuestPointReachModelProvider, mChallengeAnswerModelProvider, mSessionManagerProvider, locationControllerProvider, mWorkManagerProvider);
  }

  /**
   * Calls get() on each provider in field order and assigns the result at once. If a provider
   * throws partway, the earlier fields stay set and the later ones stay null.
   */
  @Override
  public void injectMembers(ChallengeAnswerController instance) {
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMApiService(instance, mApiServiceProvider.get());
    injectMUserModel(instance, mUserModelProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMQuestPointReachModel(instance, mQuestPointReachModelProvider.get());
    injectMChallengeAnswerModel(instance, mChallengeAnswerModelProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
    injectMWorkManager(instance, mWorkManagerProvider.get());
  }

  /**
   * Each static setter assigns one field without a null check, so passing null leaves that field
   * null.
   */
  public static void injectMDemoConfig(ChallengeAnswerController instance, CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  public static void injectMEventBus(ChallengeAnswerController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMAppContext(ChallengeAnswerController instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  /**
   * The transient modifier on this field and the other model fields affects only Java
   * serialization; these setters write them the same way as the rest.
   */
  public static void injectMApiService(ChallengeAnswerController instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMUserModel(ChallengeAnswerController instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }

  public static void injectMQuestModel(ChallengeAnswerController instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMQuestPointReachModel(ChallengeAnswerController instance,
      QuestPointReachModel mQuestPointReachModel) {
    instance.mQuestPointReachModel = mQuestPointReachModel;
  }

  public static void injectMChallengeAnswerModel(ChallengeAnswerController instance,
      ChallengeAnswerModel mChallengeAnswerModel) {
    instance.mChallengeAnswerModel = mChallengeAnswerModel;
  }

  public static void injectMSessionManager(ChallengeAnswerController instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  /**
   * Named after the field locationController, which has no m prefix, unlike the other setters.
   */
  public static void injectLocationController(ChallengeAnswerController instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectMWorkManager(ChallengeAnswerController instance,
      WorkManager mWorkManager) {
    // Last in the order injectMembers uses, so the WorkManager field is filled after every other
    // dependency.
    instance.mWorkManager = mWorkManager;
  }
}
