/*
 * Turns ApplicationModule.challengeAnswerImageModel() into a Factory, so the model can be
 * requested through get() or through the static method of the same name.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.ChallengeAnswerImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ChallengeAnswerImageModelFactory implements Factory<ChallengeAnswerImageModel> {
  private final ApplicationModule module;

  public ApplicationModule_ChallengeAnswerImageModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ChallengeAnswerImageModel get() {
    return challengeAnswerImageModel(module);
  }

  public static ApplicationModule_ChallengeAnswerImageModelFactory create(ApplicationModule module) {
    return new ApplicationModule_ChallengeAnswerImageModelFactory(module);
  }

  /**
   * Delegates to the module, which constructs a new ChallengeAnswerImageModel around mApp each
   * time; a null return fails with NullPointerException.
   */
  public static ChallengeAnswerImageModel challengeAnswerImageModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.challengeAnswerImageModel());
  }
}
