/*
 * Adapts the module's Logstash interceptor method to Dagger's Factory. get() resolves a Kirk and a
 * ConnectivityManager, then the static method hands both to the module and rejects a null
 * interceptor with NullPointerException.
 */
package com.renvalio.di.modules;

import android.net.ConnectivityManager;
import com.renvalio.kirk.Kirk;
import com.renvalio.network.LogstashInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the interceptor that logs each HTTP call to Kirk.
 */
public final class NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory implements Factory<LogstashInterceptor> {
  private final NetworkModule module;

  private final Provider<Kirk> kirkProvider;

  /**
   * Has the same type the ConnectivityManager factory in this package yields, and is resolved
   * afresh through this provider on each get().
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory(NetworkModule module, Provider<Kirk> kirkProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.kirkProvider = kirkProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public LogstashInterceptor get() {
    // Kirk is resolved before the ConnectivityManager, by Java's left-to-right argument order; if
    // either provider throws, the module is not called.
    return providesLogstashInterceptor$di_release(module, kirkProvider.get(), connectivityManagerProvider.get());
  }

  public static NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory create(NetworkModule module, Provider<Kirk> kirkProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory(module, kirkProvider, connectivityManagerProvider);
  }

  /**
   * Static so that a caller holding both values can build the interceptor directly.
   */
  public static LogstashInterceptor providesLogstashInterceptor$di_release(NetworkModule instance, Kirk kirk, ConnectivityManager connectivityManager) {
    return Preconditions.checkNotNull(instance.providesLogstashInterceptor$di_release(kirk, connectivityManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
