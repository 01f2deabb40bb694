/*
 * Dagger factory for AddressUtils: create() returns one shared factory held in a holder class that
 * is initialised on first use, and each get() builds a new AddressUtils through newInstance().
 */
package com.renvalio.orders.utils;

import dagger.internal.Factory;

public final class AddressUtils_Factory implements Factory<AddressUtils> {
  @Override
  public AddressUtils get() {
    return newInstance();
  }

  public static AddressUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressUtils newInstance() {
    return new AddressUtils();
  }

  private static final class InstanceHolder {
    static final AddressUtils_Factory INSTANCE = new AddressUtils_Factory();
  }
}
