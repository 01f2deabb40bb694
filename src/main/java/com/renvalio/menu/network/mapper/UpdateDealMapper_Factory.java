/*
 * Builds UpdateDealMapper objects for Dagger with the same inputs as AddDealMapper_Factory, a
 * Clock and an AddProductMapper. Both are resolved from providers on each get() call and handed to
 * the constructor via newInstance.
 */
package com.renvalio.menu.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class UpdateDealMapper_Factory implements Factory<UpdateDealMapper> {
  private final Provider<Clock> clockProvider;

  private final Provider<AddProductMapper> addProductMapperProvider;

  public UpdateDealMapper_Factory(Provider<Clock> clockProvider,
      Provider<AddProductMapper> addProductMapperProvider) {
    this.clockProvider = clockProvider;
    this.addProductMapperProvider = addProductMapperProvider;
  }

  @Override
  public UpdateDealMapper get() {
    return newInstance(clockProvider.get(), addProductMapperProvider.get());
  }

  public static UpdateDealMapper_Factory create(Provider<Clock> clockProvider,
      Provider<AddProductMapper> addProductMapperProvider) {
    return new UpdateDealMapper_Factory(clockProvider, addProductMapperProvider);
  }

  /**
   * A caller that already holds both dependencies can call this directly, bypassing the providers
   * entirely; it passes the clock first, then the product mapper.
   */
  public static UpdateDealMapper newInstance(Clock clock, AddProductMapper addProductMapper) {
    return new UpdateDealMapper(clock, addProductMapper);
  }
}
