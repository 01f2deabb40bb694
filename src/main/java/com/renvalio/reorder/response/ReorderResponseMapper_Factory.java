/*
 * Supplies a new ReorderResponseMapper on each get call from a single shared factory object that
 * create returns.
 */
package com.renvalio.reorder.response;

import dagger.internal.Factory;

public final class ReorderResponseMapper_Factory implements Factory<ReorderResponseMapper> {
  @Override
  public ReorderResponseMapper get() {
    return newInstance();
  }

  public static ReorderResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReorderResponseMapper newInstance() {
    return new ReorderResponseMapper();
  }

  /**
   * The JVM initialises this holder once, on first access from create, so every caller receives
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final ReorderResponseMapper_Factory INSTANCE = new ReorderResponseMapper_Factory();
  }
}
