/*
 * Produces an AccountCreditPresenter on demand by pulling a bus, consumer, auth state provider and
 * event logger from their providers and passing them to
 * AccountModule.provideAccountCreditPresenter. get is the instance path. The static
 * provideAccountCreditPresenter does the module call and the null check, so a caller that already
 * holds the four values can skip the providers.
 */
package com.renvalio.app.ui.account;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.ui.account.presenters.AccountCreditPresenter;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountCreditPresenterFactory implements Factory<AccountCreditPresenter> {
  private final AccountModule module;

  private final Provider<Bus> busProvider;

  private final Provider<Consumer> consumerProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public AccountModule_ProvideAccountCreditPresenterFactory(AccountModule module,
      Provider<Bus> busProvider, Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProvider, Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.consumerProvider = consumerProvider;
    this.authStateProvider = authStateProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public AccountCreditPresenter get() {
    // Each get call asks all four providers afresh, then builds a new presenter through the
    // module.
    return provideAccountCreditPresenter(module, busProvider.get(), consumerProvider.get(), authStateProvider.get(), eventLoggerProvider.get());
  }

  public static AccountModule_ProvideAccountCreditPresenterFactory create(AccountModule module,
      Provider<Bus> busProvider, Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProvider, Provider<EventLogger> eventLoggerProvider) {
    return new AccountModule_ProvideAccountCreditPresenterFactory(module, busProvider, consumerProvider, authStateProvider, eventLoggerProvider);
  }

  /**
   * Despite its name, eventLoggerProvider here is an EventLogger value, not a Provider. A null
   * result from the module fails at once with the given message rather than reaching the code that
   * uses the presenter.
   */
  public static AccountCreditPresenter provideAccountCreditPresenter(AccountModule module,
      Bus bus, Consumer consumer, AuthStateProvider authStateProvider,
      EventLogger eventLoggerProvider) {
    return Preconditions.checkNotNull(module.provideAccountCreditPresenter(bus, consumer, authStateProvider, eventLoggerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
