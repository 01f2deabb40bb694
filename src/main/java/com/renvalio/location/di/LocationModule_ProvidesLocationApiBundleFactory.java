/*
 * Stateless Factory for the location-services GoogleApiBundle. Every create() call returns one
 * shared instance.
 */
package com.renvalio.location.di;

import com.renvalio.utilities.api.google.GoogleApiBundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvidesLocationApiBundleFactory implements Factory<GoogleApiBundle> {
  @Override
  public GoogleApiBundle get() {
    return providesLocationApiBundle();
  }

  public static LocationModule_ProvidesLocationApiBundleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleApiBundle providesLocationApiBundle() {
    return Preconditions.checkNotNull(LocationModule.provideLocationApiBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and the JVM
   * initializes a class once, so a single factory object is made.
   */
  private static final class InstanceHolder {
    private static final LocationModule_ProvidesLocationApiBundleFactory INSTANCE = new LocationModule_ProvidesLocationApiBundleFactory();
  }
}
