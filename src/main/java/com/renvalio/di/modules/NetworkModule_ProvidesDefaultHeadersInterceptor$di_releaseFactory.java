/*
 * Provides a RestApiHeadersInterceptor, the type this Factory declares, from a
 * NetworkConfiguration and Android SharedPreferences. get() resolves both and calls the static
 * method, which asks the stored NetworkModule for the interceptor and fails on null.
 */
package com.renvalio.di.modules;

import android.content.SharedPreferences;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.network.RestApiHeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDefaultHeadersInterceptor$di_releaseFactory implements Factory<RestApiHeadersInterceptor> {
  private final NetworkModule module;

  private final Provider<NetworkConfiguration> configurationProvider;

  /**
   * Plain android.content.SharedPreferences, not the RenvaLioPreferences type used by the
   * crash-logger and client-token factories.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public NetworkModule_ProvidesDefaultHeadersInterceptor$di_releaseFactory(NetworkModule module,
      Provider<NetworkConfiguration> configurationProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RestApiHeadersInterceptor get() {
    // Configuration is resolved before preferences, and both are fetched anew on each get().
    return providesDefaultHeadersInterceptor$di_release(module, configurationProvider.get(), preferencesProvider.get());
  }

  public static NetworkModule_ProvidesDefaultHeadersInterceptor$di_releaseFactory create(
      NetworkModule module, Provider<NetworkConfiguration> configurationProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new NetworkModule_ProvidesDefaultHeadersInterceptor$di_releaseFactory(module, configurationProvider, preferencesProvider);
  }

  public static RestApiHeadersInterceptor providesDefaultHeadersInterceptor$di_release(
      NetworkModule instance, NetworkConfiguration configuration,
      SharedPreferences preferences) {
    // Returns the module's RestApiHeadersInterceptor unchanged, or throws NullPointerException
    // with the message below if it is null.
    return Preconditions.checkNotNull(instance.providesDefaultHeadersInterceptor$di_release(configuration, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
