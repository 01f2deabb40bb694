package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class BuildDateVersionCheckFlagsFactory implements e_2<BuildDateVersionCheckFlags> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public BuildDateVersionCheckFlagsFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every get builds a new BuildDateVersionCheckFlags from the context returned by the provider at
   * that moment; nothing is cached here.
   */
  @Override
  public BuildDateVersionCheckFlags get() {
    return newInstance(contextProvider.get());
  }

  public static BuildDateVersionCheckFlagsFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new BuildDateVersionCheckFlagsFactory(contextProvider);
  }

  public static BuildDateVersionCheckFlags newInstance(Feature.FeatureFactory context) {
    return new BuildDateVersionCheckFlags(context);
  }
}
