/*
 * Supplies ChallengeViewModel to Dagger. get() reads the coroutine contexts and the event logger
 * from their providers on each call and passes them to newInstance. create only wraps the two
 * providers, and resolves neither of them.
 */
package com.renvalio.authorization.ui.fragments.challenge.viewmodel;

import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.configuration.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChallengeViewModel on every get().
 */
public final class ChallengeViewModel_Factory implements Factory<ChallengeViewModel> {
  private final Provider<CoroutineContexts> coroutineContextsProvider;

  private final Provider<AuthEventLogger> authEventLoggerProvider;

  public ChallengeViewModel_Factory(Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<AuthEventLogger> authEventLoggerProvider) {
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.authEventLoggerProvider = authEventLoggerProvider;
  }

  @Override
  public ChallengeViewModel get() {
    return newInstance(coroutineContextsProvider.get(), authEventLoggerProvider.get());
  }

  public static ChallengeViewModel_Factory create(
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<AuthEventLogger> authEventLoggerProvider) {
    return new ChallengeViewModel_Factory(coroutineContextsProvider, authEventLoggerProvider);
  }

  /**
   * Public, so code that already holds both dependencies can build the view model without going
   * through a factory or providers.
   */
  public static ChallengeViewModel newInstance(CoroutineContexts coroutineContexts, AuthEventLogger authEventLogger) {
    return new ChallengeViewModel(coroutineContexts, authEventLogger);
  }
}
