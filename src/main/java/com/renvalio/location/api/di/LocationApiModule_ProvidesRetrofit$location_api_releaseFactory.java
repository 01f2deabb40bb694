/*
 * Supplies the Retrofit that the geolocation, places and address service factories build on. It
 * combines an OkHttpClient, a NetworkConfiguration and a Gson in LocationApiModule.INSTANCE. get()
 * resolves them in that order on every call and caches nothing, so sharing one Retrofit depends on
 * how the graph scopes this binding.
 */
package com.renvalio.location.api.di;

import com.google.gson.Gson;
import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LocationApiModule_ProvidesRetrofit$location_api_releaseFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<NetworkConfiguration> configurationProvider;

  private final Provider<Gson> gsonProvider;

  public LocationApiModule_ProvidesRetrofit$location_api_releaseFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<NetworkConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
  }

  public static LocationApiModule_ProvidesRetrofit$location_api_releaseFactory create(Provider<OkHttpClient> clientProvider, Provider<NetworkConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
    return new LocationApiModule_ProvidesRetrofit$location_api_releaseFactory(clientProvider, configurationProvider, gsonProvider);
  }

  /**
   * The Gson here can be the one from the Gson factory in this package, which also feeds the
   * DiskCache. A null result throws instead of returning.
   */
  public static Retrofit providesRetrofit$location_api_release(OkHttpClient client,
      NetworkConfiguration configuration, Gson gson) {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesRetrofit$location_api_release(client, configuration, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return providesRetrofit$location_api_release(clientProvider.get(), configurationProvider.get(), gsonProvider.get());
  }
}
