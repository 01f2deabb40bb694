/*
 * Hands out GetRestaurant objects from a GetRestaurantModule. get delegates to the static method,
 * which calls the module and turns a null result into a NullPointerException.
 */
package com.renvalio.app.ui.module;

import com.renvalio.app.reorder.GetRestaurant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRestaurantModule_ProvidesGetRestaurantFactory implements Factory<GetRestaurant> {
  private final GetRestaurantModule module;

  public GetRestaurantModule_ProvidesGetRestaurantFactory(GetRestaurantModule module) {
    this.module = module;
  }

  @Override
  public GetRestaurant get() {
    return providesGetRestaurant(module);
  }

  public static GetRestaurantModule_ProvidesGetRestaurantFactory create(GetRestaurantModule module) {
    return new GetRestaurantModule_ProvidesGetRestaurantFactory(module);
  }

  /**
   * Static, so it can be called with a module alone, without creating a factory object.
   */
  public static GetRestaurant providesGetRestaurant(GetRestaurantModule module) {
    return Preconditions.checkNotNull(
        module.providesGetRestaurant(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
