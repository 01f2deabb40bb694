package app.featureflags;

import app.mobileservices.MobileServicesChecker;
import bs0.a_2;
import mp0.e_2;

public final class HuaweiFeatureFactory implements e_2<BraneNexFeature.HuaweiFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<MobileServicesChecker> servicesCheckerProvider;

  public HuaweiFeatureFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<MobileServicesChecker> servicesCheckerProvider) {
    this.contextProvider = contextProvider;
    this.servicesCheckerProvider = servicesCheckerProvider;
  }

  /**
   * Produces the HuaweiFeature that BraneNexFeatureFactory takes as its first input. The
   * context and the services checker are read anew, in that order, on each get.
   */
  @Override
  public BraneNexFeature.HuaweiFeature get() {
    return newInstance(contextProvider.get(), servicesCheckerProvider.get());
  }

  public static HuaweiFeatureFactory create(a_2<Feature.FeatureFactory> contextProvider,
      a_2<MobileServicesChecker> servicesCheckerProvider) {
    return new HuaweiFeatureFactory(contextProvider, servicesCheckerProvider);
  }

  public static BraneNexFeature.HuaweiFeature newInstance(Feature.FeatureFactory context,
      MobileServicesChecker servicesChecker) {
    return new BraneNexFeature.HuaweiFeature(context, servicesChecker);
  }
}
