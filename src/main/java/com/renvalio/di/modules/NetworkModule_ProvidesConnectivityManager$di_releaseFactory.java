/*
 * Turns the module's ConnectivityManager method into a Dagger Factory. get() resolves the
 * Application, and the static method asks the module with it, throwing NullPointerException with
 * the message shown if the module returns null.
 */
package com.renvalio.di.modules;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Looks up the ConnectivityManager system service on each get().
 */
public final class NetworkModule_ProvidesConnectivityManager$di_releaseFactory implements Factory<ConnectivityManager> {
  private final NetworkModule module;

  /**
   * Held as a Provider and resolved at call time, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesConnectivityManager$di_releaseFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager$di_release(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesConnectivityManager$di_releaseFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesConnectivityManager$di_releaseFactory(module, applicationProvider);
  }

  /**
   * The result type is what the Logstash interceptor and connectivity checker factories in this
   * package take through their ConnectivityManager providers.
   */
  public static ConnectivityManager providesConnectivityManager$di_release(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesConnectivityManager$di_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
