/*
 * Turns the module's downloader method into a Dagger Factory that takes one OkHttpClient provider.
 * get() resolves the client, and the static method passes it to the module and refuses a null
 * downloader.
 */
package com.renvalio.di.modules;

import com.jakewharton.picasso.OkHttp3Downloader;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Picasso downloader over the base OkHttp client.
 */
public final class NetworkModule_ProvideOkHttp3Downloader$di_releaseFactory implements Factory<OkHttp3Downloader> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideOkHttp3Downloader$di_releaseFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // No result is kept, so each get() asks the client provider and the module again. The
    // OkHttp3Downloader type is what the Picasso factory's downloaderProvider yields.
    return provideOkHttp3Downloader$di_release(module, clientProvider.get());
  }

  public static NetworkModule_ProvideOkHttp3Downloader$di_releaseFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideOkHttp3Downloader$di_releaseFactory(module, clientProvider);
  }

  public static OkHttp3Downloader provideOkHttp3Downloader$di_release(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideOkHttp3Downloader$di_release(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
