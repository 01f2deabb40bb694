/*
 * Builds BrandSignupFeature objects from the Feature.FeatureFactory. The constructor and create
 * store the provider without reading it; get reads it on every call and passes the context to
 * newInstance, which calls the constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BrandSignupFeatureFactory implements Factory<BrandSignupFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public BrandSignupFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandSignupFeature get() {
    return newInstance(contextProvider.get());
  }

  public static BrandSignupFeatureFactory create(Provider<Feature.FeatureFactory> contextProvider) {
    return new BrandSignupFeatureFactory(contextProvider);
  }

  public static BrandSignupFeature newInstance(Feature.FeatureFactory context) {
    return new BrandSignupFeature(context);
  }
}
