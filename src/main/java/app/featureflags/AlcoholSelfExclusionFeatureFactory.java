/*
 * Builds AlcoholSelfExclusionFeature objects from the Feature.FeatureFactory. The constructor and
 * create only store the provider; each get then fetches the context from it and passes it to
 * newInstance, which calls the feature's constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AlcoholSelfExclusionFeatureFactory implements Factory<AlcoholSelfExclusionFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public AlcoholSelfExclusionFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlcoholSelfExclusionFeature get() {
    return newInstance(contextProvider.get());
  }

  public static AlcoholSelfExclusionFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new AlcoholSelfExclusionFeatureFactory(contextProvider);
  }

  /**
   * Usable directly when a Feature.FeatureFactory is already at hand.
   */
  public static AlcoholSelfExclusionFeature newInstance(Feature.FeatureFactory context) {
    return new AlcoholSelfExclusionFeature(context);
  }
}
