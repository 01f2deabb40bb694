/*
 * Supplies a CrossSellService to Dagger by calling the CrossSellNetworkModule singleton's provider
 * method with an OkHttpClient and a NetworkConfiguration. get() resolves both providers when
 * called and routes their values through the static method, which also rejects a null result from
 * the module.
 */
package com.renvalio.menu.network.api;

import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CrossSellNetworkModule_ProvidesCrossSellService$menu_renvalioReleaseFactory implements Factory<CrossSellService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<NetworkConfiguration> configurationProvider;

  public CrossSellNetworkModule_ProvidesCrossSellService$menu_renvalioReleaseFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<NetworkConfiguration> configurationProvider) {
    this.clientProvider = clientProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CrossSellService get() {
    // Both providers are resolved again on every call, because the factory caches nothing itself.
    return providesCrossSellService$menu_renvalioRelease(clientProvider.get(), configurationProvider.get());
  }

  public static CrossSellNetworkModule_ProvidesCrossSellService$menu_renvalioReleaseFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<NetworkConfiguration> configurationProvider) {
    return new CrossSellNetworkModule_ProvidesCrossSellService$menu_renvalioReleaseFactory(clientProvider, configurationProvider);
  }

  public static CrossSellService providesCrossSellService$menu_renvalioRelease(OkHttpClient client,
      NetworkConfiguration configuration) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(CrossSellNetworkModule.INSTANCE.providesCrossSellService$menu_renvalioRelease(client, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
