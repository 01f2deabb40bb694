/*
 * Builds RewardsGuestUserLoginFeature from the Feature.FeatureFactory. The constructor and create
 * keep the provider unread; get fetches the context on every call and passes it to newInstance,
 * which calls the feature's constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RewardsGuestUserLoginFeatureFactory
    implements Factory<RewardsGuestUserLoginFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public RewardsGuestUserLoginFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardsGuestUserLoginFeature get() {
    return newInstance(contextProvider.get());
  }

  public static RewardsGuestUserLoginFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new RewardsGuestUserLoginFeatureFactory(contextProvider);
  }

  /**
   * Usable when a Feature.FeatureFactory is already at hand.
   */
  public static RewardsGuestUserLoginFeature newInstance(Feature.FeatureFactory context) {
    return new RewardsGuestUserLoginFeature(context);
  }
}
