package app.featureflags;

import app.platform.CountryCode;
import bs0.a_2;
import mp0.e_2;

public final class CheckoutNewCustomerDetailsIeFeatureFactory
    implements e_2<CheckoutNewCustomerDetailsIeFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<CountryCode> hostProvider;

  public CheckoutNewCustomerDetailsIeFeatureFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  /**
   * Both inputs are fetched on each call, context then country code. An instance already built
   * keeps the pair it was created with, even if either provider later changes.
   */
  @Override
  public CheckoutNewCustomerDetailsIeFeature get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutNewCustomerDetailsIeFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider, a_2<CountryCode> hostProvider) {
    return new CheckoutNewCustomerDetailsIeFeatureFactory(contextProvider, hostProvider);
  }

  public static CheckoutNewCustomerDetailsIeFeature newInstance(Feature.FeatureFactory context,
      CountryCode host) {
    return new CheckoutNewCustomerDetailsIeFeature(context, host);
  }
}
