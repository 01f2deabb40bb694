/*
 * Supplies a ReorderService from ReorderApiModule.INSTANCE.provideSmartGatewayReorderService,
 * which receives both the network configuration and a Retrofit, unlike the Intl and UK service
 * factories that take only Retrofit. get reads both Providers on each call and goes through the
 * static method, which turns a null result into a NullPointerException.
 */
package com.renvalio.reorder.api.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.reorder.api.service.ReorderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReorderApiModule_ProvideSmartGatewayReorderServiceFactory implements Factory<ReorderService> {
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ReorderApiModule_ProvideSmartGatewayReorderServiceFactory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<Retrofit> retrofitProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static ReorderApiModule_ProvideSmartGatewayReorderServiceFactory create(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ReorderApiModule_ProvideSmartGatewayReorderServiceFactory(networkConfigurationProvider, retrofitProvider);
  }

  /**
   * Callable directly with values already held; the null check applies either way.
   */
  public static ReorderService provideSmartGatewayReorderService(
      NetworkConfiguration networkConfiguration, Retrofit retrofit) {
    return Preconditions.checkNotNull(ReorderApiModule.INSTANCE.provideSmartGatewayReorderService(networkConfiguration, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReorderService get() {
    // The network configuration Provider is read before Retrofit's, and each get asks both again
    // rather than keeping earlier values.
    return provideSmartGatewayReorderService(networkConfigurationProvider.get(), retrofitProvider.get());
  }
}
