/*
 * Provides QuestPointImageModel through Factory by forwarding to
 * ApplicationModule.questPointImageModel().
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.QuestPointImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_QuestPointImageModelFactory implements Factory<QuestPointImageModel> {
  private final ApplicationModule module;

  public ApplicationModule_QuestPointImageModelFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * get() funnels into the static helper, so both paths build a new model on mApp through the
   * module and apply the same non-null check; sharing comes only from a caching wrapper.
   */
  @Override
  public QuestPointImageModel get() {
    return questPointImageModel(module);
  }

  public static ApplicationModule_QuestPointImageModelFactory create(ApplicationModule module) {
    return new ApplicationModule_QuestPointImageModelFactory(module);
  }

  public static QuestPointImageModel questPointImageModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.questPointImageModel());
  }
}
