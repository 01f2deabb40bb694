/*
 * Dagger Factory that builds an ExperimentsRequestFactory from providers of the network
 * configuration, the version name provider and shared preferences.
 */
package com.renvalio.experiment;

import android.content.SharedPreferences;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.configuration.network.VersionNameProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsRequestFactory_Factory implements Factory<ExperimentsRequestFactory> {
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<VersionNameProvider> versionNameProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ExperimentsRequestFactory_Factory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<VersionNameProvider> versionNameProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.versionNameProvider = versionNameProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ExperimentsRequestFactory get() {
    // Each call pulls one value from each of the three providers, in constructor order, and
    // returns a new ExperimentsRequestFactory, so nothing is shared between calls at this level.
    return newInstance(networkConfigurationProvider.get(), versionNameProvider.get(), preferencesProvider.get());
  }

  /**
   * Static creation point that only wraps the three providers; no provider is consulted until get
   * is called.
   */
  public static ExperimentsRequestFactory_Factory create(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<VersionNameProvider> versionNameProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ExperimentsRequestFactory_Factory(networkConfigurationProvider, versionNameProvider, preferencesProvider);
  }

  /**
   * Builds directly from values already in hand, passing them through in the constructor's order.
   */
  public static ExperimentsRequestFactory newInstance(
      NetworkConfiguration networkConfiguration, VersionNameProvider versionNameProvider,
      SharedPreferences preferences) {
    return new ExperimentsRequestFactory(networkConfiguration, versionNameProvider, preferences);
  }
}
