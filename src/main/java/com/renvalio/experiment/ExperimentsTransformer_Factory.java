/*
 * Dagger Factory that builds an ExperimentsTransformer from a mapper provider and a provider of
 * the use case that validates API experiments.
 */
package com.renvalio.experiment;

import com.renvalio.experiment.api.ValidateApiExperimentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsTransformer_Factory implements Factory<ExperimentsTransformer> {
  private final Provider<ExperimentsMapper> mapperProvider;

  private final Provider<ValidateApiExperimentsUseCase> validateExperimentsUseCaseProvider;

  public ExperimentsTransformer_Factory(Provider<ExperimentsMapper> mapperProvider,
      Provider<ValidateApiExperimentsUseCase> validateExperimentsUseCaseProvider) {
    this.mapperProvider = mapperProvider;
    this.validateExperimentsUseCaseProvider = validateExperimentsUseCaseProvider;
  }

  @Override
  public ExperimentsTransformer get() {
    // Pulls a mapper and a validator from their providers on every call, so each transformer gets
    // whatever instances those providers hand out.
    return newInstance(mapperProvider.get(), validateExperimentsUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get runs.
   */
  public static ExperimentsTransformer_Factory create(
      Provider<ExperimentsMapper> mapperProvider,
      Provider<ValidateApiExperimentsUseCase> validateExperimentsUseCaseProvider) {
    return new ExperimentsTransformer_Factory(mapperProvider, validateExperimentsUseCaseProvider);
  }

  public static ExperimentsTransformer newInstance(ExperimentsMapper mapper,
      ValidateApiExperimentsUseCase validateExperimentsUseCase) {
    return new ExperimentsTransformer(mapper, validateExperimentsUseCase);
  }
}
