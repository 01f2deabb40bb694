package app.featureflags;

import app.platform.CountryCode;
import bs0.a_2;
import mp0.e_2;

public final class CheckoutNewCustomerDetailsEsFeatureFactory
    implements e_2<CheckoutNewCustomerDetailsEsFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<CountryCode> hostProvider;

  public CheckoutNewCustomerDetailsEsFeatureFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  /**
   * The context is read before the country code on each call. Features built earlier keep the
   * values they were given, so later provider changes do not reach them.
   */
  @Override
  public CheckoutNewCustomerDetailsEsFeature get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutNewCustomerDetailsEsFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider, a_2<CountryCode> hostProvider) {
    return new CheckoutNewCustomerDetailsEsFeatureFactory(contextProvider, hostProvider);
  }

  public static CheckoutNewCustomerDetailsEsFeature newInstance(Feature.FeatureFactory context,
      CountryCode host) {
    return new CheckoutNewCustomerDetailsEsFeature(context, host);
  }
}
