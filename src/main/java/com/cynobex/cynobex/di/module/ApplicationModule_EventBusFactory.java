/*
 * Makes the module's eventBus() method available as a Factory of EventBus.
 */
package com.cynobex.cynobex.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_EventBusFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_EventBusFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * The module creates a new EventBus on each call, so two get() calls yield two buses whose
   * subscribers never receive each other's posts.
   */
  @Override
  public EventBus get() {
    return eventBus(module);
  }

  public static ApplicationModule_EventBusFactory create(ApplicationModule module) {
    return new ApplicationModule_EventBusFactory(module);
  }

  public static EventBus eventBus(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.eventBus());
  }
}
