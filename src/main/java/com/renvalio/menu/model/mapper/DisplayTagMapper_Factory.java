/*
 * Creates DisplayTagMapper objects for Dagger with no dependencies. create() hands out a single
 * shared factory held in a nested holder class, which the JVM initializes once on first access,
 * and get() constructs a new mapper per call.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayTagMapper_Factory implements Factory<DisplayTagMapper> {
  @Override
  public DisplayTagMapper get() {
    return newInstance();
  }

  public static DisplayTagMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayTagMapper newInstance() {
    return new DisplayTagMapper();
  }

  private static final class InstanceHolder {
    private static final DisplayTagMapper_Factory INSTANCE = new DisplayTagMapper_Factory();
  }
}
