/*
 * Sets the countryCode field of a LocationRefinementFragment from a Dagger provider. The
 * constructor only stores the provider, and injectMembers calls it once per injection.
 */
package com.renvalio.location.ui.autocomplete;

import com.renvalio.configuration.CountryCode;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocationRefinementFragment_MembersInjector implements MembersInjector<LocationRefinementFragment> {
  private final Provider<CountryCode> countryCodeProvider;

  public LocationRefinementFragment_MembersInjector(Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  public static MembersInjector<LocationRefinementFragment> create(Provider<CountryCode> countryCodeProvider) {
    return new LocationRefinementFragment_MembersInjector(countryCodeProvider);
  }

  @Override
  public void injectMembers(LocationRefinementFragment instance) {
    injectCountryCode(instance, countryCodeProvider.get());
  }

  /**
   * Can be used on its own to set the field; because it assigns directly, countryCode must stay
   * non-private and in this package.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.LocationRefinementFragment.countryCode")
  public static void injectCountryCode(LocationRefinementFragment instance, CountryCode countryCode) {
    instance.countryCode = countryCode;
  }
}
