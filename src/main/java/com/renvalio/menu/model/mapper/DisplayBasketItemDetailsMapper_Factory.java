/*
 * Supplies DisplayBasketItemDetailsMapper objects, which DisplayBasketMapper_Factory receives
 * through a provider; since no dependencies are needed, create() returns one lazily created shared
 * factory and get() constructs a new mapper each time.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayBasketItemDetailsMapper_Factory implements Factory<DisplayBasketItemDetailsMapper> {
  public static DisplayBasketItemDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayBasketItemDetailsMapper newInstance() {
    return new DisplayBasketItemDetailsMapper();
  }

  @Override
  public DisplayBasketItemDetailsMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayBasketItemDetailsMapper_Factory INSTANCE = new DisplayBasketItemDetailsMapper_Factory();
  }
}
