/*
 * Supplies a GooglePlacesService from a Retrofit instance through LocationApiModule.INSTANCE. Its
 * output is one of three inputs to the GooglePlacesServiceClient factory. get() resolves Retrofit
 * on every call and keeps nothing. The static method is the single path through which a null from
 * the module method becomes a NullPointerException.
 */
package com.renvalio.location.api.di;

import com.renvalio.location.api.places.service.GooglePlacesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationApiModule_ProvidesGooglePlacesService$location_api_releaseFactory implements Factory<GooglePlacesService> {
  private final Provider<Retrofit> retrofitProvider;

  public LocationApiModule_ProvidesGooglePlacesService$location_api_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static LocationApiModule_ProvidesGooglePlacesService$location_api_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LocationApiModule_ProvidesGooglePlacesService$location_api_releaseFactory(retrofitProvider);
  }

  public static GooglePlacesService providesGooglePlacesService$location_api_release(
      Retrofit retrofit) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesGooglePlacesService$location_api_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GooglePlacesService get() {
    return providesGooglePlacesService$location_api_release(retrofitProvider.get());
  }
}
