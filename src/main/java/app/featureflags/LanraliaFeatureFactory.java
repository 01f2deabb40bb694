package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LanraliaFeatureFactory implements Factory<LanraliaFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public LanraliaFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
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

  public static LanraliaFeatureFactory create(Provider<Feature.FeatureFactory> contextProvider) {
    return new LanraliaFeatureFactory(contextProvider);
  }

  public static LanraliaFeature newInstance(Feature.FeatureFactory context) {
    return new LanraliaFeature(context);
  }
}
