/*
 * Stateless Factory for the app-index GoogleApiBundle. Every create() call returns one shared
 * instance.
 */
package com.renvalio.location.di;

import com.renvalio.utilities.api.google.GoogleApiBundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvidesAppIndexApiBundleFactory implements Factory<GoogleApiBundle> {
  @Override
  public GoogleApiBundle get() {
    return providesAppIndexApiBundle();
  }

  public static LocationModule_ProvidesAppIndexApiBundleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleApiBundle providesAppIndexApiBundle() {
    return Preconditions.checkNotNull(LocationModule.provideAppIndexApiBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and the JVM
   * initializes a class once, so a single factory object is made.
   */
  private static final class InstanceHolder {
    private static final LocationModule_ProvidesAppIndexApiBundleFactory INSTANCE = new LocationModule_ProvidesAppIndexApiBundleFactory();
  }
}
