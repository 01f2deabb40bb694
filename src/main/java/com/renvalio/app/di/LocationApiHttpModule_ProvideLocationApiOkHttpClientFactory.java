/*
 * Supplies the @LocationApi client on demand. Each call to get() fetches the base client from its
 * provider and passes it through the static method. That method runs the module's method and then
 * returns the same client after a null check.
 */
package com.renvalio.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> baseOkHttpClientProvider;

  public LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory(Provider<OkHttpClient> baseOkHttpClientProvider) {
    this.baseOkHttpClientProvider = baseOkHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideLocationApiOkHttpClient(baseOkHttpClientProvider.get());
  }

  public static LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory create(Provider<OkHttpClient> baseOkHttpClientProvider) {
    return new LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory(baseOkHttpClientProvider);
  }

  public static OkHttpClient provideLocationApiOkHttpClient(OkHttpClient baseOkHttpClient) {
    LocationApiHttpModule.provideLocationApiOkHttpClient(baseOkHttpClient);
    // Throws a NullPointerException with this message if the base provider yields null, since the
    // provision is not marked @Nullable.
    return Preconditions.checkNotNull(baseOkHttpClient, "Cannot return null from a non-@Nullable @Provides method");
  }
}
