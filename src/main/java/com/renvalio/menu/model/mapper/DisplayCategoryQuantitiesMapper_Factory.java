/*
 * Supplies DisplayCategoryQuantitiesMapper objects for injection; without dependencies it needs no
 * stored state, so one factory from a lazily initialised holder class serves every create() call
 * and get() returns a newly constructed mapper.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayCategoryQuantitiesMapper_Factory implements Factory<DisplayCategoryQuantitiesMapper> {
  public static DisplayCategoryQuantitiesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayCategoryQuantitiesMapper newInstance() {
    return new DisplayCategoryQuantitiesMapper();
  }

  @Override
  public DisplayCategoryQuantitiesMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayCategoryQuantitiesMapper_Factory INSTANCE = new DisplayCategoryQuantitiesMapper_Factory();
  }
}
