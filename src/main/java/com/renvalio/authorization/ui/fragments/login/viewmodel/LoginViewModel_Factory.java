/*
 * Builds LoginViewModel from four dependencies, each held as a provider. The constructor and
 * create() only store the providers. Each get() call asks every provider for one value, in the
 * order smart lock, event logger, validator, handler, and passes them to newInstance. Nothing is
 * cached here, so every get() makes a new LoginViewModel, and the providers decide whether its
 * dependencies are shared.
 */
package com.renvalio.authorization.ui.fragments.login.viewmodel;

import com.renvalio.authorization.ui.common.SmartLockHandler;
import com.renvalio.authorization.ui.fragments.login.interactor.ConnectionResultValidator;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.smartlock.SmartLock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SmartLock> smartLockProvider;

  private final Provider<AuthEventLogger> authEventLoggerProvider;

  private final Provider<ConnectionResultValidator> connectionResultValidatorProvider;

  private final Provider<SmartLockHandler> smartLockHandlerProvider;

  public LoginViewModel_Factory(
      Provider<SmartLock> smartLockProvider,
      Provider<AuthEventLogger> authEventLoggerProvider,
      Provider<ConnectionResultValidator> connectionResultValidatorProvider,
      Provider<SmartLockHandler> smartLockHandlerProvider) {
    this.smartLockProvider = smartLockProvider;
    this.authEventLoggerProvider = authEventLoggerProvider;
    this.connectionResultValidatorProvider = connectionResultValidatorProvider;
    this.smartLockHandlerProvider = smartLockHandlerProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are resolved here, not at construction, so a dependency that cannot be built
    // fails on get() rather than when the factory is created.
    return newInstance(
        smartLockProvider.get(),
        authEventLoggerProvider.get(),
        connectionResultValidatorProvider.get(),
        smartLockHandlerProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<SmartLock> smartLockProvider,
      Provider<AuthEventLogger> authEventLoggerProvider,
      Provider<ConnectionResultValidator> connectionResultValidatorProvider,
      Provider<SmartLockHandler> smartLockHandlerProvider) {
    return new LoginViewModel_Factory(
        smartLockProvider,
        authEventLoggerProvider,
        connectionResultValidatorProvider,
        smartLockHandlerProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds the dependencies can
   * build the view model directly.
   */
  public static LoginViewModel newInstance(
      SmartLock smartLock,
      AuthEventLogger authEventLogger,
      ConnectionResultValidator connectionResultValidator,
      SmartLockHandler smartLockHandler) {
    return new LoginViewModel(
        smartLock, authEventLogger, connectionResultValidator, smartLockHandler);
  }
}
