/*
 * Creates a BrandedCrossSellUseCase from a BrandedCrossSellFeature. Each get() reads the feature
 * from the stored provider and passes it to newInstance, so every call yields a new use case
 * object.
 */
package com.renvalio.menu.domain;

import com.renvalio.experiment.fullstack.BrandedCrossSellFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedCrossSellUseCase_Factory implements Factory<BrandedCrossSellUseCase> {
  private final Provider<BrandedCrossSellFeature> featureProvider;

  public BrandedCrossSellUseCase_Factory(Provider<BrandedCrossSellFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BrandedCrossSellUseCase get() {
    return newInstance(featureProvider.get());
  }

  public static BrandedCrossSellUseCase_Factory create(
      Provider<BrandedCrossSellFeature> featureProvider) {
    return new BrandedCrossSellUseCase_Factory(featureProvider);
  }

  /**
   * Static constructor wrapper for callers that hold the feature directly.
   */
  public static BrandedCrossSellUseCase newInstance(BrandedCrossSellFeature feature) {
    return new BrandedCrossSellUseCase(feature);
  }
}
