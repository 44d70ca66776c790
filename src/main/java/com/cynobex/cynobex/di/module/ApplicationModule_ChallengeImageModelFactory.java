/*
 * Adapts ApplicationModule.challengeImageModel() to Factory so that dependents can request a
 * ChallengeImageModel.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.ChallengeImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ChallengeImageModelFactory implements Factory<ChallengeImageModel> {
  private final ApplicationModule module;

  public ApplicationModule_ChallengeImageModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ChallengeImageModel get() {
    return challengeImageModel(module);
  }

  public static ApplicationModule_ChallengeImageModelFactory create(ApplicationModule module) {
    return new ApplicationModule_ChallengeImageModelFactory(module);
  }

  /**
   * Two calls here produce two separate models, because the module method always constructs one
   * with new; only a caching wrapper around the factory would share one.
   */
  public static ChallengeImageModel challengeImageModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.challengeImageModel());
  }
}
