/*
 * Builds CreateAccountViewModel instances for Dagger from six providers. get() resolves each
 * provider and passes the results to newInstance, which calls the view model's constructor
 * directly. The static create method wraps a set of providers in a new factory. newInstance can
 * also be called on its own when the six dependencies are already at hand.
 */
package com.renvalio.authorization.ui.fragments.createaccount.viewmodel;

import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.ui.common.SmartLockHandler;
import com.renvalio.authorization.ui.gdpr.GdprResolver;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature;
import com.renvalio.smartlock.SmartLock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SmartLock> smartLockProvider;

  private final Provider<AuthEventLogger> authEventLoggerProvider;

  private final Provider<SmartLockHandler> smartLockHandlerProvider;

  private final Provider<GdprResolver> gdprResolverProvider;

  private final Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider;

  public CreateAccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SmartLock> smartLockProvider, Provider<AuthEventLogger> authEventLoggerProvider,
      Provider<SmartLockHandler> smartLockHandlerProvider,
      Provider<GdprResolver> gdprResolverProvider,
      Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider) {
    // Only the providers are stored, so building the factory resolves no dependency.
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.smartLockProvider = smartLockProvider;
    this.authEventLoggerProvider = authEventLoggerProvider;
    this.smartLockHandlerProvider = smartLockHandlerProvider;
    this.gdprResolverProvider = gdprResolverProvider;
    this.globalAccountRegistrationFeatureProvider = globalAccountRegistrationFeatureProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    // Every call resolves all six providers, left to right, and returns a new view model. The
    // factory keeps no instance, so any sharing has to come from the providers themselves.
    return newInstance(accountRepositoryProvider.get(), smartLockProvider.get(), authEventLoggerProvider.get(), smartLockHandlerProvider.get(), gdprResolverProvider.get(), globalAccountRegistrationFeatureProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SmartLock> smartLockProvider, Provider<AuthEventLogger> authEventLoggerProvider,
      Provider<SmartLockHandler> smartLockHandlerProvider,
      Provider<GdprResolver> gdprResolverProvider,
      Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider) {
    return new CreateAccountViewModel_Factory(accountRepositoryProvider, smartLockProvider, authEventLoggerProvider, smartLockHandlerProvider, gdprResolverProvider, globalAccountRegistrationFeatureProvider);
  }

  /**
   * The parameter order mirrors the CreateAccountViewModel constructor, and the arguments are
   * passed by position. Adding or reordering a constructor parameter means changing this
   * signature, get() and create together.
   */
  public static CreateAccountViewModel newInstance(AccountRepository accountRepository,
      SmartLock smartLock, AuthEventLogger authEventLogger, SmartLockHandler smartLockHandler,
      GdprResolver gdprResolver,
      GlobalAccountRegistrationFeature globalAccountRegistrationFeature) {
    // Unlike the module-based GdprResolver factory, no null check is made here, so null arguments
    // reach the constructor as they are.
    return new CreateAccountViewModel(accountRepository, smartLock, authEventLogger, smartLockHandler, gdprResolver, globalAccountRegistrationFeature);
  }
}
