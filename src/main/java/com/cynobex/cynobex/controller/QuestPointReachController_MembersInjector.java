/*
 * Fills the seven injectable fields of a QuestPointReachController from Dagger providers. The
 * constructor or the static create factory stores one Provider per dependency. injectMembers then
 * calls get() on each provider in a fixed order and passes the value to a matching static setter,
 * which assigns the controller field directly. Because get() runs on every injectMembers call,
 * whether two controllers share an object depends on each provider's scoping and not on this
 * class.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointReachModel;
import com.cynobex.cynobex.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestPointReachController_MembersInjector implements MembersInjector<QuestPointReachController> {
  /**
   * Supplies the value written to the controller's mDemoConfig field; every provider field below
   * follows the same one-provider-per-field pattern.
   */
  private final Provider<CynobexConfig> mDemoConfigProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<UserModel> mUserModelProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<QuestPointReachModel> mQuestPointReachModelProvider;

  /**
   * The parameters arrive in the same order as in create, and each is stored unchanged for later
   * use by injectMembers.
   */
  public QuestPointReachController_MembersInjector(
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserModel> mUserModelProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointReachModel> mQuestPointReachModelProvider) {
    this.mDemoConfigProvider = mDemoConfigProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mUserModelProvider = mUserModelProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mQuestPointReachModelProvider = mQuestPointReachModelProvider;
  }

  /**
   * Only forwards to the constructor, returning the MembersInjector interface so callers need not
   * refer to this class.
   */
  public static MembersInjector<QuestPointReachController> create(
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserModel> mUserModelProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointReachModel> mQuestPointReachModelProvider) {
    return new QuestPointReachController_MembersInjector(mDemoConfigProvider, mEventBusProvider, mAppContextProvider, mApiServiceProvider, mUserModelProvider, mQuestModelProvider, mQuestPointReachModelProvider);
  }

  @Override
  public void injectMembers(QuestPointReachController instance) {
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMApiService(instance, mApiServiceProvider.get());
    injectMUserModel(instance, mUserModelProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMQuestPointReachModel(instance, mQuestPointReachModelProvider.get());
  }

  /**
   * Writes straight to the field, which is why the controller's fields must be visible from this
   * package. A null value is stored as is.
   */
  public static void injectMDemoConfig(QuestPointReachController instance,
      CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  public static void injectMEventBus(QuestPointReachController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMAppContext(QuestPointReachController instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMApiService(QuestPointReachController instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMUserModel(QuestPointReachController instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }

  public static void injectMQuestModel(QuestPointReachController instance,
      QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  /**
   * Can be called on its own with a ready value, bypassing the provider, which is useful when only
   * this one field needs setting.
   */
  public static void injectMQuestPointReachModel(QuestPointReachController instance,
      QuestPointReachModel mQuestPointReachModel) {
    instance.mQuestPointReachModel = mQuestPointReachModel;
  }
}
