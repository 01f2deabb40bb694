/*
 * Dagger factory that exposes AddressBookModule's presenter method as a Factory: it holds a
 * provider for each of the four dependencies and, on demand, resolves them and asks the module for
 * a presenter.
 */
package com.renvalio.app.ui.address.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.ui.address.AddressBookPresenter;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookPresenterFactory implements Factory<AddressBookPresenter> {
  private final AddressBookModule module;

  private final Provider<Bus> busProvider;

  private final Provider<Consumer> consumerProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public AddressBookModule_ProvideAddressBookPresenterFactory(AddressBookModule module,
      Provider<Bus> busProvider, Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.consumerProvider = consumerProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Resolves the four providers in parameter order on every call and, because the module method
   * uses new, returns a different presenter each time.
   */
  @Override
  public AddressBookPresenter get() {
    return provideAddressBookPresenter(module, busProvider.get(), consumerProvider.get(), authStateProviderProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get() is called.
   */
  public static AddressBookModule_ProvideAddressBookPresenterFactory create(AddressBookModule module,
      Provider<Bus> busProvider, Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new AddressBookModule_ProvideAddressBookPresenterFactory(module, busProvider, consumerProvider, authStateProviderProvider, eventLoggerProvider);
  }

  /**
   * Used by get() and by component code that calls it directly with objects it has already
   * resolved; a null from the module becomes a NullPointerException carrying the quoted message.
   */
  public static AddressBookPresenter provideAddressBookPresenter(AddressBookModule module, Bus bus,
      Consumer consumer, AuthStateProvider authStateProvider, EventLogger eventLogger) {
    return Preconditions.checkNotNull(module.addressBookPresenter(bus, consumer, authStateProvider, eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
