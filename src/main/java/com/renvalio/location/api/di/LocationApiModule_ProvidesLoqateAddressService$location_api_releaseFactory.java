/*
 * Supplies a LoqateAddressService built from a Retrofit and a NetworkConfiguration by
 * LocationApiModule.INSTANCE. Unlike the other service factories here, it passes the network
 * configuration in addition to Retrofit. Its output is the service input of the LoqateAddressApi
 * factory. get() resolves Retrofit before the configuration and keeps no result.
 */
package com.renvalio.location.api.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.location.api.address.service.LoqateAddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationApiModule_ProvidesLoqateAddressService$location_api_releaseFactory implements Factory<LoqateAddressService> {
  private final Provider<Retrofit> retrofitProvider;
  /**
   * Also an input to the Retrofit factory, so one NetworkConfiguration binding may reach this
   * method both directly and through Retrofit.
   */
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public LocationApiModule_ProvidesLoqateAddressService$location_api_releaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  public static LocationApiModule_ProvidesLoqateAddressService$location_api_releaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new LocationApiModule_ProvidesLoqateAddressService$location_api_releaseFactory(retrofitProvider, networkConfigurationProvider);
  }

  /**
   * A null from the module method is rejected with a NullPointerException carrying the message
   * below.
   */
  public static LoqateAddressService providesLoqateAddressService$location_api_release(
      Retrofit retrofit, NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesLoqateAddressService$location_api_release(retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoqateAddressService get() {
    return providesLoqateAddressService$location_api_release(retrofitProvider.get(), networkConfigurationProvider.get());
  }
}
