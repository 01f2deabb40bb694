/*
 * Supplies the OkHttpClient used for location API calls by passing a base OkHttpClient, taken from
 * a provider, to LocationApiHttpModule.INSTANCE.provideLocationApiOkHttpClient. A null result from
 * the module method raises a NullPointerException instead of being returned.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory(okHttpClientProvider);
  }

  public static OkHttpClient provideLocationApiOkHttpClient(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(LocationApiHttpModule.INSTANCE.provideLocationApiOkHttpClient(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the base client and reruns the module method on every call; whether the result is
   * shared depends on that module method.
   */
  @Override
  public OkHttpClient get() {
    return provideLocationApiOkHttpClient(okHttpClientProvider.get());
  }
}
