/*
 * Dagger Factory for the dependency-free ValidateApiExperimentUseCase; create hands out one lazily
 * created factory, and get returns a new use case on each call.
 */
package com.renvalio.experiment.api;

import dagger.internal.Factory;

public final class ValidateApiExperimentUseCase_Factory implements Factory<ValidateApiExperimentUseCase> {
  @Override
  public ValidateApiExperimentUseCase get() {
    return newInstance();
  }

  public static ValidateApiExperimentUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateApiExperimentUseCase newInstance() {
    return new ValidateApiExperimentUseCase();
  }

  /**
   * Initialized on first access to INSTANCE, which makes the shared factory lazy and single.
   */
  private static final class InstanceHolder {
    private static final ValidateApiExperimentUseCase_Factory INSTANCE = new ValidateApiExperimentUseCase_Factory();
  }
}
