/*
 * Builds LocationGlobalAddressSearchFeature from the Feature.FeatureFactory. Only the provider is
 * stored by the constructor or create. Each get reads the context from it and passes that context
 * through newInstance to the feature's constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationGlobalAddressSearchFeatureFactory
    implements Factory<LocationGlobalAddressSearchFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public LocationGlobalAddressSearchFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationGlobalAddressSearchFeature get() {
    return newInstance(contextProvider.get());
  }

  public static LocationGlobalAddressSearchFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new LocationGlobalAddressSearchFeatureFactory(contextProvider);
  }

  /**
   * Accepts the context directly, for callers that need no provider.
   */
  public static LocationGlobalAddressSearchFeature newInstance(Feature.FeatureFactory context) {
    return new LocationGlobalAddressSearchFeature(context);
  }
}
