package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class RewardsFeatureFactory implements e_2<RewardsFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public RewardsFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The provider is read at call time, so each RewardsFeature is built around the FeatureFactory
   * current when get runs.
   */
  @Override
  public RewardsFeature get() {
    return newInstance(contextProvider.get());
  }

  public static RewardsFeatureFactory create(a_2<Feature.FeatureFactory> contextProvider) {
    return new RewardsFeatureFactory(contextProvider);
  }

  public static RewardsFeature newInstance(Feature.FeatureFactory context) {
    return new RewardsFeature(context);
  }
}
