/*
 * Fills the five injectable fields of a LocationController from Dagger providers. injectMembers
 * asks each provider for a value once per call, in a fixed order, and passes it to a static setter
 * that writes the field directly. Those fields must therefore stay non-private and the controller
 * must stay in this package. The static setters can also be called alone to set one field.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;

import androidx.work.WorkManager;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.config.CynobexConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LocationController_MembersInjector implements MembersInjector<LocationController> {
  /**
   * Each provider is held unresolved, so every injectMembers call asks it again; whether that
   * yields the same object each time depends on the provider's binding.
   */
  private final Provider<CynobexConfig> mDemoConfigProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<WorkManager> mWorkManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  public LocationController_MembersInjector(Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider, Provider<Context> mAppContextProvider,
      Provider<WorkManager> mWorkManagerProvider, Provider<SessionManager> mSessionManagerProvider) {
    this.mDemoConfigProvider = mDemoConfigProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mWorkManagerProvider = mWorkManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  /**
   * Factory used in place of the constructor; it only bundles the five providers and resolves none
   * of them.
   */
  public static MembersInjector<LocationController> create(
      Provider<CynobexConfig> mDemoConfigProvider, Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider, Provider<WorkManager> mWorkManagerProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    return new LocationController_MembersInjector(
        mDemoConfigProvider,
        mEventBusProvider,
        mAppContextProvider,
        mWorkManagerProvider,
        mSessionManagerProvider);
  }

  /**
   * Resolves configuration, event bus, context, work manager and session manager in that order; if
   * one provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(LocationController instance) {
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMWorkManager(instance, mWorkManagerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
  }

  /**
   * A bare field write with no null check, so a null value is stored as it is.
   */
  public static void injectMDemoConfig(LocationController instance, CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  public static void injectMEventBus(LocationController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMAppContext(LocationController instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMWorkManager(LocationController instance, WorkManager mWorkManager) {
    instance.mWorkManager = mWorkManager;
  }

  public static void injectMSessionManager(LocationController instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
