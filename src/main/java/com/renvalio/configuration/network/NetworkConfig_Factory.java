/*
 * Lets the dependency graph construct NetworkConfig from an Application that a provider supplies
 * at call time. create() wraps the provider, and newInstance() is the direct constructor path for
 * callers that already hold the Application.
 */
package com.renvalio.configuration.network;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NetworkConfig on each get(), from the Application its provider returns.
 */
public final class NetworkConfig_Factory implements Factory<NetworkConfig> {
  private final Provider<Application> applicationProvider;

  public NetworkConfig_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkConfig get() {
    // The provider is asked on each call, so no Application is held between calls.
    return newInstance(applicationProvider.get());
  }

  public static NetworkConfig_Factory create(Provider<Application> applicationProvider) {
    return new NetworkConfig_Factory(applicationProvider);
  }

  public static NetworkConfig newInstance(Application application) {
    return new NetworkConfig(application);
  }
}
