/*
 * Builds UpdateProductMapper objects for Dagger from a single Clock, resolved through the stored
 * provider on each get() call. Unlike the deal mapper factories, it takes no AddProductMapper.
 */
package com.renvalio.menu.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class UpdateProductMapper_Factory implements Factory<UpdateProductMapper> {
  private final Provider<Clock> clockProvider;

  public UpdateProductMapper_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public UpdateProductMapper get() {
    return newInstance(clockProvider.get());
  }

  /**
   * This wraps the provider without calling it, so no Clock is needed until get() runs.
   */
  public static UpdateProductMapper_Factory create(Provider<Clock> clockProvider) {
    return new UpdateProductMapper_Factory(clockProvider);
  }

  public static UpdateProductMapper newInstance(Clock clock) {
    return new UpdateProductMapper(clock);
  }
}
