/*
 * Supplies BasketChangesMapper objects through Dagger's Factory interface: create() returns one
 * shared factory kept in a lazily loaded holder class, while get() and newInstance() build a new
 * mapper on every call.
 */
package com.renvalio.menu.domain.mapper;

import dagger.internal.Factory;

public final class BasketChangesMapper_Factory implements Factory<BasketChangesMapper> {
  public static BasketChangesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketChangesMapper newInstance() {
    return new BasketChangesMapper();
  }

  @Override
  public BasketChangesMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final BasketChangesMapper_Factory INSTANCE = new BasketChangesMapper_Factory();
  }
}
