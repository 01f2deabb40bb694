/*
 * Wraps the module's bearer authorization interceptor method as a Dagger Factory. get() resolves
 * an AuthStateProvider, and the static method passes it to the module, throwing
 * NullPointerException if the module returns null.
 */
package com.renvalio.di.modules;

import com.renvalio.network.AuthStateProvider;
import com.renvalio.network.BearerAuthorizationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the interceptor that adds the user's bearer token.
 */
public final class NetworkModule_ProvidesBearerAuthorizationInterceptor$di_releaseFactory implements Factory<BearerAuthorizationInterceptor> {
  private final NetworkModule module;

  /**
   * The personalisation interceptor factory takes the same dependency type; each factory resolves
   * it through its own provider.
   */
  private final Provider<AuthStateProvider> authStateProviderProvider;

  public NetworkModule_ProvidesBearerAuthorizationInterceptor$di_releaseFactory(NetworkModule module, Provider<AuthStateProvider> authStateProviderProvider) {
    this.module = module;
    this.authStateProviderProvider = authStateProviderProvider;
  }

  @Override
  public BearerAuthorizationInterceptor get() {
    // The factory keeps no interceptor, so every get() asks the provider and the module afresh.
    return providesBearerAuthorizationInterceptor$di_release(module, authStateProviderProvider.get());
  }

  public static NetworkModule_ProvidesBearerAuthorizationInterceptor$di_releaseFactory create(NetworkModule module, Provider<AuthStateProvider> authStateProviderProvider) {
    return new NetworkModule_ProvidesBearerAuthorizationInterceptor$di_releaseFactory(module, authStateProviderProvider);
  }

  /**
   * Static entry point for callers that already hold an AuthStateProvider and need no Provider
   * indirection.
   */
  public static BearerAuthorizationInterceptor providesBearerAuthorizationInterceptor$di_release(NetworkModule instance, AuthStateProvider authStateProvider) {
    return Preconditions.checkNotNull(instance.providesBearerAuthorizationInterceptor$di_release(authStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
