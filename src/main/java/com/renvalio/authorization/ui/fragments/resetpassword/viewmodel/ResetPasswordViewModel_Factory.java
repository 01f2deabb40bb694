/*
 * Builds ResetPasswordViewModel from an AccountRepository and an AuthEventLogger. The constructor
 * only stores the two providers. Each get() call asks both providers for a value, repository
 * first, and passes them to newInstance, so every get() returns a new view model.
 */
package com.renvalio.authorization.ui.fragments.resetpassword.viewmodel;

import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthEventLogger> authEventLoggerProvider;

  public ResetPasswordViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthEventLogger> authEventLoggerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authEventLoggerProvider = authEventLoggerProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // The two arguments have distinct types, so swapping them here would fail to compile.
    return newInstance(accountRepositoryProvider.get(), authEventLoggerProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthEventLogger> authEventLoggerProvider) {
    return new ResetPasswordViewModel_Factory(accountRepositoryProvider, authEventLoggerProvider);
  }

  /**
   * A direct constructor call with no null checks, for callers that already hold both values.
   */
  public static ResetPasswordViewModel newInstance(
      AccountRepository accountRepository, AuthEventLogger authEventLogger) {
    return new ResetPasswordViewModel(accountRepository, authEventLogger);
  }
}
