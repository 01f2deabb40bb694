/*
 * Produces an AccountInfoPresenter on demand from six providers: bus, consumer, auth state
 * provider, validation, resources and event logger. get resolves each provider and hands the
 * values to the static provideAccountInfoPresenter, which calls AccountModule and rejects a null
 * result. create and the constructor take the same arguments in the same order.
 */
package com.renvalio.app.ui.account;

import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.ui.account.presenters.AccountInfoPresenter;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountInfoPresenterFactory implements Factory<AccountInfoPresenter> {
  private final AccountModule module;

  private final Provider<Bus> busProvider;

  private final Provider<Consumer> consumerProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The provider list mirrors the parameters of AccountModule.provideAccountInfoPresenter one for
   * one. Adding a dependency there means adding a provider here, and to the constructor, create
   * and get.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public AccountModule_ProvideAccountInfoPresenterFactory(AccountModule module,
      Provider<Bus> busProvider, Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProvider, Provider<Validation> validationProvider,
      Provider<Resources> resourcesProvider, Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.consumerProvider = consumerProvider;
    this.authStateProvider = authStateProvider;
    this.validationProvider = validationProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public AccountInfoPresenter get() {
    // Providers are resolved left to right on every call, so a provider whose get has side effects
    // runs them each time a presenter is requested.
    return provideAccountInfoPresenter(module, busProvider.get(), consumerProvider.get(), authStateProvider.get(), validationProvider.get(), resourcesProvider.get(), eventLoggerProvider.get());
  }

  public static AccountModule_ProvideAccountInfoPresenterFactory create(AccountModule module,
      Provider<Bus> busProvider, Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProvider, Provider<Validation> validationProvider,
      Provider<Resources> resourcesProvider, Provider<EventLogger> eventLoggerProvider) {
    return new AccountModule_ProvideAccountInfoPresenterFactory(module, busProvider, consumerProvider, authStateProvider, validationProvider, resourcesProvider, eventLoggerProvider);
  }

  /**
   * As in the credit factory, eventLoggerProvider names the EventLogger value itself.
   * Preconditions.checkNotNull returns the presenter unchanged when it is non-null and otherwise
   * throws. A module method returning null is therefore caught here, not later at first use, such
   * as the setView call in the fragment's initPresenters.
   */
  public static AccountInfoPresenter provideAccountInfoPresenter(AccountModule module, Bus bus,
      Consumer consumer, AuthStateProvider authStateProvider, Validation validation,
      Resources resources, EventLogger eventLoggerProvider) {
    return Preconditions.checkNotNull(module.provideAccountInfoPresenter(bus, consumer, authStateProvider, validation, resources, eventLoggerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
