/*
 * Hands out new DomainToDisplayMapper objects, which take no dependencies, through one shared
 * factory.
 */
package com.renvalio.serp.screen.model.mapper.domain;

import dagger.internal.Factory;

public final class DomainToDisplayMapper_Factory implements Factory<DomainToDisplayMapper> {
    @Override
  public DomainToDisplayMapper get() {
    return newInstance();
  }

  public static DomainToDisplayMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainToDisplayMapper newInstance() {
    return new DomainToDisplayMapper();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller receives the
   * same factory object.
   */
  private static final class InstanceHolder {
    private static final DomainToDisplayMapper_Factory INSTANCE = new DomainToDisplayMapper_Factory();
  }
}
