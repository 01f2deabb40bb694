/*
 * Dagger Factory for ExperimentsMapper, which needs no dependencies; create returns one shared
 * factory while get builds a new mapper on every call.
 */
package com.renvalio.experiment;

import dagger.internal.Factory;

public final class ExperimentsMapper_Factory implements Factory<ExperimentsMapper> {
  @Override
  public ExperimentsMapper get() {
    return newInstance();
  }

  public static ExperimentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperimentsMapper newInstance() {
    return new ExperimentsMapper();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ExperimentsMapper_Factory INSTANCE = new ExperimentsMapper_Factory();
  }
}
