/*
 * Supplies an AnnotatedConverterFactory by handing a Gson from its provider to the stored
 * NetworkModule; the static method checks the module's result for null before returning it.
 */
package com.renvalio.di.modules;

import com.google.gson.Gson;
import com.renvalio.network.AnnotatedConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAnnotatedConverterFactory$di_releaseFactory implements Factory<AnnotatedConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesAnnotatedConverterFactory$di_releaseFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnnotatedConverterFactory get() {
    // Gson is looked up on every get(); this factory keeps no instance between calls.
    return providesAnnotatedConverterFactory$di_release(module, gsonProvider.get());
  }

  public static NetworkModule_ProvidesAnnotatedConverterFactory$di_releaseFactory create(
      NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesAnnotatedConverterFactory$di_releaseFactory(module, gsonProvider);
  }

  public static AnnotatedConverterFactory providesAnnotatedConverterFactory$di_release(
      NetworkModule instance, Gson gson) {
    // A null from the module ends in NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesAnnotatedConverterFactory$di_release(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
