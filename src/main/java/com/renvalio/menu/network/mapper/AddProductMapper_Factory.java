/*
 * Builds AddProductMapper objects for Dagger, each from a Clock resolved through the stored
 * provider when get() runs. The deal mapper factories in this package also take an
 * AddProductMapper through a provider of their own.
 */
package com.renvalio.menu.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class AddProductMapper_Factory implements Factory<AddProductMapper> {
  private final Provider<Clock> clockProvider;

  public AddProductMapper_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public AddProductMapper get() {
    return newInstance(clockProvider.get());
  }

  /**
   * This wraps the provider without calling it, so no Clock is needed until get() runs.
   */
  public static AddProductMapper_Factory create(Provider<Clock> clockProvider) {
    return new AddProductMapper_Factory(clockProvider);
  }

  public static AddProductMapper newInstance(Clock clock) {
    return new AddProductMapper(clock);
  }
}
