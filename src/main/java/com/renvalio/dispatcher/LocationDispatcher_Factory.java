/*
 * Supplies LocationDispatcher objects without dependencies. One shared factory from create builds
 * a new dispatcher on every get call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class LocationDispatcher_Factory implements Factory<LocationDispatcher> {  public static LocationDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationDispatcher newInstance() {
    return new LocationDispatcher();
  }

  @Override
  public LocationDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, on first access through create.
     */
    private static final LocationDispatcher_Factory INSTANCE = new LocationDispatcher_Factory();
  }
}
