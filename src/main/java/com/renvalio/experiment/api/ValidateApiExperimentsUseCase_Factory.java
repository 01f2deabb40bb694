/*
 * Dagger Factory that builds ValidateApiExperimentsUseCase around a ValidateApiExperimentUseCase
 * taken from a provider.
 */
package com.renvalio.experiment.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateApiExperimentsUseCase_Factory implements Factory<ValidateApiExperimentsUseCase> {
  private final Provider<ValidateApiExperimentUseCase> validateApiExperimentUseCaseProvider;

  public ValidateApiExperimentsUseCase_Factory(
      Provider<ValidateApiExperimentUseCase> validateApiExperimentUseCaseProvider) {
    this.validateApiExperimentUseCaseProvider = validateApiExperimentUseCaseProvider;
  }

  @Override
  public ValidateApiExperimentsUseCase get() {
    // Each call takes a validator from the provider and wraps it in a new
    // ValidateApiExperimentsUseCase.
    return newInstance(validateApiExperimentUseCaseProvider.get());
  }

  /**
   * Stores the provider only; the validator is requested later, when get runs.
   */
  public static ValidateApiExperimentsUseCase_Factory create(
      Provider<ValidateApiExperimentUseCase> validateApiExperimentUseCaseProvider) {
    return new ValidateApiExperimentsUseCase_Factory(validateApiExperimentUseCaseProvider);
  }

  public static ValidateApiExperimentsUseCase newInstance(
      ValidateApiExperimentUseCase validateApiExperimentUseCase) {
    return new ValidateApiExperimentsUseCase(validateApiExperimentUseCase);
  }
}
