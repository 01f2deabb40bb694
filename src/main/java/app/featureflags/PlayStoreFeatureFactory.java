package app.featureflags;

import mobileservices.MobileServicesChecker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlayStoreFeatureFactory implements Factory<BraneNexFeature.PlayStoreFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  private final Provider<MobileServicesChecker> servicesCheckerProvider;

  public PlayStoreFeatureFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<MobileServicesChecker> servicesCheckerProvider) {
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

  public static PlayStoreFeatureFactory create(Provider<Feature.FeatureFactory> contextProvider,
      Provider<MobileServicesChecker> servicesCheckerProvider) {
    return new PlayStoreFeatureFactory(contextProvider, servicesCheckerProvider);
  }

  public static BraneNexFeature.PlayStoreFeature newInstance(Feature.FeatureFactory context,
      MobileServicesChecker servicesChecker) {
    return new BraneNexFeature.PlayStoreFeature(context, servicesChecker);
  }
}
