/*
 * Supplies DomainCrossSellItemMapper objects for injection, the item mapper that
 * DomainCrossSellMapper_Factory receives through a provider; create() returns a single lazily
 * built factory and get() constructs a new mapper every time.
 */
package com.renvalio.menu.domain.mapper;

import dagger.internal.Factory;

public final class DomainCrossSellItemMapper_Factory implements Factory<DomainCrossSellItemMapper> {
  public static DomainCrossSellItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainCrossSellItemMapper newInstance() {
    return new DomainCrossSellItemMapper();
  }

  @Override
  public DomainCrossSellItemMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DomainCrossSellItemMapper_Factory INSTANCE = new DomainCrossSellItemMapper_Factory();
  }
}
