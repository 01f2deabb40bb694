/*
 * Supplies a GooglePlacesRepository wrapped around a GooglePlacesServiceClient, via
 * LocationApiModule.INSTANCE. It ends the places chain in this package, in which the client
 * already combines the Retrofit-based service, a DynamicConfig and a GooglePlacesSession. get()
 * fetches one client per call, and the static method rejects a null result with a
 * NullPointerException.
 */
package com.renvalio.location.api.di;

import com.renvalio.location.api.places.client.GooglePlacesServiceClient;
import com.renvalio.location.api.places.repository.GooglePlacesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiModule_ProvidesGooglePlacesRepository$location_api_releaseFactory implements Factory<GooglePlacesRepository> {
  private final Provider<GooglePlacesServiceClient> clientProvider;

  public LocationApiModule_ProvidesGooglePlacesRepository$location_api_releaseFactory(
      Provider<GooglePlacesServiceClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static LocationApiModule_ProvidesGooglePlacesRepository$location_api_releaseFactory create(
      Provider<GooglePlacesServiceClient> clientProvider) {
    return new LocationApiModule_ProvidesGooglePlacesRepository$location_api_releaseFactory(clientProvider);
  }

  public static GooglePlacesRepository providesGooglePlacesRepository$location_api_release(
      GooglePlacesServiceClient client) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesGooglePlacesRepository$location_api_release(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GooglePlacesRepository get() {
    return providesGooglePlacesRepository$location_api_release(clientProvider.get());
  }
}
