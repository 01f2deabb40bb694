/*
 * Exposes the Clock from RestaurantInfoModule: both get and the static method delegate to the
 * module's INSTANCE and throw a NullPointerException if it returns null. The factory itself is a
 * single shared object, created lazily through a holder class.
 */
package com.renvalio.restaurantinfo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class RestaurantInfoModule_ProvidesClock$restaurant_info_renvalioReleaseFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock$restaurant_info_renvalioRelease();
  }

  public static RestaurantInfoModule_ProvidesClock$restaurant_info_renvalioReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The restaurant-info component calls this statically and never goes through the factory object.
   */
  public static Clock providesClock$restaurant_info_renvalioRelease() {
    return Preconditions.checkNotNull(RestaurantInfoModule.INSTANCE.providesClock$restaurant_info_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final RestaurantInfoModule_ProvidesClock$restaurant_info_renvalioReleaseFactory INSTANCE = new RestaurantInfoModule_ProvidesClock$restaurant_info_renvalioReleaseFactory();
  }
}
