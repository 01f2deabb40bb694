/*
 * Supplies HomeDispatcher objects without dependencies. create returns one shared factory, and get
 * constructs a new dispatcher per call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class HomeDispatcher_Factory implements Factory<HomeDispatcher> {  public static HomeDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeDispatcher newInstance() {
    return new HomeDispatcher();
  }

  @Override
  public HomeDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when create first reads it.
     */
    private static final HomeDispatcher_Factory INSTANCE = new HomeDispatcher_Factory();
  }
}
