/*
 * Provides ChallengeAnswerModel through the Factory interface by forwarding to the module's
 * challengeAnswerModel() method.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.ChallengeAnswerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ChallengeAnswerModelFactory implements Factory<ChallengeAnswerModel> {
  private final ApplicationModule module;

  public ApplicationModule_ChallengeAnswerModelFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * get() and the static helper share one path, so both apply the same non-null check to the model
   * built from mApp.
   */
  @Override
  public ChallengeAnswerModel get() {
    return challengeAnswerModel(module);
  }

  public static ApplicationModule_ChallengeAnswerModelFactory create(ApplicationModule module) {
    return new ApplicationModule_ChallengeAnswerModelFactory(module);
  }

  public static ChallengeAnswerModel challengeAnswerModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.challengeAnswerModel());
  }
}
