/*
 * Supplies a ClientTokenInterceptor: get() resolves a ClientTokenProvider and passes it, with the
 * stored NetworkModule, to the static method. That method calls the module and rejects a null
 * interceptor.
 */
package com.renvalio.di.modules;

import com.renvalio.network.ClientTokenInterceptor;
import com.renvalio.network.ClientTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesClientTokenInterceptor$di_releaseFactory implements Factory<ClientTokenInterceptor> {
  private final NetworkModule module;

  /**
   * Resolved once per get(); the interceptor is built from the provider's current result, not from
   * this Provider object.
   */
  private final Provider<ClientTokenProvider> clientTokenProvider;

  public NetworkModule_ProvidesClientTokenInterceptor$di_releaseFactory(NetworkModule module,
      Provider<ClientTokenProvider> clientTokenProvider) {
    this.module = module;
    this.clientTokenProvider = clientTokenProvider;
  }

  @Override
  public ClientTokenInterceptor get() {
    return providesClientTokenInterceptor$di_release(module, clientTokenProvider.get());
  }

  public static NetworkModule_ProvidesClientTokenInterceptor$di_releaseFactory create(
      NetworkModule module, Provider<ClientTokenProvider> clientTokenProvider) {
    return new NetworkModule_ProvidesClientTokenInterceptor$di_releaseFactory(module, clientTokenProvider);
  }

  public static ClientTokenInterceptor providesClientTokenInterceptor$di_release(
      NetworkModule instance, ClientTokenProvider clientTokenProvider) {
    // A null interceptor from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.providesClientTokenInterceptor$di_release(clientTokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
