package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class LanraliaFeatureFactory implements e_2<LanraliaFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public LanraliaFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new LanraliaFeature per call; the FeatureFactory comes from the provider at call time,
   * not from construction.
   */
  @Override
  public LanraliaFeature get() {
    return newInstance(contextProvider.get());
  }

  public static LanraliaFeatureFactory create(a_2<Feature.FeatureFactory> contextProvider) {
    return new LanraliaFeatureFactory(contextProvider);
  }

  public static LanraliaFeature newInstance(Feature.FeatureFactory context) {
    return new LanraliaFeature(context);
  }
}
