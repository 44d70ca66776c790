/*
 * Dagger members injector that supplies ReportLocationJob's three transient fields from providers.
 * injectMembers calls get() on each provider and writes the result straight into the job's
 * package-private field, so this class has to stay in the job's package. The static per-field
 * methods let a caller set one field at a time.
 */
package com.cynobex.cynobex.job.location;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.config.CynobexConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReportLocationJob_MembersInjector implements MembersInjector<ReportLocationJob> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<EventBus> mEventBusProvider;
  private final Provider<CynobexConfig> mDemoConfigProvider;

  public ReportLocationJob_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<CynobexConfig> mDemoConfigProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mDemoConfigProvider = mDemoConfigProvider;
  }

  public static MembersInjector<ReportLocationJob> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<CynobexConfig> mDemoConfigProvider) {
    return new ReportLocationJob_MembersInjector(
        mApiServiceProvider, mEventBusProvider, mDemoConfigProvider);
  }

  @Override
  public void injectMembers(ReportLocationJob instance) {
    // get() runs on every call, so whether jobs share these instances depends on each provider's
    // scope.
    injectMApiService(instance, mApiServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMDemoConfig(instance, mDemoConfigProvider.get());
  }

  public static void injectMApiService(ReportLocationJob instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMEventBus(ReportLocationJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMDemoConfig(ReportLocationJob instance, CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }
}
