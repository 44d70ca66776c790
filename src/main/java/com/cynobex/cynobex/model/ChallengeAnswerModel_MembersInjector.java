/*
 * Fills the six injected fields of a ChallengeAnswerModel. The constructor, or the static create
 * factory, keeps one Provider per field. injectMembers then calls each provider's get once per
 * injection and assigns the results in field order. Each static inject method sets one field
 * directly and works because the target fields are package-private in the same package. A
 * ChallengeAnswerModel is built with new and its fields stay null until injectMembers runs on it.
 * The providers are never called at construction, only during injection, so each injection can
 * receive fresh or shared instances, whatever the providers return.
 */
package com.cynobex.cynobex.model;

import android.content.Context;

import androidx.work.WorkManager;

import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.controller.LocationController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChallengeAnswerModel_MembersInjector implements MembersInjector<ChallengeAnswerModel> {
  private final Provider<CynobexConfig> mDemoConfigProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<WorkManager> mWokManagerProvider;

  private final Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider;

  private final Provider<LocationController> mLocationControllerProvider;

  public ChallengeAnswerModel_MembersInjector(
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider,
      Provider<WorkManager> mWokManagerProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider,
      Provider<LocationController> mLocationControllerProvider) {
    this.mDemoConfigProvider = mDemoConfigProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mWokManagerProvider = mWokManagerProvider;
    this.mChallengeAnswerModelProvider = mChallengeAnswerModelProvider;
    this.mLocationControllerProvider = mLocationControllerProvider;
  }

  /**
   * Same as the constructor; holds the providers without calling them.
   */
  public static MembersInjector<ChallengeAnswerModel> create(
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider,
      Provider<WorkManager> mWokManagerProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider,
      Provider<LocationController> mLocationControllerProvider) {
    return new ChallengeAnswerModel_MembersInjector(
        mDemoConfigProvider,
        mEventBusProvider,
        mAppContextProvider,
        mWokManagerProvider,
        mChallengeAnswerModelProvider,
        mLocationControllerProvider);
  }

  @Override
  public void injectMembers(ChallengeAnswerModel instance) {
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMWokManager(instance, mWokManagerProvider.get());
    injectMChallengeAnswerModel(instance, mChallengeAnswerModelProvider.get());
    injectMLocationController(instance, mLocationControllerProvider.get());
  }

  public static void injectMDemoConfig(ChallengeAnswerModel instance, CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  public static void injectMEventBus(ChallengeAnswerModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMAppContext(ChallengeAnswerModel instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMWokManager(ChallengeAnswerModel instance, WorkManager mWokManager) {
    instance.mWokManager = mWokManager;
  }

  public static void injectMChallengeAnswerModel(ChallengeAnswerModel instance,
      ChallengeAnswerModel mChallengeAnswerModel) {
    instance.mChallengeAnswerModel = mChallengeAnswerModel;
  }

  public static void injectMLocationController(ChallengeAnswerModel instance,
      LocationController mLocationController) {
    instance.mLocationController = mLocationController;
  }
}
