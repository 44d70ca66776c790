/*
 * Supplies QuestImageModel through Factory by forwarding to the module method of the same name.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.QuestImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_QuestImageModelFactory implements Factory<QuestImageModel> {
  private final ApplicationModule module;

  public ApplicationModule_QuestImageModelFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * A fresh QuestImageModel built on mApp comes back from every call, since neither this class nor
   * the module keeps the first one.
   */
  @Override
  public QuestImageModel get() {
    return questImageModel(module);
  }

  public static ApplicationModule_QuestImageModelFactory create(ApplicationModule module) {
    return new ApplicationModule_QuestImageModelFactory(module);
  }

  public static QuestImageModel questImageModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.questImageModel());
  }
}
