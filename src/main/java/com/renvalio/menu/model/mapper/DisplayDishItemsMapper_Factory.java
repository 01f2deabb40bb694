/*
 * Supplies DisplayDishItemsMapper objects for injection; one stateless factory stored in a nested
 * holder class is returned by create(), and each get() constructs a separate mapper with no
 * arguments.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayDishItemsMapper_Factory implements Factory<DisplayDishItemsMapper> {
  public static DisplayDishItemsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayDishItemsMapper newInstance() {
    return new DisplayDishItemsMapper();
  }

  @Override
  public DisplayDishItemsMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayDishItemsMapper_Factory INSTANCE = new DisplayDishItemsMapper_Factory();
  }
}
