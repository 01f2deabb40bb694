package app.factories;

import app.featureflags.Feature.FeatureFactory;
import bs0.a_2;
import mp0.e_2;

/**
 * get() builds a new FeatureGate on every call and reads the provider each time. A null provider
 * fails only there.
 */
public final class FeatureGateFactory implements e_2<FeatureGate> {

  private final a_2<FeatureFactory> provider;

  public FeatureGateFactory(a_2<FeatureFactory> provider) {
    this.provider = provider;
  }

  public static FeatureGateFactory create(a_2<FeatureFactory> provider) {
    return new FeatureGateFactory(provider);
  }

  public static FeatureGate newInstance(FeatureFactory featureFactory) {
    return new FeatureGate(featureFactory);
  }

  @Override
  public FeatureGate get() {
    return newInstance(this.provider.get());
  }
}
