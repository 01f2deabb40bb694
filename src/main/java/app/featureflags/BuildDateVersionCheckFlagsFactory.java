/*
 * Builds BuildDateVersionCheckFlags from the Feature.FeatureFactory. The provider is stored by the
 * constructor or by create and is read only inside get, once per call; the context then goes
 * through newInstance to the constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BuildDateVersionCheckFlagsFactory implements Factory<BuildDateVersionCheckFlags> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public BuildDateVersionCheckFlagsFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildDateVersionCheckFlags get() {
    return newInstance(contextProvider.get());
  }

  public static BuildDateVersionCheckFlagsFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new BuildDateVersionCheckFlagsFactory(contextProvider);
  }

  /**
   * Takes the context directly, so tests or callers can skip the provider.
   */
  public static BuildDateVersionCheckFlags newInstance(Feature.FeatureFactory context) {
    return new BuildDateVersionCheckFlags(context);
  }
}
