/*
 * Builds CheckoutNewCustomerDetailsIeFeature from the Feature.FeatureFactory and a
 * config.CountryCode. get reads the context provider and then the host provider on every call.
 * Both results pass through newInstance, in that order, to the feature's constructor; create only
 * wraps the constructor.
 */
package app.featureflags;

import config.CountryCode;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CheckoutNewCustomerDetailsIeFeatureFactory
    implements Factory<CheckoutNewCustomerDetailsIeFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  /**
   * Holds a config.CountryCode provider, distinct from the country.CountryCode type that
   * CheckoutAddressAuFlagsFactory uses.
   */
  private final Provider<CountryCode> hostProvider;

  public CheckoutNewCustomerDetailsIeFeatureFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public CheckoutNewCustomerDetailsIeFeature get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutNewCustomerDetailsIeFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider, Provider<CountryCode> hostProvider) {
    return new CheckoutNewCustomerDetailsIeFeatureFactory(contextProvider, hostProvider);
  }

  /**
   * Usable directly when both values are already available.
   */
  public static CheckoutNewCustomerDetailsIeFeature newInstance(Feature.FeatureFactory context,
      CountryCode host) {
    return new CheckoutNewCustomerDetailsIeFeature(context, host);
  }
}
