/*
 * Builds ApprovedAgeVerificationFeature objects around a Feature.FeatureFactory. The provider is
 * kept unread until get, which fetches the context on each call and sends it through newInstance
 * to the feature's constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApprovedAgeVerificationFeatureFactory
    implements Factory<ApprovedAgeVerificationFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public ApprovedAgeVerificationFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApprovedAgeVerificationFeature get() {
    return newInstance(contextProvider.get());
  }

  public static ApprovedAgeVerificationFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new ApprovedAgeVerificationFeatureFactory(contextProvider);
  }

  /**
   * Takes the context directly, for callers that need no provider.
   */
  public static ApprovedAgeVerificationFeature newInstance(Feature.FeatureFactory context) {
    return new ApprovedAgeVerificationFeature(context);
  }
}
