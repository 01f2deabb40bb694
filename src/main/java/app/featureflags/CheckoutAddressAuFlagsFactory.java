package app.featureflags;

import app.platform.CountryCode;
import bs0.a_2;
import mp0.e_2;

public final class CheckoutAddressAuFlagsFactory implements e_2<CheckoutAddressAuFlags> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<CountryCode> hostProvider;

  public CheckoutAddressAuFlagsFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<CountryCode> hostProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
  }

  /**
   * The country code is read together with the context on every call, so a change in what
   * hostProvider returns reaches only flags built afterwards.
   */
  @Override
  public CheckoutAddressAuFlags get() {
    return newInstance(contextProvider.get(), hostProvider.get());
  }

  public static CheckoutAddressAuFlagsFactory create(a_2<Feature.FeatureFactory> contextProvider,
      a_2<CountryCode> hostProvider) {
    return new CheckoutAddressAuFlagsFactory(contextProvider, hostProvider);
  }

  public static CheckoutAddressAuFlags newInstance(Feature.FeatureFactory context, CountryCode host) {
    return new CheckoutAddressAuFlags(context, host);
  }
}
