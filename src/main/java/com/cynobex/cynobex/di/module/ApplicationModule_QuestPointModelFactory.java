/*
 * Adapts the module's questPointModel() method to Factory for QuestPointModel.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.QuestPointModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_QuestPointModelFactory implements Factory<QuestPointModel> {
  private final ApplicationModule module;

  public ApplicationModule_QuestPointModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public QuestPointModel get() {
    return questPointModel(module);
  }

  public static ApplicationModule_QuestPointModelFactory create(ApplicationModule module) {
    return new ApplicationModule_QuestPointModelFactory(module);
  }

  /**
   * The module returns a new QuestPointModel built on mApp on every call, and
   * checkNotNullFromProvides throws NullPointerException if that result is null.
   */
  public static QuestPointModel questPointModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.questPointModel());
  }
}
