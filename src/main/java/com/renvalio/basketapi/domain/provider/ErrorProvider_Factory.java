/*
 * Supplies ErrorProvider objects to the dependency graph. create() always returns the one shared
 * factory held by InstanceHolder, while get() and newInstance() build a new ErrorProvider on every
 * call.
 */
package com.renvalio.basketapi.domain.provider;

import dagger.internal.Factory;

public final class ErrorProvider_Factory implements Factory<ErrorProvider> {
  @Override
  public ErrorProvider get() {
    return newInstance();
  }

  public static ErrorProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorProvider newInstance() {
    return new ErrorProvider();
  }

  /**
   * The nested holder class delays building the shared factory until create() first reads
   * INSTANCE, and the JVM's class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ErrorProvider_Factory INSTANCE = new ErrorProvider_Factory();
  }
}
