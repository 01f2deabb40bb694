/*
 * Builds a SocialAccountNameProvider from a CountryCode and an FBGraphHelper. Both are pulled from
 * their providers each time get() is called and passed through newInstance to the constructor, and
 * nothing is cached.
 */
package com.renvalio.authorization.api.store;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAccountNameProvider_Factory implements Factory<SocialAccountNameProvider> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<FBGraphHelper> fbGraphHelperProvider;

  public SocialAccountNameProvider_Factory(Provider<CountryCode> countryCodeProvider,
      Provider<FBGraphHelper> fbGraphHelperProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.fbGraphHelperProvider = fbGraphHelperProvider;
  }

  public static SocialAccountNameProvider_Factory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<FBGraphHelper> fbGraphHelperProvider) {
    return new SocialAccountNameProvider_Factory(countryCodeProvider, fbGraphHelperProvider);
  }

  /**
   * Can be used without providers when a caller already holds both objects.
   */
  public static SocialAccountNameProvider newInstance(CountryCode countryCode, FBGraphHelper fbGraphHelper) {
    return new SocialAccountNameProvider(countryCode, fbGraphHelper);
  }

  @Override
  public SocialAccountNameProvider get() {
    // The country code is fetched before the graph helper, and every call yields a new
    // SocialAccountNameProvider.
    return newInstance(countryCodeProvider.get(), fbGraphHelperProvider.get());
  }
}
