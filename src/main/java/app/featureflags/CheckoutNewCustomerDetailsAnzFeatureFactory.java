/*
 * Builds CheckoutNewCustomerDetailsAnzFeature from the Feature.FeatureFactory and a
 * config.CountryCode. The constructor and create store both providers unread. Each get fetches the
 * context, then the country code, and passes them to newInstance, which calls the feature's
 * constructor in the same order.
 */
package app.featureflags;

import config.CountryCode;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CheckoutNewCustomerDetailsAnzFeatureFactory
    implements Factory<CheckoutNewCustomerDetailsAnzFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  /**
   * Provides config.CountryCode, not the country.CountryCode type used by
   * CheckoutAddressAuFlagsFactory.
   */
  private final Provider<CountryCode> hostProvider;

  public CheckoutNewCustomerDetailsAnzFeatureFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public CheckoutNewCustomerDetailsAnzFeature get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutNewCustomerDetailsAnzFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider, Provider<CountryCode> hostProvider) {
    return new CheckoutNewCustomerDetailsAnzFeatureFactory(contextProvider, hostProvider);
  }

  /**
   * Takes both values directly, bypassing the providers.
   */
  public static CheckoutNewCustomerDetailsAnzFeature newInstance(Feature.FeatureFactory context,
      CountryCode host) {
    return new CheckoutNewCustomerDetailsAnzFeature(context, host);
  }
}
