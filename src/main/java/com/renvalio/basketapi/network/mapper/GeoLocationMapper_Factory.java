/*
 * Supplies GeoLocationMapper instances. create() returns one lazily built shared factory, and each
 * get() or newInstance() call constructs a new mapper with no arguments.
 */
package com.renvalio.basketapi.network.mapper;

import dagger.internal.Factory;

public final class GeoLocationMapper_Factory implements Factory<GeoLocationMapper> {
  @Override
  public GeoLocationMapper get() {
    return newInstance();
  }

  public static GeoLocationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoLocationMapper newInstance() {
    return new GeoLocationMapper();
  }

  /**
   * The holder idiom builds INSTANCE only when create() first touches it, relying on JVM class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final GeoLocationMapper_Factory INSTANCE = new GeoLocationMapper_Factory();
  }
}
