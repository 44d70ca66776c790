/*
 * Supplies QuestPointReachController through Factory by delegating to
 * ApplicationModule.questPointReachController().
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.controller.QuestPointReachController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_QuestPointReachControllerFactory implements Factory<QuestPointReachController> {
  private final ApplicationModule module;

  public ApplicationModule_QuestPointReachControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public QuestPointReachController get() {
    return questPointReachController(module);
  }

  public static ApplicationModule_QuestPointReachControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_QuestPointReachControllerFactory(module);
  }

  /**
   * The module reads mApp.getAppComponent() when this runs and builds a new controller from it, so
   * the controller gets whatever component mApp holds at that moment; a null controller triggers
   * NullPointerException.
   */
  public static QuestPointReachController questPointReachController(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.questPointReachController());
  }
}
