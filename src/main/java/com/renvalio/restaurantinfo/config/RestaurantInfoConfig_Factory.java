/*
 * Supplies a new RestaurantInfoConfig on every get call, created with no arguments, while create
 * returns one shared factory.
 */
package com.renvalio.restaurantinfo.config;

import dagger.internal.Factory;

public final class RestaurantInfoConfig_Factory implements Factory<RestaurantInfoConfig> {
  @Override
  public RestaurantInfoConfig get() {
    return newInstance();
  }

  public static RestaurantInfoConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantInfoConfig newInstance() {
    return new RestaurantInfoConfig();
  }

  /**
   * The JVM runs this holder's initialization once, on first access, so every create call returns
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final RestaurantInfoConfig_Factory INSTANCE = new RestaurantInfoConfig_Factory();
  }
}
