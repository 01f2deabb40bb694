/*
 * Lets Dagger build LogoutViewModelFactory on demand. get() pulls an AccountRepository and an
 * AuthEventLogger from its two providers and passes them to newInstance, which calls the @Inject
 * constructor.
 */
package com.renvalio.app;

import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModelFactory_Factory implements Factory<LogoutViewModelFactory> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthEventLogger> authEventLoggerProvider;

  public LogoutViewModelFactory_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthEventLogger> authEventLoggerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authEventLoggerProvider = authEventLoggerProvider;
  }

  @Override
  public LogoutViewModelFactory get() {
    // Each call fetches values from the providers and builds a new factory object; this class
    // caches nothing, so any sharing comes from the providers' own scoping.
    return newInstance(accountRepositoryProvider.get(), authEventLoggerProvider.get());
  }

  public static LogoutViewModelFactory_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthEventLogger> authEventLoggerProvider) {
    return new LogoutViewModelFactory_Factory(accountRepositoryProvider, authEventLoggerProvider);
  }

  /**
   * Static so code that already holds both dependencies can build the factory without providers.
   */
  public static LogoutViewModelFactory newInstance(AccountRepository accountRepository,
      AuthEventLogger authEventLogger) {
    return new LogoutViewModelFactory(accountRepository, authEventLogger);
  }
}
