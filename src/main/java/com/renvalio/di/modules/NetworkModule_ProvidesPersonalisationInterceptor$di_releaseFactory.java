/*
 * Exposes the module's personalisation interceptor method as a Dagger Factory. get() resolves an
 * AuthStateProvider, and the static method passes it to the module, throwing NullPointerException
 * with the message shown on a null result.
 */
package com.renvalio.di.modules;

import com.renvalio.network.AuthStateProvider;
import com.renvalio.network.PersonalisationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the personalisation header interceptor.
 */
public final class NetworkModule_ProvidesPersonalisationInterceptor$di_releaseFactory implements Factory<PersonalisationInterceptor> {
  private final NetworkModule module;

  /**
   * The bearer authorization interceptor factory takes the same type; each factory resolves it
   * through its own provider.
   */
  private final Provider<AuthStateProvider> authStateProviderProvider;

  public NetworkModule_ProvidesPersonalisationInterceptor$di_releaseFactory(NetworkModule module, Provider<AuthStateProvider> authStateProviderProvider) {
    this.module = module;
    this.authStateProviderProvider = authStateProviderProvider;
  }

  @Override
  public PersonalisationInterceptor get() {
    // No interceptor is kept between calls; each get() resolves the dependency and calls the
    // module again.
    return providesPersonalisationInterceptor$di_release(module, authStateProviderProvider.get());
  }

  public static NetworkModule_ProvidesPersonalisationInterceptor$di_releaseFactory create(NetworkModule module, Provider<AuthStateProvider> authStateProviderProvider) {
    return new NetworkModule_ProvidesPersonalisationInterceptor$di_releaseFactory(module, authStateProviderProvider);
  }

  public static PersonalisationInterceptor providesPersonalisationInterceptor$di_release(NetworkModule instance, AuthStateProvider authStateProvider) {
    return Preconditions.checkNotNull(instance.providesPersonalisationInterceptor$di_release(authStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
