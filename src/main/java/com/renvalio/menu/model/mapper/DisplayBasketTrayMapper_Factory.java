/*
 * Supplies DisplayBasketTrayMapper objects for injection; the mapper takes no arguments, so
 * create() always returns the same factory from a lazily loaded holder, while get() builds a
 * separate mapper on every call.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayBasketTrayMapper_Factory implements Factory<DisplayBasketTrayMapper> {
  public static DisplayBasketTrayMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayBasketTrayMapper newInstance() {
    return new DisplayBasketTrayMapper();
  }

  @Override
  public DisplayBasketTrayMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayBasketTrayMapper_Factory INSTANCE = new DisplayBasketTrayMapper_Factory();
  }
}
