/*
 * Dagger factory that creates a new FeatureSwitch from a FeatureFactory. get() takes that
 * FeatureFactory from the held provider, and the static newInstance builds from one passed in
 * directly.
 */
package app.factories;

import app.featureflags.Feature.FeatureFactory;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeatureSwitchFactory implements Factory<FeatureSwitch> {

  private final Provider<FeatureFactory> provider;

  public FeatureSwitchFactory(Provider<FeatureFactory> provider) {
    this.provider = provider;
  }

  public static FeatureSwitchFactory create(Provider<FeatureFactory> provider) {
    return new FeatureSwitchFactory(provider);
  }

  public static FeatureSwitch newInstance(FeatureFactory featureFactory) {
    return new FeatureSwitch(featureFactory);
  }

  @Override
  public FeatureSwitch get() {
    // Each call asks the provider again and builds a fresh FeatureSwitch, so nothing is cached
    // between calls.
    return newInstance(this.provider.get());
  }
}
