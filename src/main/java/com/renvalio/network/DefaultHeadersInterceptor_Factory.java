/*
 * Creates DefaultHeadersInterceptor objects from a NetworkConfiguration: get() asks the stored
 * provider for the configuration on every call and hands it to newInstance, so each call yields a
 * new interceptor. create() and newInstance() let callers build the factory or the interceptor
 * directly.
 */
package com.renvalio.network;

import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHeadersInterceptor_Factory implements Factory<DefaultHeadersInterceptor> {
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public DefaultHeadersInterceptor_Factory(
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  public static DefaultHeadersInterceptor_Factory create(
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new DefaultHeadersInterceptor_Factory(networkConfigurationProvider);
  }

  public static DefaultHeadersInterceptor newInstance(NetworkConfiguration networkConfiguration) {
    return new DefaultHeadersInterceptor(networkConfiguration);
  }

  @Override
  public DefaultHeadersInterceptor get() {
    return newInstance(networkConfigurationProvider.get());
  }
}
