/*
 * Wraps the module's parameterless logging interceptor method as a Dagger Factory. get() calls the
 * static method, which invokes the module and throws NullPointerException if it returns null.
 */
package com.renvalio.di.modules;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new HTTP logging interceptor on each get().
 */
public final class NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // No instance is stored, so each repeated get() runs the module method once more.
    return providesHttpLoggingInterceptor$di_release(module);
  }

  public static NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory(module);
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor$di_release(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesHttpLoggingInterceptor$di_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
