package app.featureflags;

import app.platform.CountryCode;
import bs0.a_2;
import mp0.e_2;

public final class CheckoutNewCustomerDetailsItFeatureFactory
    implements e_2<CheckoutNewCustomerDetailsItFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<CountryCode> hostProvider;

  public CheckoutNewCustomerDetailsItFeatureFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  /**
   * The context and country code are read on every call, in that order. Each call returns a
   * separate ItFeature, so a provider change affects only instances created after it.
   */
  @Override
  public CheckoutNewCustomerDetailsItFeature get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutNewCustomerDetailsItFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider, a_2<CountryCode> hostProvider) {
    return new CheckoutNewCustomerDetailsItFeatureFactory(contextProvider, hostProvider);
  }

  public static CheckoutNewCustomerDetailsItFeature newInstance(Feature.FeatureFactory context,
      CountryCode host) {
    return new CheckoutNewCustomerDetailsItFeature(context, host);
  }
}
