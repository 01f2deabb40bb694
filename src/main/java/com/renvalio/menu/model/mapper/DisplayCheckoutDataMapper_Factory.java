/*
 * Supplies DisplayCheckoutDataMapper objects for injection; create() hands back a shared factory
 * whose creation is deferred until the holder class is first touched, and get() constructs a new
 * mapper every time.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayCheckoutDataMapper_Factory implements Factory<DisplayCheckoutDataMapper> {
  public static DisplayCheckoutDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayCheckoutDataMapper newInstance() {
    return new DisplayCheckoutDataMapper();
  }

  @Override
  public DisplayCheckoutDataMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DisplayCheckoutDataMapper_Factory INSTANCE = new DisplayCheckoutDataMapper_Factory();
  }
}
