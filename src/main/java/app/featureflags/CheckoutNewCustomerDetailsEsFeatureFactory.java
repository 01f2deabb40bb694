/*
 * Builds CheckoutNewCustomerDetailsEsFeature from the Feature.FeatureFactory and a
 * config.CountryCode. Both providers are held unread until get, which reads the context first and
 * the country code second on each call. It then hands them to newInstance for the constructor.
 */
package app.featureflags;

import config.CountryCode;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CheckoutNewCustomerDetailsEsFeatureFactory
    implements Factory<CheckoutNewCustomerDetailsEsFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  /**
   * Its type is config.CountryCode, which differs from the country.CountryCode used by
   * CheckoutAddressAuFlagsFactory.
   */
  private final Provider<CountryCode> hostProvider;

  public CheckoutNewCustomerDetailsEsFeatureFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public CheckoutNewCustomerDetailsEsFeature get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutNewCustomerDetailsEsFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider, Provider<CountryCode> hostProvider) {
    return new CheckoutNewCustomerDetailsEsFeatureFactory(contextProvider, hostProvider);
  }

  /**
   * Argument order is context, then country code, matching the constructor.
   */
  public static CheckoutNewCustomerDetailsEsFeature newInstance(Feature.FeatureFactory context,
      CountryCode host) {
    return new CheckoutNewCustomerDetailsEsFeature(context, host);
  }
}
