/*
 * Supplies AuthFeatures derived by CommonAuthModule from the current CountryCode. get() pulls the
 * country code from its provider and hands it to the static proxy, which calls the module's
 * INSTANCE and rejects a null result with a NullPointerException. The country code is read again
 * on each get() call, so each AuthFeatures reflects whatever code the provider returns at that
 * moment.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.authorization.ui.AuthFeatures;
import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvideAuthFeatures$authorization_ui_renvalioReleaseFactory implements Factory<AuthFeatures> {
  private final Provider<CountryCode> countryCodeProvider;

  public CommonAuthModule_ProvideAuthFeatures$authorization_ui_renvalioReleaseFactory(Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public AuthFeatures get() {
    return provideAuthFeatures$authorization_ui_renvalioRelease(countryCodeProvider.get());
  }

  public static CommonAuthModule_ProvideAuthFeatures$authorization_ui_renvalioReleaseFactory create(Provider<CountryCode> countryCodeProvider) {
    return new CommonAuthModule_ProvideAuthFeatures$authorization_ui_renvalioReleaseFactory(countryCodeProvider);
  }

  /** Proxies {@link CommonAuthModule#provideAuthFeatures$authorization_ui_renvalioRelease(CountryCode)}. */
  public static AuthFeatures provideAuthFeatures$authorization_ui_renvalioRelease(CountryCode countryCode) {
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.provideAuthFeatures$authorization_ui_renvalioRelease(countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
