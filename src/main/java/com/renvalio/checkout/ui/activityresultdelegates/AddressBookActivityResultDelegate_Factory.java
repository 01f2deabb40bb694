/*
 * Supplies AddressBookActivityResultDelegate objects through one shared, stateless factory.
 * create() returns the lazily built holder instance, while get() and newInstance() build a new
 * delegate on each call.
 */
package com.renvalio.checkout.ui.activityresultdelegates;

import dagger.internal.Factory;

public final class AddressBookActivityResultDelegate_Factory implements Factory<AddressBookActivityResultDelegate> {
  @Override
  public AddressBookActivityResultDelegate get() {
    return newInstance();
  }

  public static AddressBookActivityResultDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressBookActivityResultDelegate newInstance() {
    return new AddressBookActivityResultDelegate();
  }

  /**
   * Initialized on the first use of create(), and the JVM's class initialization makes that step
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddressBookActivityResultDelegate_Factory INSTANCE = new AddressBookActivityResultDelegate_Factory();
  }
}
