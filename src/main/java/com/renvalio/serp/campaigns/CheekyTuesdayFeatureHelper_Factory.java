/*
 * Builds CheekyTuesdayFeatureHelper objects for Dagger from four providers: the offers feature,
 * the promo text feature, the banner feature and the feature flag manager. The constructor, or the
 * static create, only stores the providers. Each get call resolves all four in that order and
 * passes the values to newInstance, which calls the helper constructor. Nothing is cached, so each
 * call returns a new helper, and whether the feature objects are shared between helpers depends on
 * the providers supplied.
 */
package com.renvalio.serp.campaigns;

import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.CheekyTuesdaySerpOffersFeature;
import com.renvalio.experiment.fullstack.CheekyTuesdaySerpPromoTextFeature;
import com.renvalio.serp.featureflags.CheekyTuesdayBannerFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheekyTuesdayFeatureHelper_Factory
    implements Factory<CheekyTuesdayFeatureHelper> {
  /**
   * Two of the features come from one package and the banner feature from another, but all four
   * providers are handled the same way and resolved only inside get.
   */
  private final javax.inject.Provider<CheekyTuesdaySerpOffersFeature> offersFeatureProvider;
  private final javax.inject.Provider<CheekyTuesdaySerpPromoTextFeature> promoTextFeatureProvider;
  private final javax.inject.Provider<CheekyTuesdayBannerFeature> bannerFeatureProvider;
  private final javax.inject.Provider<FeatureFlagManager> featureFlagManagerProvider;

  public CheekyTuesdayFeatureHelper_Factory(
      javax.inject.Provider<CheekyTuesdaySerpOffersFeature> offersFeatureProvider,
      javax.inject.Provider<CheekyTuesdaySerpPromoTextFeature> promoTextFeatureProvider,
      javax.inject.Provider<CheekyTuesdayBannerFeature> bannerFeatureProvider,
      javax.inject.Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.offersFeatureProvider = offersFeatureProvider;
    this.promoTextFeatureProvider = promoTextFeatureProvider;
    this.bannerFeatureProvider = bannerFeatureProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * The arguments are evaluated left to right, so if the offers provider throws, the other three
   * are never called and no helper is created.
   */
  @Override
  public CheekyTuesdayFeatureHelper get() {
    return newInstance(
        offersFeatureProvider.get(),
        promoTextFeatureProvider.get(),
        bannerFeatureProvider.get(),
        featureFlagManagerProvider.get());
  }

  /**
   * Has the same effect as the constructor. No provider is called, so a factory can be built
   * before any feature object exists.
   */
  public static CheekyTuesdayFeatureHelper_Factory create(
      javax.inject.Provider<CheekyTuesdaySerpOffersFeature> offersFeatureProvider,
      javax.inject.Provider<CheekyTuesdaySerpPromoTextFeature> promoTextFeatureProvider,
      javax.inject.Provider<CheekyTuesdayBannerFeature> bannerFeatureProvider,
      javax.inject.Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new CheekyTuesdayFeatureHelper_Factory(
        offersFeatureProvider,
        promoTextFeatureProvider,
        bannerFeatureProvider,
        featureFlagManagerProvider);
  }

  /**
   * Passes the four arguments to the constructor in the order received and without null checks; it
   * can be called directly with ready feature objects and a flag manager.
   */
  public static CheekyTuesdayFeatureHelper newInstance(
      CheekyTuesdaySerpOffersFeature offersFeature,
      CheekyTuesdaySerpPromoTextFeature promoTextFeature,
      CheekyTuesdayBannerFeature bannerFeature,
      FeatureFlagManager featureFlagManager) {
    return new CheekyTuesdayFeatureHelper(
        offersFeature, promoTextFeature, bannerFeature, featureFlagManager);
  }
}
