/*
 * Builds a ForgotPasswordViewModel for Dagger. get() resolves the account repository, event logger
 * and SmartLock providers, left to right, and passes them by position to newInstance, which calls
 * the constructor. Each call makes a new view model, and create only stores the providers without
 * resolving them.
 */
package com.renvalio.authorization.ui.fragments.forgotpassword.viewmodel;

import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.smartlock.SmartLock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthEventLogger> authEventLoggerProvider;

  private final Provider<SmartLock> smartLockProvider;

  /**
   * Nothing is resolved when the factory is built; the providers are only stored.
   */
  public ForgotPasswordViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthEventLogger> authEventLoggerProvider,
      Provider<SmartLock> smartLockProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authEventLoggerProvider = authEventLoggerProvider;
    this.smartLockProvider = smartLockProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(accountRepositoryProvider.get(), authEventLoggerProvider.get(), smartLockProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthEventLogger> authEventLoggerProvider,
      Provider<SmartLock> smartLockProvider) {
    return new ForgotPasswordViewModel_Factory(accountRepositoryProvider, authEventLoggerProvider, smartLockProvider);
  }

  public static ForgotPasswordViewModel newInstance(AccountRepository accountRepository,
      AuthEventLogger authEventLogger, SmartLock smartLock) {
    // The arguments are passed in constructor order with no null check, so this signature must
    // change together with the ForgotPasswordViewModel constructor.
    return new ForgotPasswordViewModel(accountRepository, authEventLogger, smartLock);
  }
}
