/*
 * Factory for a parser that takes no arguments, so a single lazily created factory instance serves
 * every caller.
 */
package com.renvalio.analytics.snowplowtracker;

import dagger.internal.Factory;

/**
 * One shared factory; get() builds a new parser each time.
 */
public final class SnowPlowScreenViewEventParser_Factory implements Factory<SnowPlowScreenViewEventParser> {
  @Override
  public SnowPlowScreenViewEventParser get() {
    return newInstance();
  }

  public static SnowPlowScreenViewEventParser_Factory create() {
    // Returns the shared instance, never a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static SnowPlowScreenViewEventParser newInstance() {
    return new SnowPlowScreenViewEventParser();
  }

  /**
   * The JVM initialises this holder on the first read of INSTANCE, so the factory is created once
   * and only when needed.
   */
  private static final class InstanceHolder {
    private static final SnowPlowScreenViewEventParser_Factory INSTANCE = new SnowPlowScreenViewEventParser_Factory();
  }
}
