package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class AlcoholSelfExclusionFeatureFactory implements e_2<AlcoholSelfExclusionFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public AlcoholSelfExclusionFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the context provider on each call rather than keeping one value, so every get builds a
   * new AlcoholSelfExclusionFeature.
   */
  @Override
  public AlcoholSelfExclusionFeature get() {
    return newInstance(contextProvider.get());
  }

  public static AlcoholSelfExclusionFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new AlcoholSelfExclusionFeatureFactory(contextProvider);
  }

  public static AlcoholSelfExclusionFeature newInstance(Feature.FeatureFactory context) {
    return new AlcoholSelfExclusionFeature(context);
  }
}
