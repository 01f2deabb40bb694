package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class BrandSignupFeatureFactory implements e_2<BrandSignupFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public BrandSignupFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new BrandSignupFeature per call from whatever FeatureFactory the provider currently
   * returns.
   */
  @Override
  public BrandSignupFeature get() {
    return newInstance(contextProvider.get());
  }

  public static BrandSignupFeatureFactory create(a_2<Feature.FeatureFactory> contextProvider) {
    return new BrandSignupFeatureFactory(contextProvider);
  }

  public static BrandSignupFeature newInstance(Feature.FeatureFactory context) {
    return new BrandSignupFeature(context);
  }
}
