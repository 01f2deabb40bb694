/*
 * Supplies CredentialsApiWrapper instances that need no dependencies: create() always returns one
 * shared factory, yet each get() or newInstance() call constructs a fresh wrapper.
 */
package com.renvalio.smartlock;

import dagger.internal.Factory;

public final class CredentialsApiWrapper_Factory implements Factory<CredentialsApiWrapper> {
  @Override
  public CredentialsApiWrapper get() {
    return newInstance();
  }

  public static CredentialsApiWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CredentialsApiWrapper newInstance() {
    return new CredentialsApiWrapper();
  }

  private static final class InstanceHolder {
    private static final CredentialsApiWrapper_Factory INSTANCE = new CredentialsApiWrapper_Factory();
  }
}
