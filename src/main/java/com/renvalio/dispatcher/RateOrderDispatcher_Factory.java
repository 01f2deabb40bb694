/*
 * Supplies RateOrderDispatcher objects, which need no dependencies. create returns one shared
 * factory, and get builds a new dispatcher per call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class RateOrderDispatcher_Factory implements Factory<RateOrderDispatcher> {  public static RateOrderDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateOrderDispatcher newInstance() {
    return new RateOrderDispatcher();
  }

  @Override
  public RateOrderDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, once, on first access.
     */
    private static final RateOrderDispatcher_Factory INSTANCE = new RateOrderDispatcher_Factory();
  }
}
