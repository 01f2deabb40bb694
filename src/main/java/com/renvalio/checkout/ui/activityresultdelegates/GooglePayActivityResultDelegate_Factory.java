/*
 * Supplies GooglePayActivityResultDelegate objects through one shared, stateless factory. create()
 * returns the lazily built holder instance, while get() and newInstance() build a new delegate on
 * each call.
 */
package com.renvalio.checkout.ui.activityresultdelegates;

import dagger.internal.Factory;

public final class GooglePayActivityResultDelegate_Factory implements Factory<GooglePayActivityResultDelegate> {
  @Override
  public GooglePayActivityResultDelegate get() {
    return newInstance();
  }

  public static GooglePayActivityResultDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePayActivityResultDelegate newInstance() {
    return new GooglePayActivityResultDelegate();
  }

  /**
   * Initialized on the first use of create(), and the JVM's class initialization makes that step
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final GooglePayActivityResultDelegate_Factory INSTANCE = new GooglePayActivityResultDelegate_Factory();
  }
}
