/*
 * Builds LanguageSelectorFeature objects from the Feature.FeatureFactory. The provider is stored
 * unread at construction; get reads it on each call and hands the context to newInstance, which
 * calls the feature's constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LanguageSelectorFeatureFactory implements Factory<LanguageSelectorFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public LanguageSelectorFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageSelectorFeature get() {
    return newInstance(contextProvider.get());
  }

  public static LanguageSelectorFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new LanguageSelectorFeatureFactory(contextProvider);
  }

  /**
   * Usable directly when the context is already at hand.
   */
  public static LanguageSelectorFeature newInstance(Feature.FeatureFactory context) {
    return new LanguageSelectorFeature(context);
  }
}
