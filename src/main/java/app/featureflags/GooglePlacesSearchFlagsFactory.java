/*
 * Builds GooglePlacesSearchFlags from the Feature.FeatureFactory. The constructor and create only
 * keep the provider; each get fetches the context anew and passes it through newInstance to the
 * constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GooglePlacesSearchFlagsFactory implements Factory<GooglePlacesSearchFlags> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public GooglePlacesSearchFlagsFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GooglePlacesSearchFlags get() {
    return newInstance(contextProvider.get());
  }

  public static GooglePlacesSearchFlagsFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new GooglePlacesSearchFlagsFactory(contextProvider);
  }

  /**
   * Takes the context directly, skipping the provider.
   */
  public static GooglePlacesSearchFlags newInstance(Feature.FeatureFactory context) {
    return new GooglePlacesSearchFlags(context);
  }
}
