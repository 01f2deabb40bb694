package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class LocationGlobalAddressSearchFeatureFactory
    implements e_2<LocationGlobalAddressSearchFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public LocationGlobalAddressSearchFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new LocationGlobalAddressSearchFeature on every call, taking the FeatureFactory from
   * the provider at that moment instead of one stored when this factory was made.
   */
  @Override
  public LocationGlobalAddressSearchFeature get() {
    return newInstance(contextProvider.get());
  }

  public static LocationGlobalAddressSearchFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new LocationGlobalAddressSearchFeatureFactory(contextProvider);
  }

  public static LocationGlobalAddressSearchFeature newInstance(Feature.FeatureFactory context) {
    return new LocationGlobalAddressSearchFeature(context);
  }
}
