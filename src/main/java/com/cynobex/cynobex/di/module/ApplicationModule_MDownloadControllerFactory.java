/*
 * Exposes the module's mDownloadController() method as a Factory of DownloadController; the class
 * name follows that method name.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.controller.DownloadController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_MDownloadControllerFactory implements Factory<DownloadController> {
  private final ApplicationModule module;

  public ApplicationModule_MDownloadControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DownloadController get() {
    return mDownloadController(module);
  }

  public static ApplicationModule_MDownloadControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_MDownloadControllerFactory(module);
  }

  /**
   * Builds the DownloadController through the module from mApp.getAppComponent() and throws
   * NullPointerException if the result is null.
   */
  public static DownloadController mDownloadController(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mDownloadController());
  }
}
