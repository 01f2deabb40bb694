/*
 * Dagger factory that creates a new FeatureCheck from a FeatureFactory. get() takes that
 * FeatureFactory from the held provider, and the static newInstance builds from one passed in
 * directly.
 */
package app.factories;

import app.featureflags.Feature.FeatureFactory;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeatureCheckFactory implements Factory<FeatureCheck> {

  private final Provider<FeatureFactory> provider;

  public FeatureCheckFactory(Provider<FeatureFactory> provider) {
    this.provider = provider;
  }

  public static FeatureCheckFactory create(Provider<FeatureFactory> provider) {
    return new FeatureCheckFactory(provider);
  }

  public static FeatureCheck newInstance(FeatureFactory featureFactory) {
    return new FeatureCheck(featureFactory);
  }

  @Override
  public FeatureCheck get() {
    // Each call asks the provider again and builds a fresh FeatureCheck, so nothing is cached
    // between calls.
    return newInstance(this.provider.get());
  }
}
