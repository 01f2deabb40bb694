/*
 * Supplies LegacyReorderResponseMapper instances, each built with no arguments on every get call,
 * while create hands out one shared factory object.
 */
package com.renvalio.reorder.response;

import dagger.internal.Factory;

public final class LegacyReorderResponseMapper_Factory implements Factory<LegacyReorderResponseMapper> {
  @Override
  public LegacyReorderResponseMapper get() {
    return newInstance();
  }

  public static LegacyReorderResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacyReorderResponseMapper newInstance() {
    return new LegacyReorderResponseMapper();
  }

  /**
   * The holder class defers building the shared factory until create first touches it, and JVM
   * class initialization runs that once.
   */
  private static final class InstanceHolder {
    private static final LegacyReorderResponseMapper_Factory INSTANCE = new LegacyReorderResponseMapper_Factory();
  }
}
