/*
 * Builds RewardsPromotionsFeature from the Feature.FeatureFactory. Only the provider is stored;
 * each get reads the context from it and sends it through newInstance to the constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RewardsPromotionsFeatureFactory implements Factory<RewardsPromotionsFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public RewardsPromotionsFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardsPromotionsFeature get() {
    return newInstance(contextProvider.get());
  }

  public static RewardsPromotionsFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new RewardsPromotionsFeatureFactory(contextProvider);
  }

  /**
   * Takes the context directly, without a provider.
   */
  public static RewardsPromotionsFeature newInstance(Feature.FeatureFactory context) {
    return new RewardsPromotionsFeature(context);
  }
}
