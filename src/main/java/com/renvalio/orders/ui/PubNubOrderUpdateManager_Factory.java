/*
 * Dagger Factory for PubNubOrderUpdateManager: get() asks both providers for fresh values on every
 * call and builds a new manager from them, create() wraps the providers, and newInstance() builds
 * directly from plain values.
 */
package com.renvalio.orders.ui;

import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubNubOrderUpdateManager_Factory implements Factory<PubNubOrderUpdateManager> {
  private final Provider<PubNubOrderStatusProvider> statusProvider;

  private final Provider<Boolean> enabled;

  public PubNubOrderUpdateManager_Factory(Provider<PubNubOrderStatusProvider> statusProvider,
      Provider<Boolean> enabled) {
    this.statusProvider = statusProvider;
    this.enabled = enabled;
  }

  @Override
  public PubNubOrderUpdateManager get() {
    // enabled.get() is unboxed to boolean for newInstance, so a null Boolean from the provider
    // throws NullPointerException here.
    return newInstance(statusProvider.get(), enabled.get());
  }

  public static PubNubOrderUpdateManager_Factory create(
      Provider<PubNubOrderStatusProvider> statusProvider, Provider<Boolean> enabled) {
    return new PubNubOrderUpdateManager_Factory(statusProvider, enabled);
  }

  public static PubNubOrderUpdateManager newInstance(PubNubOrderStatusProvider statusProvider,
      boolean enabled) {
    return new PubNubOrderUpdateManager(statusProvider, enabled);
  }
}
