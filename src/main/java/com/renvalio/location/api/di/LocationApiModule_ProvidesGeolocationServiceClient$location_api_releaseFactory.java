/*
 * Supplies a GeolocationServiceClient from a GeolocationService and a DynamicConfig by delegating
 * to LocationApiModule.INSTANCE. It sits between the GeolocationService factory and the
 * GeolocationRepository factory. get() resolves the service first and the config second, then lets
 * the static method reject a null result.
 */
package com.renvalio.location.api.di;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.api.geo.client.GeolocationServiceClient;
import com.renvalio.location.api.geo.service.GeolocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory implements Factory<GeolocationServiceClient> {
  /**
   * Supplies the service built over Retrofit, which the module method pairs with the configuration
   * below.
   */
  private final Provider<GeolocationService> serviceProvider;

  private final Provider<DynamicConfig> configProvider;

  public LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory(
      Provider<GeolocationService> serviceProvider, Provider<DynamicConfig> configProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  public static LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory create(Provider<GeolocationService> serviceProvider, Provider<DynamicConfig> configProvider) {
    return new LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory(serviceProvider, configProvider);
  }

  /**
   * Direct callers skip the providers but still get the null check. This factory keeps no
   * instance, so repeated get() calls reach the module method each time.
   */
  public static GeolocationServiceClient providesGeolocationServiceClient$location_api_release(
      GeolocationService service, DynamicConfig config) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesGeolocationServiceClient$location_api_release(service, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeolocationServiceClient get() {
    return providesGeolocationServiceClient$location_api_release(serviceProvider.get(), configProvider.get());
  }
}
