/*
 * Resolves NetworkConfiguration through ConfigurationModule from four inputs: the network config,
 * a version name provider, the country code and the environment. The constructor only stores the
 * module and the four providers. get() reads each provider in that order and passes the values to
 * the static method. The static method calls the module and turns a null result into a
 * NullPointerException with the message shown. It can also be called with values already in hand,
 * skipping the providers.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfig;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.configuration.network.VersionNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the network configuration for the component's country and environment.
 */
public final class ConfigurationModule_NetworkConfigurationFactory implements Factory<NetworkConfiguration> {
  private final ConfigurationModule module;

  private final Provider<NetworkConfig> configProvider;

  private final Provider<VersionNameProvider> versionNameProviderProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Environment> environmentProvider;

  public ConfigurationModule_NetworkConfigurationFactory(ConfigurationModule module, Provider<NetworkConfig> configProvider, Provider<VersionNameProvider> versionNameProviderProvider, Provider<CountryCode> countryCodeProvider, Provider<Environment> environmentProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.versionNameProviderProvider = versionNameProviderProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NetworkConfiguration get() {
    // The providers are read left to right on every call: config, version name provider, country
    // code, then environment. None of the values is cached here.
    return networkConfiguration(module, configProvider.get(), versionNameProviderProvider.get(), countryCodeProvider.get(), environmentProvider.get());
  }

  public static ConfigurationModule_NetworkConfigurationFactory create(ConfigurationModule module, Provider<NetworkConfig> configProvider, Provider<VersionNameProvider> versionNameProviderProvider, Provider<CountryCode> countryCodeProvider, Provider<Environment> environmentProvider) {
    return new ConfigurationModule_NetworkConfigurationFactory(module, configProvider, versionNameProviderProvider, countryCodeProvider, environmentProvider);
  }

  public static NetworkConfiguration networkConfiguration(ConfigurationModule instance, NetworkConfig config, VersionNameProvider versionNameProvider, CountryCode countryCode, Environment environment) {
    // A null configuration from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.networkConfiguration(config, versionNameProvider, countryCode, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
