/*
 * Dagger factory that creates a new FeatureToggle from a FeatureFactory. get() takes that
 * FeatureFactory from the held provider, and the static newInstance builds from one passed in
 * directly.
 */
package app.factories;

import app.featureflags.Feature.FeatureFactory;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeatureToggleFactory implements Factory<FeatureToggle> {

  private final Provider<FeatureFactory> provider;

  public FeatureToggleFactory(Provider<FeatureFactory> provider) {
    this.provider = provider;
  }

  public static FeatureToggleFactory create(Provider<FeatureFactory> provider) {
    return new FeatureToggleFactory(provider);
  }

  public static FeatureToggle newInstance(FeatureFactory featureFactory) {
    return new FeatureToggle(featureFactory);
  }

  @Override
  public FeatureToggle get() {
    // Each call asks the provider again and builds a fresh FeatureToggle, so two calls never share
    // an instance created here.
    return newInstance(this.provider.get());
  }
}
