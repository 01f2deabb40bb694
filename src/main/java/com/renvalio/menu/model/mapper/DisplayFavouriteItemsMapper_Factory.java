/*
 * Supplies DisplayFavouriteItemsMapper objects for injection; because the mapper needs no
 * dependencies, create() returns one shared factory from a nested holder class, and get() builds a
 * fresh mapper on each request.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayFavouriteItemsMapper_Factory implements Factory<DisplayFavouriteItemsMapper> {
  public static DisplayFavouriteItemsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayFavouriteItemsMapper newInstance() {
    return new DisplayFavouriteItemsMapper();
  }

  @Override
  public DisplayFavouriteItemsMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayFavouriteItemsMapper_Factory INSTANCE = new DisplayFavouriteItemsMapper_Factory();
  }
}
