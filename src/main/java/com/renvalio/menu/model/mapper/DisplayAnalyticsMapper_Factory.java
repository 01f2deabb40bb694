/*
 * Supplies DisplayAnalyticsMapper objects for injection; create() reuses a single factory kept in
 * a nested holder class that the JVM initialises on first use, and get() constructs a new mapper
 * per request.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayAnalyticsMapper_Factory implements Factory<DisplayAnalyticsMapper> {
  public static DisplayAnalyticsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayAnalyticsMapper newInstance() {
    return new DisplayAnalyticsMapper();
  }

  @Override
  public DisplayAnalyticsMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayAnalyticsMapper_Factory INSTANCE = new DisplayAnalyticsMapper_Factory();
  }
}
