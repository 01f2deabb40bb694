/*
 * Builds DomainCrossSellMapper objects from two injected providers, one for the cross-sell item
 * mapper and one for the menu logger. Unlike the dependency-free factories, create() makes a new
 * factory per call, since each one holds its own providers.
 */
package com.renvalio.menu.domain.mapper;

import com.renvalio.menu.repository.MenuLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainCrossSellMapper_Factory implements Factory<DomainCrossSellMapper> {
  private final Provider<DomainCrossSellItemMapper> itemMapperProvider;

  private final Provider<MenuLogger> loggerProvider;

  public DomainCrossSellMapper_Factory(Provider<DomainCrossSellItemMapper> itemMapperProvider,
      Provider<MenuLogger> loggerProvider) {
    this.itemMapperProvider = itemMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DomainCrossSellMapper_Factory create(
      Provider<DomainCrossSellItemMapper> itemMapperProvider, Provider<MenuLogger> loggerProvider) {
    return new DomainCrossSellMapper_Factory(itemMapperProvider, loggerProvider);
  }

  public static DomainCrossSellMapper newInstance(DomainCrossSellItemMapper itemMapper,
      MenuLogger logger) {
    return new DomainCrossSellMapper(itemMapper, logger);
  }

  @Override
  public DomainCrossSellMapper get() {
    // Both providers are queried on every get(), item mapper first and logger second, so each
    // returned mapper gets whatever instances the providers yield at that moment.
    return newInstance(itemMapperProvider.get(), loggerProvider.get());
  }
}
