/*
 * Fills the nine injectable fields of a QuestController from Dagger providers. injectMembers
 * resolves each provider once per call, in declaration order, and passes the value to a static
 * setter that writes the package-private field directly. No EventBus is set here, since
 * QuestController posts through EventBus.getDefault(). Adding or renaming an @Inject field in
 * QuestController needs a matching provider, constructor argument and setter here.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.model.QuestPointReachModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestController_MembersInjector implements MembersInjector<QuestController> {
  /**
   * Providers are stored unresolved, so values are fetched on each injectMembers call, not when
   * the injector is built.
   */
  private final Provider<CynobexConfig> mDemoConfigProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider;

  private final Provider<QuestPointReachModel> mQuestPointReachModelProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<QuestPointModel> mQuestPointModelProvider;

  private final Provider<ChallengeModel> mChallengeModelProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * Argument order matches the field order and the order injectMembers uses; the constructor
   * stores the providers without checking them for null.
   */
  public QuestController_MembersInjector(Provider<CynobexConfig> mDemoConfigProvider,
      Provider<Context> mAppContextProvider, Provider<ApiService> mApiServiceProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider,
      Provider<QuestPointReachModel> mQuestPointReachModelProvider,
      Provider<QuestModel> mQuestModelProvider, Provider<QuestPointModel> mQuestPointModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    this.mDemoConfigProvider = mDemoConfigProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mChallengeAnswerModelProvider = mChallengeAnswerModelProvider;
    this.mQuestPointReachModelProvider = mQuestPointReachModelProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mQuestPointModelProvider = mQuestPointModelProvider;
    this.mChallengeModelProvider = mChallengeModelProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  /**
   * Static factory taking the same nine arguments, which it only forwards to the constructor.
   */
  public static MembersInjector<QuestController> create(
      Provider<CynobexConfig> mDemoConfigProvider, Provider<Context> mAppContextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider,
      Provider<QuestPointReachModel> mQuestPointReachModelProvider,
      Provider<QuestModel> mQuestModelProvider, Provider<QuestPointModel> mQuestPointModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    return new QuestController_MembersInjector(
        mDemoConfigProvider,
        mAppContextProvider,
        mApiServiceProvider,
        mChallengeAnswerModelProvider,
        mQuestPointReachModelProvider,
        mQuestModelProvider,
        mQuestPointModelProvider,
        mChallengeModelProvider,
        mSessionManagerProvider);
  }

  /**
   * Setting runs top to bottom, so if one provider throws, the fields after it stay null while
   * those before it are already set.
   */
  @Override
  public void injectMembers(QuestController instance) {
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    // The API service must be set before any of the controller's network methods run, since each
    // one calls it at once.
    injectMApiService(instance, mApiServiceProvider.get());
    injectMChallengeAnswerModel(instance, mChallengeAnswerModelProvider.get());
    injectMQuestPointReachModel(instance, mQuestPointReachModelProvider.get());
    // The quest model is the one the controller reads most, in resetQP, QuestAddScore,
    // _QuestGetScore and the point methods.
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMQuestPointModel(instance, mQuestPointModelProvider.get());
    injectMChallengeModel(instance, mChallengeModelProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
  }

  /**
   * Each static setter is a bare field write with no null check; it can be used alone to set one
   * dependency without the others.
   */
  public static void injectMDemoConfig(QuestController instance, CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  public static void injectMAppContext(QuestController instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMApiService(QuestController instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMChallengeAnswerModel(QuestController instance,
      ChallengeAnswerModel mChallengeAnswerModel) {
    instance.mChallengeAnswerModel = mChallengeAnswerModel;
  }

  public static void injectMQuestPointReachModel(QuestController instance,
      QuestPointReachModel mQuestPointReachModel) {
    instance.mQuestPointReachModel = mQuestPointReachModel;
  }

  public static void injectMQuestModel(QuestController instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMQuestPointModel(QuestController instance,
      QuestPointModel mQuestPointModel) {
    instance.mQuestPointModel = mQuestPointModel;
  }

  public static void injectMChallengeModel(QuestController instance,
      ChallengeModel mChallengeModel) {
    instance.mChallengeModel = mChallengeModel;
  }

  /**
   * QuestController reads and writes the session manager only after a token refresh succeeds.
   */
  public static void injectMSessionManager(QuestController instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
