/*
 * Supplies UserModel through Factory by forwarding to the module method of the same name.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_UserModelFactory implements Factory<UserModel> {
  private final ApplicationModule module;

  public ApplicationModule_UserModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserModel get() {
    return userModel(module);
  }

  public static ApplicationModule_UserModelFactory create(ApplicationModule module) {
    return new ApplicationModule_UserModelFactory(module);
  }

  /**
   * The module constructs a new UserModel with mApp each time, so repeated calls here never return
   * the same object.
   */
  public static UserModel userModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userModel());
  }
}
