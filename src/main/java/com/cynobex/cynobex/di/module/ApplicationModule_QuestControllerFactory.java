/*
 * Adapts ApplicationModule.questController() to Factory so that a QuestController can be requested
 * through get().
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.controller.QuestController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_QuestControllerFactory implements Factory<QuestController> {
  private final ApplicationModule module;

  public ApplicationModule_QuestControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public QuestController get() {
    return questController(module);
  }

  public static ApplicationModule_QuestControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_QuestControllerFactory(module);
  }

  /**
   * The module creates a QuestController from the app component on every call; this helper adds
   * only the null check that raises NullPointerException.
   */
  public static QuestController questController(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.questController());
  }
}
