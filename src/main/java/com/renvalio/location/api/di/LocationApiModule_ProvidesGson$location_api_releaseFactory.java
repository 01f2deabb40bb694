/*
 * Supplies the Gson used elsewhere in this package, as an input to the Retrofit and DiskCache
 * factories. The factory takes no dependencies, since the module method has no parameters.
 */
package com.renvalio.location.api.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationApiModule_ProvidesGson$location_api_releaseFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson$location_api_release();
  }

  public static LocationApiModule_ProvidesGson$location_api_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson$location_api_release() {
    return Preconditions.checkNotNull(LocationApiModule.INSTANCE.providesGson$location_api_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A holder class creates the single factory only when create() first touches it, using the class
   * loader's thread-safe initialization. Sharing one instance works because the factory holds no
   * state, yet each get() still reaches the module method for a Gson.
   */
  private static final class InstanceHolder {
    private static final LocationApiModule_ProvidesGson$location_api_releaseFactory INSTANCE = new LocationApiModule_ProvidesGson$location_api_releaseFactory();
  }
}
