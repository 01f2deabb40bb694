/*
 * Supplies RestaurantInfoDispatcher objects, which take no dependencies. create always returns the
 * same factory, and get makes a new dispatcher on each call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class RestaurantInfoDispatcher_Factory implements Factory<RestaurantInfoDispatcher> {  public static RestaurantInfoDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantInfoDispatcher newInstance() {
    return new RestaurantInfoDispatcher();
  }

  @Override
  public RestaurantInfoDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Created once, on first access through create.
     */
    private static final RestaurantInfoDispatcher_Factory INSTANCE = new RestaurantInfoDispatcher_Factory();
  }
}
