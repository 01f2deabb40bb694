/*
 * Supplies RestaurantDispatcher objects without dependencies. create returns one shared factory,
 * and each get call constructs a new dispatcher.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class RestaurantDispatcher_Factory implements Factory<RestaurantDispatcher> {  public static RestaurantDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantDispatcher newInstance() {
    return new RestaurantDispatcher();
  }

  @Override
  public RestaurantDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily and only once through create.
     */
    private static final RestaurantDispatcher_Factory INSTANCE = new RestaurantDispatcher_Factory();
  }
}
