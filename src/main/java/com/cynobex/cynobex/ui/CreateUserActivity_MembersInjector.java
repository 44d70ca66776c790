/*
 * Fills the three injected fields of CreateUserActivity from Dagger providers. injectMembers asks
 * each provider for an instance and assigns it straight to the field. This works because those
 * fields are package-private and this class sits in the same package.
 */
package com.cynobex.cynobex.ui;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.UserController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateUserActivity_MembersInjector
    implements MembersInjector<CreateUserActivity> {
  /**
   * Providers are held rather than instances, so each injectMembers call calls get() again.
   * Whether activities then share an object depends on how each binding is scoped.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserController> mUserControllerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  public CreateUserActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  public static MembersInjector<CreateUserActivity> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    return new CreateUserActivity_MembersInjector(
        mEventBusProvider, mUserControllerProvider, mSessionManagerProvider);
  }

  @Override
  public void injectMembers(CreateUserActivity instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUserController(instance, mUserControllerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
  }

  /**
   * These static setters let a caller assign a single field without building an injector instance.
   */
  public static void injectMEventBus(CreateUserActivity instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMUserController(
      CreateUserActivity instance, UserController mUserController) {
    instance.mUserController = mUserController;
  }

  public static void injectMSessionManager(
      CreateUserActivity instance, SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
