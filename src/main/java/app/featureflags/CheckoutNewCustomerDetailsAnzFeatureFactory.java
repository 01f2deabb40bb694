package app.featureflags;

import app.platform.CountryCode;
import bs0.a_2;
import mp0.e_2;

public final class CheckoutNewCustomerDetailsAnzFeatureFactory
    implements e_2<CheckoutNewCustomerDetailsAnzFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<CountryCode> hostProvider;

  public CheckoutNewCustomerDetailsAnzFeatureFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  /**
   * The context and the country code are both read on every call, context first. A change in
   * either provider's value affects only features built afterwards.
   */
  @Override
  public CheckoutNewCustomerDetailsAnzFeature get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutNewCustomerDetailsAnzFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider, a_2<CountryCode> hostProvider) {
    return new CheckoutNewCustomerDetailsAnzFeatureFactory(contextProvider, hostProvider);
  }

  public static CheckoutNewCustomerDetailsAnzFeature newInstance(Feature.FeatureFactory context,
      CountryCode host) {
    return new CheckoutNewCustomerDetailsAnzFeature(context, host);
  }
}
