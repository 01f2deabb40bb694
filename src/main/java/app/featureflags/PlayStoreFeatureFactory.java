package app.featureflags;

import app.mobileservices.MobileServicesChecker;
import bs0.a_2;
import mp0.e_2;

public final class PlayStoreFeatureFactory implements e_2<BraneNexFeature.PlayStoreFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<MobileServicesChecker> servicesCheckerProvider;

  public PlayStoreFeatureFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<MobileServicesChecker> servicesCheckerProvider) {
    this.contextProvider = contextProvider;
    this.servicesCheckerProvider = servicesCheckerProvider;
  }

  /**
   * Produces the PlayStoreFeature that BraneNexFeatureFactory takes as its second input. The
   * context and the services checker are fetched on every call, context first, and a new instance
   * is returned.
   */
  @Override
  public BraneNexFeature.PlayStoreFeature get() {
    return newInstance(contextProvider.get(), servicesCheckerProvider.get());
  }

  public static PlayStoreFeatureFactory create(a_2<Feature.FeatureFactory> contextProvider,
      a_2<MobileServicesChecker> servicesCheckerProvider) {
    return new PlayStoreFeatureFactory(contextProvider, servicesCheckerProvider);
  }

  public static BraneNexFeature.PlayStoreFeature newInstance(Feature.FeatureFactory context,
      MobileServicesChecker servicesChecker) {
    return new BraneNexFeature.PlayStoreFeature(context, servicesChecker);
  }
}
