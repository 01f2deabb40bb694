/*
 * Supplies the OkHttpClient used for location API calls: get() resolves an injected base client
 * and passes it to LocationApiHttpModule's provide method, whose return value becomes the location
 * client.
 */
package com.renvalio.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideLocationApiOkHttpClient(okHttpClientProvider.get());
  }

  public static LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory(okHttpClientProvider);
  }

  public static OkHttpClient provideLocationApiOkHttpClient(OkHttpClient okHttpClient) {
    // A null from the module method raises a NullPointerException with this message instead of
    // reaching the injector.
    return Preconditions.checkNotNull(LocationApiHttpModule.INSTANCE.provideLocationApiOkHttpClient(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
