/*
 * Supplies a KongTokenServiceClient by passing a Retrofit instance and the token request params to
 * NetworkModule. Both come from Providers that are read on each get. Whether callers share one
 * client therefore depends on those Providers and the module, not on this factory. The static
 * method lets code that already holds the two values skip the Providers while keeping the same
 * non-null check.
 */
package com.renvalio.di.modules;

import com.renvalio.authorization.api.kong.KongTokenServiceClient;
import com.renvalio.authorization.api.kong.service.model.request.ClientRequestParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesKongTokenServiceClientFactory
    implements Factory<KongTokenServiceClient> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * This Provider is read after retrofitProvider in get, because Java evaluates a call's arguments
   * from left to right.
   */
  private final Provider<ClientRequestParams> paramsProvider;

  public NetworkModule_ProvidesKongTokenServiceClientFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<ClientRequestParams> paramsProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public KongTokenServiceClient get() {
    return providesKongTokenServiceClient(module, retrofitProvider.get(), paramsProvider.get());
  }

  public static NetworkModule_ProvidesKongTokenServiceClientFactory create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<ClientRequestParams> paramsProvider) {
    return new NetworkModule_ProvidesKongTokenServiceClientFactory(
        module, retrofitProvider, paramsProvider);
  }

  public static KongTokenServiceClient providesKongTokenServiceClient(
      NetworkModule instance, Retrofit retrofit, ClientRequestParams params) {
    return Preconditions.checkNotNull(
        instance.providesKongTokenServiceClient(retrofit, params),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
