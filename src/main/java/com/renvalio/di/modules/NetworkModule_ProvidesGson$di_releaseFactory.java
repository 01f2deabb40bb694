/*
 * Exposes the module's parameterless Gson method as a Dagger Factory. get() forwards to the static
 * method, which calls the module and refuses a null result.
 */
package com.renvalio.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the Gson used by the Retrofit instances.
 */
public final class NetworkModule_ProvidesGson$di_releaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGson$di_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson$di_release(module);
  }

  /**
   * Same as the constructor; the only input is the module instance whose method is called.
   */
  public static NetworkModule_ProvidesGson$di_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGson$di_releaseFactory(module);
  }

  public static Gson providesGson$di_release(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesGson$di_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
