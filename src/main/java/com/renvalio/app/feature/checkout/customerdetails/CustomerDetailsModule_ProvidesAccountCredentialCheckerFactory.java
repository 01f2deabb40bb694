/*
 * Creates AccountCredentialChecker instances by passing five provider values to
 * CustomerDetailsModule.provideAccountCredentialChecker. That module method adds the activity it
 * captured and a fixed path. Each call to get queries every provider again and throws
 * NullPointerException if the module returns null.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerDetailsModule_ProvidesAccountCredentialCheckerFactory implements Factory<AccountCredentialChecker> {
  /**
   * Supplies the activity captured when the module was built; the checker receives it together
   * with the provider values.
   */
  private final CustomerDetailsModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<Bus> busProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Dispatcher.Account> accountProvider;

  public CustomerDetailsModule_ProvidesAccountCredentialCheckerFactory(CustomerDetailsModule module,
      Provider<Resources> resourcesProvider, Provider<AuthStateProvider> authStateProviderProvider,
      Provider<Bus> busProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<Dispatcher.Account> accountProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.busProvider = busProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * The provider values are read in the module method's parameter order, so a new checker is built
   * from current values on each call.
   */
  @Override
  public AccountCredentialChecker get() {
    return Preconditions.checkNotNull(
        module.provideAccountCredentialChecker(resourcesProvider.get(), authStateProviderProvider.get(), busProvider.get(), eventLoggerProvider.get(), accountProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomerDetailsModule_ProvidesAccountCredentialCheckerFactory create(
      CustomerDetailsModule module, Provider<Resources> resourcesProvider,
      Provider<AuthStateProvider> authStateProviderProvider, Provider<Bus> busProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<Dispatcher.Account> accountProvider) {
    return new CustomerDetailsModule_ProvidesAccountCredentialCheckerFactory(module, resourcesProvider, authStateProviderProvider, busProvider, eventLoggerProvider, accountProvider);
  }

  /**
   * Static form for callers that already hold the values. It forwards to the same module method
   * with the same null check, so given the same inputs it builds a checker the same way get does.
   */
  public static AccountCredentialChecker providesAccountCredentialChecker(
      CustomerDetailsModule instance, Resources resources, AuthStateProvider authStateProvider,
      Bus bus, EventLogger eventLogger, Dispatcher.Account account) {
    return Preconditions.checkNotNull(instance.provideAccountCredentialChecker(resources, authStateProvider, bus, eventLogger, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
