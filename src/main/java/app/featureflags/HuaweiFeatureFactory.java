/*
 * Builds BraneNexFeature.HuaweiFeature from the Feature.FeatureFactory and a
 * MobileServicesChecker. The constructor and create both just store the two providers, which stay
 * unread until get.
 */
package app.featureflags;

import mobileservices.MobileServicesChecker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class HuaweiFeatureFactory implements Factory<BraneNexFeature.HuaweiFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  /**
   * Supplies the MobileServicesChecker that every HuaweiFeature built here receives as its second
   * constructor argument.
   */
  private final Provider<MobileServicesChecker> servicesCheckerProvider;

  public HuaweiFeatureFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<MobileServicesChecker> servicesCheckerProvider) {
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

  public static HuaweiFeatureFactory create(Provider<Feature.FeatureFactory> contextProvider,
      Provider<MobileServicesChecker> servicesCheckerProvider) {
    return new HuaweiFeatureFactory(contextProvider, servicesCheckerProvider);
  }

  /**
   * Callers that already hold both values can call this directly and skip the providers; the
   * argument order matches the HuaweiFeature constructor.
   */
  public static BraneNexFeature.HuaweiFeature newInstance(Feature.FeatureFactory context,
      MobileServicesChecker servicesChecker) {
    return new BraneNexFeature.HuaweiFeature(context, servicesChecker);
  }
}
