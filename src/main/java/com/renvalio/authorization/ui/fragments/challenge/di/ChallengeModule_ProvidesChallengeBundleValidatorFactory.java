/*
 * Supplies ChallengeBundleValidator to Dagger: create() returns one shared factory, and get() and
 * the static method both call ChallengeModule and reject a null result.
 */
package com.renvalio.authorization.ui.fragments.challenge.di;

import com.renvalio.authorization.ui.fragments.challenge.interactor.ChallengeBundleValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; every get() asks ChallengeModule for a ChallengeBundleValidator.
 */
public final class ChallengeModule_ProvidesChallengeBundleValidatorFactory implements Factory<ChallengeBundleValidator> {
  @Override
  public ChallengeBundleValidator get() {
    return providesChallengeBundleValidator();
  }

  public static ChallengeModule_ProvidesChallengeBundleValidatorFactory create() {
    // The holder class is loaded only on the first create(), so the JVM builds the single instance
    // lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeBundleValidator providesChallengeBundleValidator() {
    // A null from the module throws a NullPointerException with this message here.
    return Preconditions.checkNotNull(
        ChallengeModule.INSTANCE.providesChallengeBundleValidator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChallengeModule_ProvidesChallengeBundleValidatorFactory INSTANCE =
        new ChallengeModule_ProvidesChallengeBundleValidatorFactory();
  }
}
