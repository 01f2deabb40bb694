/*
 * Builds a CrossSellUseCase from a CrossSellFeature and a CrossSellRepository. The feature
 * provider and the repository provider are both kept for the life of the factory. Each get()
 * queries the feature first and then the repository, then constructs a new use case.
 */
package com.renvalio.menu.domain;

import com.renvalio.experiment.fullstack.CrossSellFeature;
import com.renvalio.menu.repository.CrossSellRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossSellUseCase_Factory implements Factory<CrossSellUseCase> {
  private final Provider<CrossSellFeature> featureProvider;

  private final Provider<CrossSellRepository> repositoryProvider;

  public CrossSellUseCase_Factory(Provider<CrossSellFeature> featureProvider,
      Provider<CrossSellRepository> repositoryProvider) {
    this.featureProvider = featureProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CrossSellUseCase get() {
    return newInstance(featureProvider.get(), repositoryProvider.get());
  }

  /**
   * Same result as calling the constructor. It keeps the feature-then-repository argument order.
   */
  public static CrossSellUseCase_Factory create(Provider<CrossSellFeature> featureProvider,
      Provider<CrossSellRepository> repositoryProvider) {
    return new CrossSellUseCase_Factory(featureProvider, repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. It skips the
   * providers entirely.
   */
  public static CrossSellUseCase newInstance(CrossSellFeature feature,
      CrossSellRepository repository) {
    return new CrossSellUseCase(feature, repository);
  }
}
