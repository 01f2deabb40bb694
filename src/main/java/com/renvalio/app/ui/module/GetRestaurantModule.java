/*
 * Supplies a new GetRestaurant, built with no arguments, on each request.
 */
package com.renvalio.app.ui.module;

import com.renvalio.app.reorder.GetRestaurant;

import dagger.Provides;

@dagger.Module
public class GetRestaurantModule {

  @Provides
  GetRestaurant providesGetRestaurant() {
    return new GetRestaurant();
  }
}
