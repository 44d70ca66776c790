/*
 * Sets the five injected fields of a LocationControllerNative from providers.
 * LocationControllerNative builds one from AppComponent method references and calls injectMembers
 * from its own constructor. Each field is written directly, so the fields must stay visible within
 * this package.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;

import androidx.work.WorkManager;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Its only state is the providers, so one instance can inject any number of controllers.
 */
public final class LocationControllerNative_MembersInjector implements MembersInjector<LocationControllerNative> {
  private final Provider<CynobexConfig> mDemoConfigProvider;
  private final Provider<EventBus> mEventBusProvider;
  private final Provider<Context> mAppContextProvider;
  private final Provider<WorkManager> mWorkManagerProvider;
  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * Stores the providers without calling them.
   */
  public LocationControllerNative_MembersInjector(Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider, Provider<Context> mAppContextProvider,
      Provider<WorkManager> mWorkManagerProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    this.mDemoConfigProvider = mDemoConfigProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mWorkManagerProvider = mWorkManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  public static MembersInjector<LocationControllerNative> create(
      Provider<CynobexConfig> mDemoConfigProvider, Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider, Provider<WorkManager> mWorkManagerProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    return new LocationControllerNative_MembersInjector(mDemoConfigProvider, mEventBusProvider, mAppContextProvider, mWorkManagerProvider, mSessionManagerProvider);
  }

  /**
   * Calls each provider's get() once, in field order. All five fields are set before the
   * controller's constructor registers on the bus or reads its token.
   */
  @Override
  public void injectMembers(LocationControllerNative instance) {
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMWorkManager(instance, mWorkManagerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
  }

  public static void injectMDemoConfig(LocationControllerNative instance,
      CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  /**
   * The bus written here is the one the controller registers with and posts to.
   */
  public static void injectMEventBus(LocationControllerNative instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMAppContext(LocationControllerNative instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMWorkManager(LocationControllerNative instance,
      WorkManager mWorkManager) {
    instance.mWorkManager = mWorkManager;
  }

  public static void injectMSessionManager(LocationControllerNative instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
