/*
 * Supplies OfferBrazeSynchronizationTracker from a supplied BrazeModule, using an Appboy provider
 * and the GrowthOfferFeature. get() resolves the feature on each call but hands the Appboy
 * provider over unresolved, leaving the module to fetch Appboy when it needs it. The static method
 * performs the module call and enforces a non-null result.
 */
package com.renvalio.braze.di;

import com.appboy.Appboy;
import com.renvalio.braze.OfferBrazeSynchronizationTracker;
import com.renvalio.experiment.fullstack.GrowthOfferFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrazeModule_ProvideOfferExperimentImpressionTrackerFactory implements Factory<OfferBrazeSynchronizationTracker> {
  private final BrazeModule module;

  private final Provider<Appboy> appboyProvider;

  private final Provider<GrowthOfferFeature> featureProvider;

  public BrazeModule_ProvideOfferExperimentImpressionTrackerFactory(BrazeModule module,
      Provider<Appboy> appboyProvider, Provider<GrowthOfferFeature> featureProvider) {
    this.module = module;
    this.appboyProvider = appboyProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public OfferBrazeSynchronizationTracker get() {
    // GrowthOfferFeature is fetched now, while appboyProvider is passed as the Provider itself.
    // Building the tracker therefore does not make this factory create an Appboy.
    return provideOfferExperimentImpressionTracker(module, appboyProvider, featureProvider.get());
  }

  public static BrazeModule_ProvideOfferExperimentImpressionTrackerFactory create(
      BrazeModule module, Provider<Appboy> appboyProvider,
      Provider<GrowthOfferFeature> featureProvider) {
    return new BrazeModule_ProvideOfferExperimentImpressionTrackerFactory(module, appboyProvider, featureProvider);
  }

  public static OfferBrazeSynchronizationTracker provideOfferExperimentImpressionTracker(
      BrazeModule instance, Provider<Appboy> appboyProvider, GrowthOfferFeature feature) {
    // A null tracker from the module raises a NullPointerException with this message before it can
    // be injected anywhere.
    return Preconditions.checkNotNull(instance.provideOfferExperimentImpressionTracker(appboyProvider, feature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
