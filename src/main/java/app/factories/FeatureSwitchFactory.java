package app.factories;

import app.featureflags.Feature.FeatureFactory;
import bs0.a_2;
import mp0.e_2;

/**
 * get() builds a new FeatureSwitch on every call and reads the provider each time. A null provider
 * fails only there.
 */
public final class FeatureSwitchFactory implements e_2<FeatureSwitch> {

  private final a_2<FeatureFactory> provider;

  public FeatureSwitchFactory(a_2<FeatureFactory> provider) {
    this.provider = provider;
  }

  public static FeatureSwitchFactory create(a_2<FeatureFactory> provider) {
    return new FeatureSwitchFactory(provider);
  }

  public static FeatureSwitch newInstance(FeatureFactory featureFactory) {
    return new FeatureSwitch(featureFactory);
  }

  @Override
  public FeatureSwitch get() {
    return newInstance(this.provider.get());
  }
}
