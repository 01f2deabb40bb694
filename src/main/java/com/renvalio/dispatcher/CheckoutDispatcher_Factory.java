/*
 * Supplies CheckoutDispatcher instances for Dagger from four providers: feature flags, country
 * code, the account dispatcher and the auth state. get resolves all four and passes them to
 * newInstance, which calls the constructor with the same argument order. Any change to the
 * CheckoutDispatcher constructor has to be mirrored in the fields, the constructor, create and
 * newInstance.
 */
package com.renvalio.dispatcher;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.network.AuthStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutDispatcher_Factory implements Factory<CheckoutDispatcher> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Dispatcher.Account> accountProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  /**
   * Stores the providers without resolving them, so nothing is fetched until get is called.
   */
  public CheckoutDispatcher_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider, Provider<Dispatcher.Account> accountProvider,
      Provider<AuthStateProvider> authStateProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.accountProvider = accountProvider;
    this.authStateProvider = authStateProvider;
  }

  @Override
  public CheckoutDispatcher get() {
    // Resolves the providers in declaration order on every call, so each CheckoutDispatcher gets
    // fresh values. Dispatcher.Account comes through its own provider rather than being built
    // here.
    return newInstance(featureFlagManagerProvider.get(), countryCodeProvider.get(), accountProvider.get(), authStateProvider.get());
  }

  public static CheckoutDispatcher_Factory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider, Provider<Dispatcher.Account> accountProvider,
      Provider<AuthStateProvider> authStateProvider) {
    return new CheckoutDispatcher_Factory(featureFlagManagerProvider, countryCodeProvider, accountProvider, authStateProvider);
  }

  /**
   * Constructs directly from already resolved values, bypassing the providers.
   */
  public static CheckoutDispatcher newInstance(FeatureFlagManager featureFlagManager,
      CountryCode countryCode, Dispatcher.Account account, AuthStateProvider authStateProvider) {
    return new CheckoutDispatcher(featureFlagManager, countryCode, account, authStateProvider);
  }
}
