/*
 * Wraps ApplicationModule.challengeAnswerController() in the Factory interface, so a
 * ChallengeAnswerController can be obtained through get() or through the static helper.
 */
package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.controller.ChallengeAnswerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ChallengeAnswerControllerFactory implements Factory<ChallengeAnswerController> {
  private final ApplicationModule module;

  public ApplicationModule_ChallengeAnswerControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module method again, which builds a new controller from
   * mApp.getAppComponent(); reuse comes only from whatever caches this factory.
   */
  @Override
  public ChallengeAnswerController get() {
    return challengeAnswerController(module);
  }

  public static ApplicationModule_ChallengeAnswerControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_ChallengeAnswerControllerFactory(module);
  }

  public static ChallengeAnswerController challengeAnswerController(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.challengeAnswerController());
  }
}
