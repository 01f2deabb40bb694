/*
 * Builds CheckoutAddressAuFlags from the Feature.FeatureFactory and a CountryCode. On each get the
 * context provider is read first, then the host provider, and both go to newInstance in that
 * order.
 */
package app.featureflags;

import country.CountryCode;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CheckoutAddressAuFlagsFactory implements Factory<CheckoutAddressAuFlags> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  /**
   * Supplies country.CountryCode, a different type from the config.CountryCode that the
   * CheckoutNewCustomerDetails factories take.
   */
  private final Provider<CountryCode> hostProvider;

  public CheckoutAddressAuFlagsFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public CheckoutAddressAuFlags get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutAddressAuFlagsFactory create(Provider<Feature.FeatureFactory> contextProvider,
      Provider<CountryCode> hostProvider) {
    return new CheckoutAddressAuFlagsFactory(contextProvider, hostProvider);
  }

  /**
   * Order matches the constructor: context first, country code second.
   */
  public static CheckoutAddressAuFlags newInstance(Feature.FeatureFactory context, CountryCode host) {
    return new CheckoutAddressAuFlags(context, host);
  }
}
