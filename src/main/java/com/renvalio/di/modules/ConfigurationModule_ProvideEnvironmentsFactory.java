/*
 * Supplies the set of environments through ConfigurationModule from the network config and the
 * country code. get() reads both providers and passes the values to the static method, which calls
 * the module and rejects a null set.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfig;
import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the environments the current country has URLs for.
 */
public final class ConfigurationModule_ProvideEnvironmentsFactory implements Factory<Set<com.renvalio.configuration.network.Environment>> {
  private final ConfigurationModule module;

  private final Provider<NetworkConfig> configProvider;

  /**
   * The country code is read on each get() and passed along with the config.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public ConfigurationModule_ProvideEnvironmentsFactory(ConfigurationModule module, Provider<NetworkConfig> configProvider, Provider<CountryCode> countryCodeProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public Set<com.renvalio.configuration.network.Environment> get() {
    // Both providers are read on every call, config first. The set is not cached here, so a
    // different country code from the provider gives a new lookup.
    return provideEnvironments(module, configProvider.get(), countryCodeProvider.get());
  }

  public static ConfigurationModule_ProvideEnvironmentsFactory create(ConfigurationModule module, Provider<NetworkConfig> configProvider, Provider<CountryCode> countryCodeProvider) {
    return new ConfigurationModule_ProvideEnvironmentsFactory(module, configProvider, countryCodeProvider);
  }

  public static Set<com.renvalio.configuration.network.Environment> provideEnvironments(ConfigurationModule instance, NetworkConfig config, CountryCode countryCode) {
    // Only null is rejected, with a NullPointerException; an empty set passes through.
    return Preconditions.checkNotNull(instance.provideEnvironments(config, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
