/*
 * Factory<Geolocator> that pulls a GeolocationRepository from its provider on each get(). It
 * returns the client that LocationModule.provideGeolocator builds over that repository, a new one
 * per call.
 */
package com.renvalio.location.di;

import com.renvalio.location.api.geo.repository.GeolocationRepository;
import com.renvalio.location.network.api.Geolocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesGeolocatorFactory implements Factory<Geolocator> {
  private final Provider<GeolocationRepository> repositoryProvider;

  public LocationModule_ProvidesGeolocatorFactory(Provider<GeolocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Geolocator get() {
    return providesGeolocator(repositoryProvider.get());
  }

  public static LocationModule_ProvidesGeolocatorFactory create(Provider<GeolocationRepository> repositoryProvider) {
    return new LocationModule_ProvidesGeolocatorFactory(repositoryProvider);
  }

  public static Geolocator providesGeolocator(GeolocationRepository repository) {
    return Preconditions.checkNotNull(LocationModule.provideGeolocator(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
