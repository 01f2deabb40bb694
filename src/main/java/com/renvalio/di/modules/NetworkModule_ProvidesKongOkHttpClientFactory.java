/*
 * Produces an OkHttpClient by passing another OkHttpClient binding and a RestApiHeadersInterceptor
 * to NetworkModule.providesKongOkHttpClient; the result is checked for null before it is returned.
 */
package com.renvalio.di.modules;

import com.renvalio.network.RestApiHeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesKongOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies an input client of the same OkHttpClient type this factory produces; it must come
   * from a different binding, or resolving it would call back into this factory.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RestApiHeadersInterceptor> restApiHeadersInterceptorProvider;

  public NetworkModule_ProvidesKongOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RestApiHeadersInterceptor> restApiHeadersInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.restApiHeadersInterceptorProvider = restApiHeadersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The input client is resolved before the interceptor; how the two are combined is left to the
    // module.
    return providesKongOkHttpClient(module, okHttpClientProvider.get(), restApiHeadersInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesKongOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RestApiHeadersInterceptor> restApiHeadersInterceptorProvider) {
    return new NetworkModule_ProvidesKongOkHttpClientFactory(module, okHttpClientProvider, restApiHeadersInterceptorProvider);
  }

  public static OkHttpClient providesKongOkHttpClient(NetworkModule instance,
      OkHttpClient okHttpClient,
      RestApiHeadersInterceptor restApiHeadersInterceptor) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(instance.providesKongOkHttpClient(okHttpClient, restApiHeadersInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
