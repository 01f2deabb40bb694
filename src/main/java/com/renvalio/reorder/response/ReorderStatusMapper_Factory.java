/*
 * Supplies a new ReorderStatusMapper on every get call, and create hands out one shared factory.
 */
package com.renvalio.reorder.response;

import dagger.internal.Factory;

public final class ReorderStatusMapper_Factory implements Factory<ReorderStatusMapper> {
  @Override
  public ReorderStatusMapper get() {
    return newInstance();
  }

  public static ReorderStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReorderStatusMapper newInstance() {
    return new ReorderStatusMapper();
  }

  /**
   * Initialised lazily by the JVM on first use in create, giving a single shared factory instance.
   */
  private static final class InstanceHolder {
    private static final ReorderStatusMapper_Factory INSTANCE = new ReorderStatusMapper_Factory();
  }
}
