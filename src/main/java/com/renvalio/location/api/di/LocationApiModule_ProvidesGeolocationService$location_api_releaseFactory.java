/*
 * Supplies a GeolocationService from a Retrofit instance via LocationApiModule.INSTANCE. This is
 * the first geolocation step above Retrofit, and its output feeds the GeolocationServiceClient
 * factory. get() resolves the Retrofit provider on each call and keeps no result.
 */
package com.renvalio.location.api.di;

import com.renvalio.location.api.geo.service.GeolocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory implements Factory<GeolocationService> {
  private final Provider<Retrofit> retrofitProvider;

  public LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory(retrofitProvider);
  }

  /**
   * The Retrofit passed here is the one the Retrofit factory builds from an OkHttpClient, a
   * NetworkConfiguration and a Gson, when the graph is wired that way. A null result throws.
   */
  public static GeolocationService providesGeolocationService$location_api_release(
      Retrofit retrofit) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesGeolocationService$location_api_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeolocationService get() {
    return providesGeolocationService$location_api_release(retrofitProvider.get());
  }
}
