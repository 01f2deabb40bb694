/*
 * Builds CheckoutNewCustomerDetailsItFeature from the Feature.FeatureFactory and a
 * config.CountryCode. The two providers are stored by the constructor or by create. get reads them
 * on each call, context first, and newInstance forwards both to the constructor in that order.
 */
package app.featureflags;

import config.CountryCode;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CheckoutNewCustomerDetailsItFeatureFactory
    implements Factory<CheckoutNewCustomerDetailsItFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  /**
   * Typed as config.CountryCode, not the country.CountryCode taken by
   * CheckoutAddressAuFlagsFactory.
   */
  private final Provider<CountryCode> hostProvider;

  public CheckoutNewCustomerDetailsItFeatureFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public CheckoutNewCustomerDetailsItFeature get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutNewCustomerDetailsItFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider, Provider<CountryCode> hostProvider) {
    return new CheckoutNewCustomerDetailsItFeatureFactory(contextProvider, hostProvider);
  }

  /**
   * Takes both inputs directly for callers without providers.
   */
  public static CheckoutNewCustomerDetailsItFeature newInstance(Feature.FeatureFactory context,
      CountryCode host) {
    return new CheckoutNewCustomerDetailsItFeature(context, host);
  }
}
