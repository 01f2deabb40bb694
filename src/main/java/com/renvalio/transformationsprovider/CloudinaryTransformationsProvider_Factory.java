/*
 * Dagger factory for CloudinaryTransformationsProvider, whose constructor takes no arguments, so
 * create returns one shared factory and each get constructs a new provider object.
 */
package com.renvalio.transformationsprovider;

import dagger.internal.Factory;

public final class CloudinaryTransformationsProvider_Factory
    implements Factory<CloudinaryTransformationsProvider> {
  private static final CloudinaryTransformationsProvider_Factory INSTANCE =
      new CloudinaryTransformationsProvider_Factory();

  @Override
  public CloudinaryTransformationsProvider get() {
    return newInstance();
  }

  public static CloudinaryTransformationsProvider_Factory create() {
    return INSTANCE;
  }

  public static CloudinaryTransformationsProvider newInstance() {
    return new CloudinaryTransformationsProvider();
  }
}
