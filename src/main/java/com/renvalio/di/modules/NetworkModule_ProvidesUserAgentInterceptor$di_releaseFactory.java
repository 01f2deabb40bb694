/*
 * Turns the module's user agent interceptor method into a Dagger Factory. get() resolves the
 * NetworkConfiguration, and the static method builds through the module, throwing
 * NullPointerException if it returns null.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.network.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the interceptor that sends the app's user agent.
 */
public final class NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory implements Factory<UserAgentInterceptor> {
  private final NetworkModule module;

  /**
   * The only dependency. It is read at get() time, so the constructor does no lookups.
   */
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory(NetworkModule module, Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return providesUserAgentInterceptor$di_release(module, networkConfigurationProvider.get());
  }

  public static NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory create(NetworkModule module, Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory(module, networkConfigurationProvider);
  }

  /**
   * Callers that already hold a NetworkConfiguration can use this directly, skipping the Provider
   * but keeping the null check.
   */
  public static UserAgentInterceptor providesUserAgentInterceptor$di_release(NetworkModule instance, NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(instance.providesUserAgentInterceptor$di_release(networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
