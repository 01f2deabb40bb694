/*
 * Supplies DisplayErrorMapper objects for injection; create() returns the single factory held by a
 * lazily loaded holder class, and get() delegates to newInstance(), which constructs a new mapper.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayErrorMapper_Factory implements Factory<DisplayErrorMapper> {
  public static DisplayErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayErrorMapper newInstance() {
    return new DisplayErrorMapper();
  }

  @Override
  public DisplayErrorMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayErrorMapper_Factory INSTANCE = new DisplayErrorMapper_Factory();
  }
}
