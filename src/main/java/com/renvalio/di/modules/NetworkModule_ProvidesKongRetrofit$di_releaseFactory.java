/*
 * Supplies a Retrofit instance built by NetworkModule from an OkHttpClient, a Gson and the
 * NetworkConfiguration. get() resolves the three providers in that order and passes them to the
 * static method, which calls the module and throws NullPointerException on a null result.
 */
package com.renvalio.di.modules;

import com.google.gson.Gson;
import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesKongRetrofit$di_releaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Whichever OkHttpClient binding this provider is tied to supplies the client the Retrofit
   * instance receives; that choice is made where the factory is created, not here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkConfiguration> configurationProvider;

  public NetworkModule_ProvidesKongRetrofit$di_releaseFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConfiguration> configurationProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Retrofit get() {
    // No Retrofit is cached here; each get() calls the module again with freshly resolved
    // arguments.
    return providesKongRetrofit$di_release(module, okHttpClientProvider.get(), gsonProvider.get(), configurationProvider.get());
  }

  public static NetworkModule_ProvidesKongRetrofit$di_releaseFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<NetworkConfiguration> configurationProvider) {
    return new NetworkModule_ProvidesKongRetrofit$di_releaseFactory(module, okHttpClientProvider, gsonProvider, configurationProvider);
  }

  public static Retrofit providesKongRetrofit$di_release(NetworkModule instance,
      OkHttpClient okHttpClient, Gson gson, NetworkConfiguration configuration) {
    return Preconditions.checkNotNull(instance.providesKongRetrofit$di_release(okHttpClient, gson, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
