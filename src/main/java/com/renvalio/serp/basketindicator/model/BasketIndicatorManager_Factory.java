/*
 * Supplies BasketIndicatorManager objects for Dagger. No dependencies are needed, so a single
 * factory object is shared through a holder class, while get builds a new manager on every call.
 */
package com.renvalio.serp.basketindicator.model;

import dagger.internal.Factory;

public final class BasketIndicatorManager_Factory implements Factory<BasketIndicatorManager> {
  @Override
  public BasketIndicatorManager get() {
    return newInstance();
  }

  /**
   * Returns the same factory every time instead of creating one per call, which works because the
   * factory has no state.
   */
  public static BasketIndicatorManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketIndicatorManager newInstance() {
    return new BasketIndicatorManager();
  }

  /**
   * The JVM initializes this holder class the first time it is used, so INSTANCE is created on the
   * first create call and the outer class can be loaded without building it.
   */
  private static final class InstanceHolder {
    private static final BasketIndicatorManager_Factory INSTANCE =
        new BasketIndicatorManager_Factory();
  }
}
