/*
 * Adapts the module's common Cache method to Dagger's Factory, passing the Application from its
 * provider into the module on each get().
 */
package com.renvalio.di.modules;

import android.app.Application;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the common HTTP cache; null when the app has no cache folder.
 */
public final class NetworkModule_ProvidesCommonCache$di_releaseFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesCommonCache$di_releaseFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Nothing is cached here; the module method runs on every call.
    return providesCommonCache$di_release(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesCommonCache$di_releaseFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesCommonCache$di_releaseFactory(module, applicationProvider);
  }

  public static Cache providesCommonCache$di_release(NetworkModule instance, Application application) {
    // Unlike the other factories in this package, no checkNotNull wraps this call, so a null from
    // the module reaches the caller instead of throwing.
    return instance.providesCommonCache$di_release(application);
  }
}
