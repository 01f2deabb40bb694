package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class PointsFlagsFactory implements e_2<PointsFlags> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public PointsFlagsFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each get builds a new PointsFlags around the FeatureFactory the provider returns at that
   * moment.
   */
  @Override
  public PointsFlags get() {
    return newInstance(contextProvider.get());
  }

  public static PointsFlagsFactory create(a_2<Feature.FeatureFactory> contextProvider) {
    return new PointsFlagsFactory(contextProvider);
  }

  public static PointsFlags newInstance(Feature.FeatureFactory context) {
    return new PointsFlags(context);
  }
}
