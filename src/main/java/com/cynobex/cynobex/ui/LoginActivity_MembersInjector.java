/*
 * Fills the four injected fields of a LoginActivity from Dagger providers. The constructor, or
 * create, keeps one provider per dependency. injectMembers then asks each provider for an instance
 * and passes it to the matching static inject method, which writes it straight into the activity's
 * field. The static methods can also be called alone to set a single field. Values are assigned as
 * the providers return them, null included.
 */
package com.cynobex.cynobex.ui;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.model.QuestModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * The provider is kept rather than its value, so nothing is obtained until injectMembers runs.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserController> mUserControllerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  public LoginActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<QuestModel> mQuestModelProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mQuestModelProvider = mQuestModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<QuestModel> mQuestModelProvider) {
    return new LoginActivity_MembersInjector(
        mEventBusProvider, mUserControllerProvider, mSessionManagerProvider, mQuestModelProvider);
  }

  /**
   * Every call asks all four providers again, so whether the activity gets a shared or a new
   * instance depends on how each provider is scoped. The fields are set in declaration order.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUserController(instance, mUserControllerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
  }

  /**
   * This is a direct field write from another class in the same package, so LoginActivity's
   * mEventBus must not be private.
   */
  public static void injectMEventBus(LoginActivity instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMUserController(LoginActivity instance,
      UserController mUserController) {
    instance.mUserController = mUserController;
  }

  public static void injectMSessionManager(LoginActivity instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMQuestModel(LoginActivity instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }
}
