/*
 * Builds PhoneNumberValidator objects for dependency injection, each from the CountryCode its
 * provider returns at that moment.
 */
package com.renvalio.account.accountinfo.validation;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberValidator_Factory implements Factory<PhoneNumberValidator> {
  private final Provider<CountryCode> countryCodeProvider;

  public PhoneNumberValidator_Factory(Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public PhoneNumberValidator get() {
    // The country code is fetched on every get, so each validator holds whatever the provider
    // supplies at call time rather than a value captured when the factory was built.
    return newInstance(countryCodeProvider.get());
  }

  public static PhoneNumberValidator_Factory create(Provider<CountryCode> countryCodeProvider) {
    return new PhoneNumberValidator_Factory(countryCodeProvider);
  }

  public static PhoneNumberValidator newInstance(CountryCode countryCode) {
    return new PhoneNumberValidator(countryCode);
  }
}
