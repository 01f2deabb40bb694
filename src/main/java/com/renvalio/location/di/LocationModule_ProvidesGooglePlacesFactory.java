/*
 * Factory<GooglePlaces> that pulls a GooglePlacesRepository from its provider on each get(). It
 * returns the client that LocationModule.provideGooglePlaces builds over that repository, a new
 * one per call.
 */
package com.renvalio.location.di;

import com.renvalio.location.api.places.repository.GooglePlacesRepository;
import com.renvalio.location.network.api.GooglePlaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesGooglePlacesFactory implements Factory<GooglePlaces> {
  private final Provider<GooglePlacesRepository> repositoryProvider;

  public LocationModule_ProvidesGooglePlacesFactory(Provider<GooglePlacesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GooglePlaces get() {
    return providesGooglePlaces(repositoryProvider.get());
  }

  public static LocationModule_ProvidesGooglePlacesFactory create(Provider<GooglePlacesRepository> repositoryProvider) {
    return new LocationModule_ProvidesGooglePlacesFactory(repositoryProvider);
  }

  public static GooglePlaces providesGooglePlaces(GooglePlacesRepository repository) {
    return Preconditions.checkNotNull(LocationModule.provideGooglePlaces(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
