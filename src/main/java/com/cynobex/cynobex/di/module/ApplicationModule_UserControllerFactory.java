/*
 * Adapts ApplicationModule.userController() to Factory so that a UserController can be requested
 * through get().
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.controller.UserController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_UserControllerFactory implements Factory<UserController> {
  private final ApplicationModule module;

  public ApplicationModule_UserControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserController get() {
    return userController(module);
  }

  public static ApplicationModule_UserControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_UserControllerFactory(module);
  }

  /**
   * Each call produces a distinct UserController built from mApp.getAppComponent(); a null from
   * the module raises NullPointerException here.
   */
  public static UserController userController(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userController());
  }
}
