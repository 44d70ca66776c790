/*
 * Supplies the activity Context through the Factory interface by calling
 * ActivityModule.activityContext() on the held module and rejecting a null result.
 */
package com.cynobex.cynobex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return activityContext(module);
  }

  public static ActivityModule_ActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ActivityContextFactory(module);
  }

  /**
   * Static entry point for callers without a factory object; a null from the module method becomes
   * a NullPointerException here.
   */
  public static Context activityContext(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.activityContext());
  }
}
