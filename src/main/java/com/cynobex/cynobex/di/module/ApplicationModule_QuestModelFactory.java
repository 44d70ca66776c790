/*
 * Turns ApplicationModule.questModel() into a Factory so that a QuestModel can be requested
 * through get().
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.QuestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_QuestModelFactory implements Factory<QuestModel> {
  private final ApplicationModule module;

  public ApplicationModule_QuestModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public QuestModel get() {
    return questModel(module);
  }

  public static ApplicationModule_QuestModelFactory create(ApplicationModule module) {
    return new ApplicationModule_QuestModelFactory(module);
  }

  /**
   * Each call yields a new QuestModel around mApp; the non-null check turns a null into a
   * NullPointerException.
   */
  public static QuestModel questModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.questModel());
  }
}
