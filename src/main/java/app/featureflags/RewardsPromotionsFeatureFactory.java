package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class RewardsPromotionsFeatureFactory implements e_2<RewardsPromotionsFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public RewardsPromotionsFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The context provider is read each time, so every RewardsPromotionsFeature returned here is a
   * separate object built from the current FeatureFactory.
   */
  @Override
  public RewardsPromotionsFeature get() {
    return newInstance(contextProvider.get());
  }

  public static RewardsPromotionsFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new RewardsPromotionsFeatureFactory(contextProvider);
  }

  public static RewardsPromotionsFeature newInstance(Feature.FeatureFactory context) {
    return new RewardsPromotionsFeature(context);
  }
}
