/*
 * Sets the countryCode field of a DeepLinkTesterActivity from a CountryCode provider.
 * injectMembers() fetches a value on each call and hands it to the static injectCountryCode(),
 * which other code can also call directly with a value it already holds.
 */
package com.renvalio.app.deeplink_tester;

import com.renvalio.configuration.CountryCode;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeepLinkTesterActivity_MembersInjector implements MembersInjector<DeepLinkTesterActivity> {
  private final Provider<CountryCode> countryCodeProvider;

  public DeepLinkTesterActivity_MembersInjector(Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  public static MembersInjector<DeepLinkTesterActivity> create(
      Provider<CountryCode> countryCodeProvider) {
    return new DeepLinkTesterActivity_MembersInjector(countryCodeProvider);
  }

  @Override
  public void injectMembers(DeepLinkTesterActivity instance) {
    injectCountryCode(instance, countryCodeProvider.get());
  }

  /**
   * The annotation names the field this setter targets, and that field is assigned directly, so it
   * cannot be private.
   */
  @InjectedFieldSignature("com.renvalio.app.deeplink_tester.DeepLinkTesterActivity.countryCode")
  public static void injectCountryCode(
      DeepLinkTesterActivity instance, CountryCode countryCode) {
    instance.countryCode = countryCode;
  }
}
