package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class MenuMultiLanguageFeatureFactory implements e_2<MenuMultiLanguageFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public MenuMultiLanguageFeatureFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The context is looked up again on every call, so each MenuMultiLanguageFeature built here gets
   * the provider's current FeatureFactory.
   */
  @Override
  public MenuMultiLanguageFeature get() {
    return newInstance(contextProvider.get());
  }

  public static MenuMultiLanguageFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new MenuMultiLanguageFeatureFactory(contextProvider);
  }

  public static MenuMultiLanguageFeature newInstance(Feature.FeatureFactory context) {
    return new MenuMultiLanguageFeature(context);
  }
}
