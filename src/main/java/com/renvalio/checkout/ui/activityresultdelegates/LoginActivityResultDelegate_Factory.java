/*
 * Supplies LoginActivityResultDelegate objects through one shared factory that holds no state.
 * create() returns the lazily built holder instance, while each get() builds a new delegate.
 */
package com.renvalio.checkout.ui.activityresultdelegates;

import dagger.internal.Factory;

public final class LoginActivityResultDelegate_Factory implements Factory<LoginActivityResultDelegate> {
  @Override
  public LoginActivityResultDelegate get() {
    return newInstance();
  }

  public static LoginActivityResultDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginActivityResultDelegate newInstance() {
    return new LoginActivityResultDelegate();
  }

  /**
   * Built when create() first touches this class, and class initialization keeps that step
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final LoginActivityResultDelegate_Factory INSTANCE = new LoginActivityResultDelegate_Factory();
  }
}
