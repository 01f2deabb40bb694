/*
 * Supplies GetExperimentValuesUseCase, which needs no dependencies: create() returns the single
 * factory held in InstanceHolder, and get() and newInstance() each build a new use case.
 */
package com.renvalio.network;

import dagger.internal.Factory;

public final class GetExperimentValuesUseCase_Factory implements Factory<GetExperimentValuesUseCase> {
  @Override
  public GetExperimentValuesUseCase get() {
    return newInstance();
  }

  public static GetExperimentValuesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetExperimentValuesUseCase newInstance() {
    return new GetExperimentValuesUseCase();
  }

  private static final class InstanceHolder {
    private static final GetExperimentValuesUseCase_Factory INSTANCE = new GetExperimentValuesUseCase_Factory();
  }
}
