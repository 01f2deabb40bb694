package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class ApprovedAgeVerificationFeatureFactory
    implements e_2<ApprovedAgeVerificationFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public ApprovedAgeVerificationFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each get fetches a fresh context from the provider and wraps it in a new
   * ApprovedAgeVerificationFeature; no instance is kept between calls.
   */
  @Override
  public ApprovedAgeVerificationFeature get() {
    return newInstance(contextProvider.get());
  }

  public static ApprovedAgeVerificationFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new ApprovedAgeVerificationFeatureFactory(contextProvider);
  }

  public static ApprovedAgeVerificationFeature newInstance(Feature.FeatureFactory context) {
    return new ApprovedAgeVerificationFeature(context);
  }
}
