/*
 * Builds LogoutViewModel instances for Dagger. get() pulls an AccountRepository and an
 * AuthEventLogger from the two stored providers and hands them to newInstance, which calls the
 * constructor. The providers are asked again on every get() call, so whether the dependencies are
 * shared depends on how those providers are scoped.
 */
package com.renvalio.authorization.ui.logout;

import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AuthEventLogger> loggerProvider;

  public LogoutViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<AuthEventLogger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LogoutViewModel get() {
    // The repository is fetched before the logger, because Java evaluates arguments left to right
    // in the constructor's parameter order.
    return newInstance(repositoryProvider.get(), loggerProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<AccountRepository> repositoryProvider,
      Provider<AuthEventLogger> loggerProvider) {
    return new LogoutViewModel_Factory(repositoryProvider, loggerProvider);
  }

  public static LogoutViewModel newInstance(AccountRepository repository,
      AuthEventLogger logger) {
    return new LogoutViewModel(repository, logger);
  }
}
