/*
 * Builds a UkReorderClient around a UkReorderService, taking the service from the stored Provider
 * on every get and passing it to newInstance, which constructs a new client each time.
 */
package com.renvalio.reorder.api.client;

import com.renvalio.reorder.api.service.UkReorderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UkReorderClient_Factory implements Factory<UkReorderClient> {
  private final Provider<UkReorderService> ukReorderServiceProvider;

  public UkReorderClient_Factory(Provider<UkReorderService> ukReorderServiceProvider) {
    this.ukReorderServiceProvider = ukReorderServiceProvider;
  }

  public static UkReorderClient_Factory create(
      Provider<UkReorderService> ukReorderServiceProvider) {
    return new UkReorderClient_Factory(ukReorderServiceProvider);
  }

  /**
   * Usable without a Provider when the service is already at hand.
   */
  public static UkReorderClient newInstance(UkReorderService ukReorderService) {
    return new UkReorderClient(ukReorderService);
  }

  @Override
  public UkReorderClient get() {
    return newInstance(ukReorderServiceProvider.get());
  }
}
