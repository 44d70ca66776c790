/*
 * Exposes ApplicationModule.questMapImageModel() as a Factory of QuestMapImageModel.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.QuestMapImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_QuestMapImageModelFactory implements Factory<QuestMapImageModel> {
  private final ApplicationModule module;

  public ApplicationModule_QuestMapImageModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public QuestMapImageModel get() {
    return questMapImageModel(module);
  }

  public static ApplicationModule_QuestMapImageModelFactory create(ApplicationModule module) {
    return new ApplicationModule_QuestMapImageModelFactory(module);
  }

  /**
   * Callers holding only the module can use this static method directly; it builds the model from
   * mApp through the module and rejects a null result with NullPointerException.
   */
  public static QuestMapImageModel questMapImageModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.questMapImageModel());
  }
}
