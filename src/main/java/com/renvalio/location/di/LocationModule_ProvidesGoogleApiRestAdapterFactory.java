/*
 * Factory for the Google API RestAdapter. Each get() reads NetworkConfiguration from its provider
 * and calls LocationModule.provideGoogleApiRestAdapter, so every call builds a new adapter, Gson
 * converter and HTTP client.
 */
package com.renvalio.location.di;

import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class LocationModule_ProvidesGoogleApiRestAdapterFactory implements Factory<RestAdapter> {
  private final Provider<NetworkConfiguration> configurationProvider;

  public LocationModule_ProvidesGoogleApiRestAdapterFactory(Provider<NetworkConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RestAdapter get() {
    return providesGoogleApiRestAdapter(configurationProvider.get());
  }

  public static LocationModule_ProvidesGoogleApiRestAdapterFactory create(Provider<NetworkConfiguration> configurationProvider) {
    return new LocationModule_ProvidesGoogleApiRestAdapterFactory(configurationProvider);
  }

  /**
   * The configuration is read once per call, so a change in the Google API URL affects only
   * adapters built afterwards. A null adapter throws NullPointerException with the message given.
   */
  public static RestAdapter providesGoogleApiRestAdapter(NetworkConfiguration configuration) {
    return Preconditions.checkNotNull(LocationModule.provideGoogleApiRestAdapter(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
