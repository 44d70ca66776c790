/*
 * Supplies ChallengeModel through Factory by asking the held ApplicationModule for it on each
 * request.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.model.ChallengeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ChallengeModelFactory implements Factory<ChallengeModel> {
  private final ApplicationModule module;

  public ApplicationModule_ChallengeModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ChallengeModel get() {
    return challengeModel(module);
  }

  public static ApplicationModule_ChallengeModelFactory create(ApplicationModule module) {
    return new ApplicationModule_ChallengeModelFactory(module);
  }

  /**
   * Passes the module's result through checkNotNullFromProvides, which throws NullPointerException
   * rather than handing null to a dependent.
   */
  public static ChallengeModel challengeModel(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.challengeModel());
  }
}
