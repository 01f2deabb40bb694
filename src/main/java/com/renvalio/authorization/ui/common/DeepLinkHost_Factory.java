/*
 * Builds a DeepLinkHost from the CountryCode returned by its provider on each get() call.
 * newInstance wraps the constructor for callers that already have a country code, and no instance
 * is reused.
 */
package com.renvalio.authorization.ui.common;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkHost_Factory implements Factory<DeepLinkHost> {
  private final Provider<CountryCode> countryCodeProvider;

  public DeepLinkHost_Factory(Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  public static DeepLinkHost_Factory create(Provider<CountryCode> countryCodeProvider) {
    return new DeepLinkHost_Factory(countryCodeProvider);
  }

  public static DeepLinkHost newInstance(CountryCode countryCode) {
    return new DeepLinkHost(countryCode);
  }

  @Override
  public DeepLinkHost get() {
    return newInstance(countryCodeProvider.get());
  }
}
