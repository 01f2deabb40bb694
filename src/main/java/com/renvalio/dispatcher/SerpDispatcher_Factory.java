/*
 * Supplies SerpDispatcher objects, which need no dependencies. create returns one shared factory,
 * and get constructs a new dispatcher each time.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class SerpDispatcher_Factory implements Factory<SerpDispatcher> {  public static SerpDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SerpDispatcher newInstance() {
    return new SerpDispatcher();
  }

  @Override
  public SerpDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first reads it.
     */
    private static final SerpDispatcher_Factory INSTANCE = new SerpDispatcher_Factory();
  }
}
