/*
 * Builds MenuMultiLanguageFeature objects from the Feature.FeatureFactory. The constructor and
 * create keep the provider; get fetches the context on every call and passes it to newInstance,
 * which calls the constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MenuMultiLanguageFeatureFactory implements Factory<MenuMultiLanguageFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public MenuMultiLanguageFeatureFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuMultiLanguageFeature get() {
    return newInstance(contextProvider.get());
  }

  public static MenuMultiLanguageFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new MenuMultiLanguageFeatureFactory(contextProvider);
  }

  /**
   * Takes the context directly, bypassing the provider.
   */
  public static MenuMultiLanguageFeature newInstance(Feature.FeatureFactory context) {
    return new MenuMultiLanguageFeature(context);
  }
}
