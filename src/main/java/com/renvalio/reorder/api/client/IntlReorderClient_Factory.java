/*
 * Builds an IntlReorderClient around an IntlReorderService: get asks the stored Provider for the
 * service on each call and wraps it in a new client through newInstance, which can also be called
 * directly with a service already in hand.
 */
package com.renvalio.reorder.api.client;

import com.renvalio.reorder.api.service.IntlReorderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntlReorderClient_Factory implements Factory<IntlReorderClient> {
  private final Provider<IntlReorderService> intlReorderServiceProvider;

  public IntlReorderClient_Factory(Provider<IntlReorderService> intlReorderServiceProvider) {
    this.intlReorderServiceProvider = intlReorderServiceProvider;
  }

  public static IntlReorderClient_Factory create(
      Provider<IntlReorderService> intlReorderServiceProvider) {
    return new IntlReorderClient_Factory(intlReorderServiceProvider);
  }

  public static IntlReorderClient newInstance(IntlReorderService intlReorderService) {
    return new IntlReorderClient(intlReorderService);
  }

  @Override
  public IntlReorderClient get() {
    return newInstance(intlReorderServiceProvider.get());
  }
}
