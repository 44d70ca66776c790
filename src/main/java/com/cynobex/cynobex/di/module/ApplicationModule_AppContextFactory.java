/*
 * Exposes ApplicationModule.appContext() as a Factory of Context; each get() returns the App
 * instance held by the module, after a non-null check.
 */
package com.cynobex.cynobex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AppContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_AppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return appContext(module);
  }

  public static ApplicationModule_AppContextFactory create(ApplicationModule module) {
    return new ApplicationModule_AppContextFactory(module);
  }

  /**
   * Static entry point for callers without a factory object; a null App from the module becomes a
   * NullPointerException.
   */
  public static Context appContext(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appContext());
  }
}
