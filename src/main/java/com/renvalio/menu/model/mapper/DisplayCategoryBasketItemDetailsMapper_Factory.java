/*
 * Supplies DisplayCategoryBasketItemDetailsMapper objects, the dependency that
 * DisplayItemsMapper_Factory pulls through its provider; create() returns a single factory held in
 * a nested class initialised on first access, and get() constructs a new mapper on each call.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayCategoryBasketItemDetailsMapper_Factory
    implements Factory<DisplayCategoryBasketItemDetailsMapper> {
  public static DisplayCategoryBasketItemDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayCategoryBasketItemDetailsMapper newInstance() {
    return new DisplayCategoryBasketItemDetailsMapper();
  }

  @Override
  public DisplayCategoryBasketItemDetailsMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayCategoryBasketItemDetailsMapper_Factory INSTANCE = new DisplayCategoryBasketItemDetailsMapper_Factory();
  }
}
