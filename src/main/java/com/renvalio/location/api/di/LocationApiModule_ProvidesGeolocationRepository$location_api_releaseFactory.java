/*
 * Supplies a GeolocationRepository wrapped around a GeolocationServiceClient, through
 * LocationApiModule.INSTANCE. It is the last step of the geolocation chain in this package:
 * Retrofit to GeolocationService to GeolocationServiceClient to this repository. get() pulls one
 * client from the stored provider per call and caches nothing itself.
 */
package com.renvalio.location.api.di;

import com.renvalio.location.api.geo.client.GeolocationServiceClient;
import com.renvalio.location.api.geo.repository.GeolocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory implements Factory<GeolocationRepository> {
  private final Provider<GeolocationServiceClient> clientProvider;

  public LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory(
      Provider<GeolocationServiceClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory create(
      Provider<GeolocationServiceClient> clientProvider) {
    return new LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory(clientProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException, so anything injecting the
   * repository never sees null.
   */
  public static GeolocationRepository providesGeolocationRepository$location_api_release(
      GeolocationServiceClient client) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesGeolocationRepository$location_api_release(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeolocationRepository get() {
    return providesGeolocationRepository$location_api_release(clientProvider.get());
  }
}
