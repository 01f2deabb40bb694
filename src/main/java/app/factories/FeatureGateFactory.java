/*
 * Dagger factory that creates a new FeatureGate from a FeatureFactory. get() takes that
 * FeatureFactory from the held provider, and the static newInstance builds from one passed in
 * directly.
 */
package app.factories;

import app.featureflags.Feature.FeatureFactory;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeatureGateFactory implements Factory<FeatureGate> {

  private final Provider<FeatureFactory> provider;

  public FeatureGateFactory(Provider<FeatureFactory> provider) {
    this.provider = provider;
  }

  public static FeatureGateFactory create(Provider<FeatureFactory> provider) {
    return new FeatureGateFactory(provider);
  }

  public static FeatureGate newInstance(FeatureFactory featureFactory) {
    return new FeatureGate(featureFactory);
  }

  @Override
  public FeatureGate get() {
    // Each call asks the provider again and builds a fresh FeatureGate, so two calls never share
    // an instance created here.
    return newInstance(this.provider.get());
  }
}
