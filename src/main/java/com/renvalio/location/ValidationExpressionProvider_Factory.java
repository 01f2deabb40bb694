/*
 * Builds ValidationExpressionProvider instances for dependency injection by resolving the country
 * code from its provider and passing it to the constructor.
 */
package com.renvalio.location;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidationExpressionProvider_Factory implements Factory<ValidationExpressionProvider> {
  private final Provider<CountryCode> countryCodeProvider;

  public ValidationExpressionProvider_Factory(Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public ValidationExpressionProvider get() {
    // The country code is resolved on each call, so every get() builds a fresh provider bound to
    // the value supplied at that moment.
    return newInstance(countryCodeProvider.get());
  }

  public static ValidationExpressionProvider_Factory create(
      Provider<CountryCode> countryCodeProvider) {
    return new ValidationExpressionProvider_Factory(countryCodeProvider);
  }

  public static ValidationExpressionProvider newInstance(CountryCode countryCode) {
    return new ValidationExpressionProvider(countryCode);
  }
}
