/*
 * Builds DomainItemMapper objects whose only dependency is a MenuLogger; the factory stores the
 * logger provider and, on each get(), asks it for a logger and passes that to a newly constructed
 * mapper.
 */
package com.renvalio.menu.domain.mapper;

import com.renvalio.menu.repository.MenuLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainItemMapper_Factory implements Factory<DomainItemMapper> {
  private final Provider<MenuLogger> loggerProvider;

  public DomainItemMapper_Factory(Provider<MenuLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static DomainItemMapper_Factory create(Provider<MenuLogger> loggerProvider) {
    return new DomainItemMapper_Factory(loggerProvider);
  }

  public static DomainItemMapper newInstance(MenuLogger logger) {
    return new DomainItemMapper(logger);
  }

  @Override
  public DomainItemMapper get() {
    return newInstance(loggerProvider.get());
  }
}
