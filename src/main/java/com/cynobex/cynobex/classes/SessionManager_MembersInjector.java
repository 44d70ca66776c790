/*
 * Fills the seven dependency fields of a SessionManager from providers supplied at construction.
 * Each provider is stored once, and injectMembers pulls one value from each and writes it through
 * the matching static setter, in a fixed order from the config to the quest point reach model. The
 * static setters write straight into SessionManager fields, so those fields must be reachable from
 * this package and cannot be private. Nothing is checked for null: whatever a provider returns is
 * assigned as is.
 */
package com.cynobex.cynobex.classes;

import android.content.Context;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointReachModel;
import com.cynobex.cynobex.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  private final Provider<CynobexConfig> mDemoConfigProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<UserModel> mUserModelProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<QuestPointReachModel> mQuestPointReachModelProvider;

  public SessionManager_MembersInjector(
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
   * Static factory that just calls the constructor with the same seven providers in the same
   * order; because every provider has a distinct type, a misordered call fails to compile.
   */
  public static MembersInjector<SessionManager> create(
      Provider<CynobexConfig> mDemoConfigProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mAppContextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<UserModel> mUserModelProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointReachModel> mQuestPointReachModelProvider) {
    return new SessionManager_MembersInjector(
        mDemoConfigProvider,
        mEventBusProvider,
        mAppContextProvider,
        mApiServiceProvider,
        mUserModelProvider,
        mQuestModelProvider,
        mQuestPointReachModelProvider);
  }

  @Override
  public void injectMembers(SessionManager instance) {
    // get() runs at injection time, not at construction, so each injected SessionManager receives
    // whatever the provider yields at that moment; a provider that throws stops the sequence and
    // leaves the later fields unset.
    injectMDemoConfig(instance, mDemoConfigProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMApiService(instance, mApiServiceProvider.get());
    injectMUserModel(instance, mUserModelProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMQuestPointReachModel(instance, mQuestPointReachModelProvider.get());
  }

  /**
   * Each of these static setters assigns a single field and can be used on its own, for example to
   * put a test double into one field without calling the other providers.
   */
  public static void injectMDemoConfig(SessionManager instance, CynobexConfig mDemoConfig) {
    instance.mDemoConfig = mDemoConfig;
  }

  public static void injectMEventBus(SessionManager instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMAppContext(SessionManager instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMApiService(SessionManager instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMUserModel(SessionManager instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }

  public static void injectMQuestModel(SessionManager instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMQuestPointReachModel(SessionManager instance,
      QuestPointReachModel mQuestPointReachModel) {
    instance.mQuestPointReachModel = mQuestPointReachModel;
  }
}
