/*
 * Supplies a WorkManager to the dependency graph by delegating to the module's workManager()
 * method; both get() and the static workManager(module) pass the result through
 * checkNotNullFromProvides, so a null from the module throws instead of being injected.
 */
package com.cynobex.cynobex.di.module;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_WorkManagerFactory implements Factory<WorkManager> {
  private final ApplicationModule module;

  public ApplicationModule_WorkManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WorkManager get() {
    return workManager(module);
  }

  public static ApplicationModule_WorkManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_WorkManagerFactory(module);
  }

  public static WorkManager workManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.workManager());
  }
}
