/*
 * Dagger factory for SummarySupport: create() returns one shared factory from a holder class
 * initialised on first use, and each get() calls newInstance() to build a new SummarySupport.
 */
package com.renvalio.orders.utils;

import dagger.internal.Factory;

public final class SummarySupport_Factory implements Factory<SummarySupport> {
  @Override
  public SummarySupport get() {
    return newInstance();
  }

  public static SummarySupport_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummarySupport newInstance() {
    return new SummarySupport();
  }

  private static final class InstanceHolder {
    static final SummarySupport_Factory INSTANCE = new SummarySupport_Factory();
  }
}
