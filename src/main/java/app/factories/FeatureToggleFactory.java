package app.factories;

import app.featureflags.Feature.FeatureFactory;
import bs0.a_2;
import mp0.e_2;

/**
 * get() builds a new FeatureToggle on every call and reads the provider each time. A null provider
 * fails only there.
 */
public final class FeatureToggleFactory implements e_2<FeatureToggle> {

  private final a_2<FeatureFactory> provider;

  public FeatureToggleFactory(a_2<FeatureFactory> provider) {
    this.provider = provider;
  }

  public static FeatureToggleFactory create(a_2<FeatureFactory> provider) {
    return new FeatureToggleFactory(provider);
  }

  public static FeatureToggle newInstance(FeatureFactory featureFactory) {
    return new FeatureToggle(featureFactory);
  }

  @Override
  public FeatureToggle get() {
    return newInstance(this.provider.get());
  }
}
