/*
 * Builds PasswordValidator objects for dependency injection from the CountryCode its provider
 * supplies.
 */
package com.renvalio.account.changepassword.validation;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordValidator_Factory implements Factory<PasswordValidator> {
  private final Provider<CountryCode> countryCodeProvider;

  public PasswordValidator_Factory(Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public PasswordValidator get() {
    // The country code is read anew on each get, so validators built at different times may carry
    // different codes if the provider returns different values.
    return newInstance(countryCodeProvider.get());
  }

  public static PasswordValidator_Factory create(Provider<CountryCode> countryCodeProvider) {
    return new PasswordValidator_Factory(countryCodeProvider);
  }

  public static PasswordValidator newInstance(CountryCode countryCode) {
    return new PasswordValidator(countryCode);
  }
}
