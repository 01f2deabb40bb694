/*
 * Builds DataConsentFlag objects from the Feature.FeatureFactory. The provider is stored at
 * construction and read once per get; the context it returns goes through newInstance to the
 * flag's constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DataConsentFlagFactory implements Factory<DataConsentFlag> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public DataConsentFlagFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataConsentFlag get() {
    return newInstance(contextProvider.get());
  }

  public static DataConsentFlagFactory create(Provider<Feature.FeatureFactory> contextProvider) {
    return new DataConsentFlagFactory(contextProvider);
  }

  /**
   * Usable without a provider.
   */
  public static DataConsentFlag newInstance(Feature.FeatureFactory context) {
    return new DataConsentFlag(context);
  }
}
