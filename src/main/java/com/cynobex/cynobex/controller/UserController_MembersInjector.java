/*
 * Fills the five injectable fields of a UserController from Dagger providers. The constructor or
 * create stores one Provider per dependency. injectMembers fetches each value with get() in this
 * order: config, event bus, context, API service, user model. A static setter then assigns each
 * value straight to the package-visible field. The setters can also be called with a ready value,
 * bypassing the providers.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserController_MembersInjector implements MembersInjector<UserController> {
  private final Provider<CynobexConfig> mDemoConfigProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<ApiService> mApiServiceProvider;

  /**
   * Supplies the UserModel that UserController saves authenticated and newly created users to.
   */
  private final Provider<UserModel> mUserModelProvider;

  public UserController_MembersInjector(
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserModel> mUserModelProvider) {
    this.mDemoConfigProvider = mDemoConfigProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mUserModelProvider = mUserModelProvider;
  }

  public static MembersInjector<UserController> create(
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserModel> mUserModelProvider) {
    // Only forwards to the constructor.
    return new UserController_MembersInjector(mDemoConfigProvider, mEventBusProvider, mAppContextProvider, mApiServiceProvider, mUserModelProvider);
  }

  @Override
  public void injectMembers(UserController instance) {
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMApiService(instance, mApiServiceProvider.get());
    injectMUserModel(instance, mUserModelProvider.get());
  }

  public static void injectMDemoConfig(UserController instance, CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  public static void injectMEventBus(UserController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMAppContext(UserController instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  /**
   * mApiService is transient in UserController, but that does not affect this assignment.
   */
  public static void injectMApiService(UserController instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMUserModel(UserController instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }
}
