/*
 * Supplies GeolocatorResultParser instances for Dagger. create() always returns one shared
 * stateless factory, and each get() builds a new parser.
 */
package com.renvalio.location.network.api.data.geolocator;

import dagger.internal.Factory;

public final class GeolocatorResultParser_Factory implements Factory<GeolocatorResultParser> {
  @Override
  public GeolocatorResultParser get() {
    return newInstance();
  }

  public static GeolocatorResultParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeolocatorResultParser newInstance() {
    return new GeolocatorResultParser();
  }

  /**
   * Lazy holder: the single factory instance is created the first time create() touches this
   * class.
   */
  private static final class InstanceHolder {
    private static final GeolocatorResultParser_Factory INSTANCE = new GeolocatorResultParser_Factory();
  }
}
