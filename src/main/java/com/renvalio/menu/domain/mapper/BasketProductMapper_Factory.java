/*
 * Supplies BasketProductMapper objects for injection; the mapper needs no dependencies, so one
 * factory held by a nested holder class serves all callers, and each get() constructs a separate
 * mapper.
 */
package com.renvalio.menu.domain.mapper;

import dagger.internal.Factory;

public final class BasketProductMapper_Factory implements Factory<BasketProductMapper> {
  public static BasketProductMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketProductMapper newInstance() {
    return new BasketProductMapper();
  }

  @Override
  public BasketProductMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final BasketProductMapper_Factory INSTANCE = new BasketProductMapper_Factory();
  }
}
