/*
 * Supplies LocationController through Factory by delegating to
 * ApplicationModule.locationController().
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.controller.LocationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_LocationControllerFactory implements Factory<LocationController> {
  private final ApplicationModule module;

  public ApplicationModule_LocationControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each get() reaches the module again, which builds a controller from the component mApp returns
   * at that moment, so this class shares nothing between calls.
   */
  @Override
  public LocationController get() {
    return locationController(module);
  }

  public static ApplicationModule_LocationControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_LocationControllerFactory(module);
  }

  public static LocationController locationController(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.locationController());
  }
}
