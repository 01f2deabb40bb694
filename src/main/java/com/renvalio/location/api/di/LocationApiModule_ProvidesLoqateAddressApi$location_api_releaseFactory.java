/*
 * Supplies a LoqateAddressApi by combining a LoqateAddressService, a LoqateAddressApiMapper and a
 * DynamicConfig in LocationApiModule.INSTANCE. The service comes from Retrofit plus a
 * NetworkConfiguration, the mapper comes from a stateless singleton factory, and the result feeds
 * the VerifiedAddressApi factory. get() resolves all three providers in parameter order on every
 * call.
 */
package com.renvalio.location.api.di;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.api.address.client.LoqateAddressApi;
import com.renvalio.location.api.address.client.LoqateAddressApiMapper;
import com.renvalio.location.api.address.service.LoqateAddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiModule_ProvidesLoqateAddressApi$location_api_releaseFactory implements Factory<LoqateAddressApi> {
  private final Provider<LoqateAddressService> serviceProvider;

  private final Provider<LoqateAddressApiMapper> mapperProvider;

  private final Provider<DynamicConfig> configProvider;

  public LocationApiModule_ProvidesLoqateAddressApi$location_api_releaseFactory(
      Provider<LoqateAddressService> serviceProvider,
      Provider<LoqateAddressApiMapper> mapperProvider, Provider<DynamicConfig> configProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  public static LocationApiModule_ProvidesLoqateAddressApi$location_api_releaseFactory create(Provider<LoqateAddressService> serviceProvider, Provider<LoqateAddressApiMapper> mapperProvider, Provider<DynamicConfig> configProvider) {
    return new LocationApiModule_ProvidesLoqateAddressApi$location_api_releaseFactory(serviceProvider, mapperProvider, configProvider);
  }

  /**
   * Both get() and direct callers pass through here, so a null from the module method throws a
   * NullPointerException with the message below instead of propagating.
   */
  public static LoqateAddressApi providesLoqateAddressApi$location_api_release(
      LoqateAddressService service, LoqateAddressApiMapper mapper, DynamicConfig config) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesLoqateAddressApi$location_api_release(service, mapper, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoqateAddressApi get() {
    return providesLoqateAddressApi$location_api_release(serviceProvider.get(), mapperProvider.get(), configProvider.get());
  }
}
