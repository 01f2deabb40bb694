/*
 * Builds AddDealMapper objects for Dagger from a threeten Clock and an AddProductMapper. On each
 * get() call it resolves both providers and passes their values through newInstance to the
 * constructor.
 */
package com.renvalio.menu.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class AddDealMapper_Factory implements Factory<AddDealMapper> {
  private final Provider<Clock> clockProvider;

  private final Provider<AddProductMapper> addProductMapperProvider;

  public AddDealMapper_Factory(Provider<Clock> clockProvider,
      Provider<AddProductMapper> addProductMapperProvider) {
    this.clockProvider = clockProvider;
    this.addProductMapperProvider = addProductMapperProvider;
  }

  @Override
  public AddDealMapper get() {
    // Each call yields a new AddDealMapper; whether the Clock and AddProductMapper are shared
    // across calls depends on what the providers return.
    return newInstance(clockProvider.get(), addProductMapperProvider.get());
  }

  public static AddDealMapper_Factory create(Provider<Clock> clockProvider,
      Provider<AddProductMapper> addProductMapperProvider) {
    return new AddDealMapper_Factory(clockProvider, addProductMapperProvider);
  }

  public static AddDealMapper newInstance(Clock clock, AddProductMapper addProductMapper) {
    return new AddDealMapper(clock, addProductMapper);
  }
}
