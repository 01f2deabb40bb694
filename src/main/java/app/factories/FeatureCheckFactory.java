package app.factories;

import app.featureflags.Feature.FeatureFactory;
import bs0.a_2;
import mp0.e_2;

/**
 * get() builds a new FeatureCheck on every call and reads the provider each time. A null provider
 * fails only there.
 */
public final class FeatureCheckFactory implements e_2<FeatureCheck> {

  private final a_2<FeatureFactory> provider;

  public FeatureCheckFactory(a_2<FeatureFactory> provider) {
    this.provider = provider;
  }

  public static FeatureCheckFactory create(a_2<FeatureFactory> provider) {
    return new FeatureCheckFactory(provider);
  }

  public static FeatureCheck newInstance(FeatureFactory featureFactory) {
    return new FeatureCheck(featureFactory);
  }

  @Override
  public FeatureCheck get() {
    return newInstance(this.provider.get());
  }
}
