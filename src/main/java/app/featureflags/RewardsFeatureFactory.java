/*
 * Builds RewardsFeature objects from the Feature.FeatureFactory. The provider is stored at
 * construction; each get fetches the context and passes it through newInstance to the feature's
 * constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RewardsFeatureFactory implements Factory<RewardsFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public RewardsFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardsFeature get() {
    return newInstance(contextProvider.get());
  }

  public static RewardsFeatureFactory create(Provider<Feature.FeatureFactory> contextProvider) {
    return new RewardsFeatureFactory(contextProvider);
  }

  /**
   * Takes the context directly, skipping the provider.
   */
  public static RewardsFeature newInstance(Feature.FeatureFactory context) {
    return new RewardsFeature(context);
  }
}
