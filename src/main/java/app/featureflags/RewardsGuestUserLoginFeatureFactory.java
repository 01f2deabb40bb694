package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class RewardsGuestUserLoginFeatureFactory
    implements e_2<RewardsGuestUserLoginFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public RewardsGuestUserLoginFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call creates a new RewardsGuestUserLoginFeature, fetching the context anew instead of
   * holding one FeatureFactory in a field.
   */
  @Override
  public RewardsGuestUserLoginFeature get() {
    return newInstance(contextProvider.get());
  }

  public static RewardsGuestUserLoginFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new RewardsGuestUserLoginFeatureFactory(contextProvider);
  }

  public static RewardsGuestUserLoginFeature newInstance(Feature.FeatureFactory context) {
    return new RewardsGuestUserLoginFeature(context);
  }
}
