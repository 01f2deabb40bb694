/*
 * Dagger factory for MapIconUtility: create() returns a single shared factory from a holder class
 * initialised on first use, and get() calls newInstance() to build a new MapIconUtility each time.
 */
package com.renvalio.orders.utils;

import dagger.internal.Factory;

public final class MapIconUtility_Factory implements Factory<MapIconUtility> {
  @Override
  public MapIconUtility get() {
    return newInstance();
  }

  public static MapIconUtility_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapIconUtility newInstance() {
    return new MapIconUtility();
  }

  private static final class InstanceHolder {
    static final MapIconUtility_Factory INSTANCE = new MapIconUtility_Factory();
  }
}
