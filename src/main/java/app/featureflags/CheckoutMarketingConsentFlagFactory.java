package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class CheckoutMarketingConsentFlagFactory
    implements e_2<CheckoutMarketingConsentFlag> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public CheckoutMarketingConsentFlagFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The provider is read at call time, so every CheckoutMarketingConsentFlag built here gets the
   * current FeatureFactory and a separate instance.
   */
  @Override
  public CheckoutMarketingConsentFlag get() {
    return newInstance(contextProvider.get());
  }

  public static CheckoutMarketingConsentFlagFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new CheckoutMarketingConsentFlagFactory(contextProvider);
  }

  public static CheckoutMarketingConsentFlag newInstance(Feature.FeatureFactory context) {
    return new CheckoutMarketingConsentFlag(context);
  }
}
