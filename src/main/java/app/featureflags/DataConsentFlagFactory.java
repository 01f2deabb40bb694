package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class DataConsentFlagFactory implements e_2<DataConsentFlag> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public DataConsentFlagFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The FeatureFactory is fetched at call time, not at construction, so every get returns a new
   * DataConsentFlag.
   */
  @Override
  public DataConsentFlag get() {
    return newInstance(contextProvider.get());
  }

  public static DataConsentFlagFactory create(a_2<Feature.FeatureFactory> contextProvider) {
    return new DataConsentFlagFactory(contextProvider);
  }

  public static DataConsentFlag newInstance(Feature.FeatureFactory context) {
    return new DataConsentFlag(context);
  }
}
