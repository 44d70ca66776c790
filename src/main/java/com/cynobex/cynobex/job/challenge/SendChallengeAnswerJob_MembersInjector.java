/*
 * Dagger members injector that fills SendChallengeAnswerJob's six transient collaborators from
 * providers. The providers are captured by the constructor or by create, and injectMembers takes
 * one instance from each and writes it straight into the job's package-private field, which only
 * works because this class sits in the job's package. The static per-field methods can set a
 * single field without an injector instance. get() is called on every injectMembers call, so
 * whether jobs share an instance depends on each provider's scope, not on this class.
 */
package com.cynobex.cynobex.job.challenge;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.model.ChallengeAnswerImageModel;
import com.cynobex.cynobex.model.ChallengeAnswerModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendChallengeAnswerJob_MembersInjector implements MembersInjector<SendChallengeAnswerJob> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<EventBus> mEventBusProvider;
  private final Provider<CynobexConfig> mDemoConfigProvider;
  private final Provider<ChallengeAnswerModel> mChallengeAnswerProvider;
  private final Provider<LocationController> mLocationControllerProvider;
  private final Provider<ChallengeAnswerImageModel> mChallengeAnswerImageModelProvider;

  public SendChallengeAnswerJob_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerProvider,
      Provider<LocationController> mLocationControllerProvider,
      Provider<ChallengeAnswerImageModel> mChallengeAnswerImageModelProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mDemoConfigProvider = mDemoConfigProvider;
    this.mChallengeAnswerProvider = mChallengeAnswerProvider;
    this.mLocationControllerProvider = mLocationControllerProvider;
    this.mChallengeAnswerImageModelProvider = mChallengeAnswerImageModelProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<SendChallengeAnswerJob> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerProvider,
      Provider<LocationController> mLocationControllerProvider,
      Provider<ChallengeAnswerImageModel> mChallengeAnswerImageModelProvider) {
    return new SendChallengeAnswerJob_MembersInjector(
        mApiServiceProvider,
        mEventBusProvider,
        mDemoConfigProvider,
        mChallengeAnswerProvider,
        mLocationControllerProvider,
        mChallengeAnswerImageModelProvider);
  }

  @Override
  public void injectMembers(SendChallengeAnswerJob instance) {
    // Each call pulls a fresh value from every provider, so a job restored from persistence gets
    // whatever the providers supply at that moment.
    injectMApiService(instance, mApiServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMChallengeAnswer(instance, mChallengeAnswerProvider.get());
    injectMLocationController(instance, mLocationControllerProvider.get());
    injectMChallengeAnswerImageModel(instance, mChallengeAnswerImageModelProvider.get());
  }

  /**
   * A direct write to the package-private field, with no null check on the value.
   */
  public static void injectMApiService(SendChallengeAnswerJob instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMEventBus(SendChallengeAnswerJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMDemoConfig(SendChallengeAnswerJob instance, CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  public static void injectMChallengeAnswer(SendChallengeAnswerJob instance, ChallengeAnswerModel mChallengeAnswer) {
    instance.mChallengeAnswer = mChallengeAnswer;
  }

  public static void injectMLocationController(SendChallengeAnswerJob instance, LocationController mLocationController) {
    instance.mLocationController = mLocationController;
  }

  public static void injectMChallengeAnswerImageModel(SendChallengeAnswerJob instance, ChallengeAnswerImageModel mChallengeAnswerImageModel) {
    instance.mChallengeAnswerImageModel = mChallengeAnswerImageModel;
  }
}
