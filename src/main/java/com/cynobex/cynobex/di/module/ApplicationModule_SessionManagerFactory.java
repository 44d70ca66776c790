/*
 * Provides SessionManager through Factory by forwarding to ApplicationModule.sessionManager().
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.classes.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SessionManagerFactory implements Factory<SessionManager> {
  private final ApplicationModule module;

  public ApplicationModule_SessionManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return sessionManager(module);
  }

  public static ApplicationModule_SessionManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_SessionManagerFactory(module);
  }

  /**
   * The module hands the app component from mApp to a new SessionManager on every call; this
   * helper only adds the non-null check.
   */
  public static SessionManager sessionManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.sessionManager());
  }
}
