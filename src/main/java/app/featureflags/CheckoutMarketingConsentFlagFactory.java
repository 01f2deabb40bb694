/*
 * Builds CheckoutMarketingConsentFlag objects from the Feature.FeatureFactory. Construction only
 * keeps the provider; get reads it on every call and passes the context through newInstance to the
 * flag's constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CheckoutMarketingConsentFlagFactory
    implements Factory<CheckoutMarketingConsentFlag> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public CheckoutMarketingConsentFlagFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckoutMarketingConsentFlag get() {
    return newInstance(contextProvider.get());
  }

  public static CheckoutMarketingConsentFlagFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new CheckoutMarketingConsentFlagFactory(contextProvider);
  }

  /**
   * Usable without a provider when the caller already has the context.
   */
  public static CheckoutMarketingConsentFlag newInstance(Feature.FeatureFactory context) {
    return new CheckoutMarketingConsentFlag(context);
  }
}
