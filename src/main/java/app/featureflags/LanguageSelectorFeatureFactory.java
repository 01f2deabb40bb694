package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class LanguageSelectorFeatureFactory implements e_2<LanguageSelectorFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public LanguageSelectorFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each get builds a new LanguageSelectorFeature from whatever FeatureFactory the provider
   * returns when the call is made.
   */
  @Override
  public LanguageSelectorFeature get() {
    return newInstance(contextProvider.get());
  }

  public static LanguageSelectorFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new LanguageSelectorFeatureFactory(contextProvider);
  }

  public static LanguageSelectorFeature newInstance(Feature.FeatureFactory context) {
    return new LanguageSelectorFeature(context);
  }
}
