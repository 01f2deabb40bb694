/*
 * Exposes the module's Picasso method as a Dagger Factory. get() resolves the Application and an
 * OkHttp3Downloader, then the static method builds through the module and throws
 * NullPointerException if it gets null back.
 */
package com.renvalio.di.modules;

import android.app.Application;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds Picasso over the OkHttp downloader.
 */
public final class NetworkModule_ProvidePicasso$di_releaseFactory implements Factory<Picasso> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Has the same type the downloader factory in this package produces, so the types chain: client,
   * then downloader, then Picasso.
   */
  private final Provider<OkHttp3Downloader> downloaderProvider;

  public NetworkModule_ProvidePicasso$di_releaseFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<OkHttp3Downloader> downloaderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso get() {
    // The Application is resolved before the downloader, following Java's left-to-right argument
    // order.
    return providePicasso$di_release(module, applicationProvider.get(), downloaderProvider.get());
  }

  public static NetworkModule_ProvidePicasso$di_releaseFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<OkHttp3Downloader> downloaderProvider) {
    return new NetworkModule_ProvidePicasso$di_releaseFactory(module, applicationProvider, downloaderProvider);
  }

  public static Picasso providePicasso$di_release(NetworkModule instance, Application application, OkHttp3Downloader downloader) {
    return Preconditions.checkNotNull(instance.providePicasso$di_release(application, downloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
