/*
 * Builds BasketCache objects from the Android Application. The stored Provider is not resolved at
 * construction but only inside get(), so a new BasketCache receives the Application available at
 * that moment. newInstance lets callers pass an Application directly.
 */
package com.renvalio.basketapi.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketCache_Factory implements Factory<BasketCache> {
  private final Provider<Application> applicationProvider;

  public BasketCache_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BasketCache get() {
    // Each call creates a separate BasketCache, and any sharing of one cache instance must come
    // from scoping outside this factory.
    return newInstance(applicationProvider.get());
  }

  public static BasketCache_Factory create(Provider<Application> applicationProvider) {
    return new BasketCache_Factory(applicationProvider);
  }

  public static BasketCache newInstance(Application application) {
    return new BasketCache(application);
  }
}
