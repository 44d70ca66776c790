/*
 * Exposes ApplicationModule.questPointReachModel() as a Factory of QuestPointReachModel.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.QuestPointReachModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_QuestPointReachModelFactory implements Factory<QuestPointReachModel> {
  private final ApplicationModule module;

  public ApplicationModule_QuestPointReachModelFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Delegating through the static method keeps one code path; every call builds a new
   * QuestPointReachModel on mApp, and a null result is rejected with NullPointerException.
   */
  @Override
  public QuestPointReachModel get() {
    return questPointReachModel(module);
  }

  public static ApplicationModule_QuestPointReachModelFactory create(ApplicationModule module) {
    return new ApplicationModule_QuestPointReachModelFactory(module);
  }

  public static QuestPointReachModel questPointReachModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.questPointReachModel());
  }
}
