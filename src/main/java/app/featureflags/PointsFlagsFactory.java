/*
 * Builds PointsFlags from the Feature.FeatureFactory. The constructor and create only keep the
 * provider; get reads it per call and hands the context to newInstance, which calls the
 * constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PointsFlagsFactory implements Factory<PointsFlags> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public PointsFlagsFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PointsFlags get() {
    return newInstance(contextProvider.get());
  }

  public static PointsFlagsFactory create(Provider<Feature.FeatureFactory> contextProvider) {
    return new PointsFlagsFactory(contextProvider);
  }

  /**
   * Usable directly, without a provider.
   */
  public static PointsFlags newInstance(Feature.FeatureFactory context) {
    return new PointsFlags(context);
  }
}
