/*
 * Supplies ChangePasswordPresenter instances to Dagger by combining one module with six dependency
 * providers. Each get() call reads every provider once and passes the values, with the module, to
 * the module's provideChangePasswordPresenter method. A null result is rejected. The static create
 * method only wraps the providers, so no dependency is resolved before get() runs. The static
 * provideChangePasswordPresenter lets a caller that already holds the dependencies skip the
 * providers.
 */
package com.renvalio.app.ui.account;

import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.ui.account.presenters.ChangePasswordPresenter;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  /**
   * The module's provideChangePasswordPresenter does the actual building; this class adds only
   * provider lookup and the null check.
   */
  private final AccountModule module;
  private final Provider<Bus> busProvider;
  private final Provider<Consumer> consumerProvider;
  private final Provider<AuthStateProvider> authStateProvider;
  private final Provider<Validation> validationProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<EventLogger> eventLoggerProvider;

  public AccountModule_ProvideChangePasswordPresenterFactory(
      AccountModule module,
      Provider<Bus> busProvider,
      Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<Validation> validationProvider,
      Provider<Resources> resourcesProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.consumerProvider = consumerProvider;
    this.authStateProvider = authStateProvider;
    this.validationProvider = validationProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Providers are read in declaration order, once per get(); whether each returns a shared or a
    // new object depends on that provider's own scoping, not on this class.
    return provideChangePasswordPresenter(
        module,
        busProvider.get(),
        consumerProvider.get(),
        authStateProvider.get(),
        validationProvider.get(),
        resourcesProvider.get(),
        eventLoggerProvider.get());
  }

  public static AccountModule_ProvideChangePasswordPresenterFactory create(
      AccountModule module,
      Provider<Bus> busProvider,
      Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<Validation> validationProvider,
      Provider<Resources> resourcesProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // Only stores the references; nothing is resolved until get() is called.
    return new AccountModule_ProvideChangePasswordPresenterFactory(
        module, busProvider, consumerProvider, authStateProvider, validationProvider, resourcesProvider, eventLoggerProvider);
  }

  public static ChangePasswordPresenter provideChangePasswordPresenter(
      AccountModule module,
      Bus bus,
      Consumer consumer,
      AuthStateProvider authStateProvider,
      Validation validation,
      Resources resources,
      EventLogger eventLogger) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        module.provideChangePasswordPresenter(bus, consumer, authStateProvider, validation, resources, eventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
