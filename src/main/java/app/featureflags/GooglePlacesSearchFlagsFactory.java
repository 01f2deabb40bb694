package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class GooglePlacesSearchFlagsFactory implements e_2<GooglePlacesSearchFlags> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public GooglePlacesSearchFlagsFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call wraps the provider's current FeatureFactory in a new GooglePlacesSearchFlags; the
   * result is never reused between calls.
   */
  @Override
  public GooglePlacesSearchFlags get() {
    return newInstance(contextProvider.get());
  }

  public static GooglePlacesSearchFlagsFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new GooglePlacesSearchFlagsFactory(contextProvider);
  }

  public static GooglePlacesSearchFlags newInstance(Feature.FeatureFactory context) {
    return new GooglePlacesSearchFlags(context);
  }
}
