/*
 * Supplies the OkHttpClient for location API calls by handing a base client to
 * LocationApiHttpModule's singleton. Each get pulls the base client from its provider again, so
 * any caching depends on how the caller wraps this factory.
 */
package com.renvalio.addressbook.ui.address.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideLocationApiOkHttpClient(okHttpClientProvider.get());
  }

  public static LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory(okHttpClientProvider);
  }

  public static OkHttpClient provideLocationApiOkHttpClient(OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException carrying this message, rather than
    // reaching Retrofit.
    return Preconditions.checkNotNull(LocationApiHttpModule.INSTANCE.provideLocationApiOkHttpClient(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
