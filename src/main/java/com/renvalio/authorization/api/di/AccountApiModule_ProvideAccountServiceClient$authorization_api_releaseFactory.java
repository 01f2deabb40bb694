/*
 * Picks the AccountServiceClient for Dagger by handing a CountryCode, an IntlAccountServiceClient
 * and a UkAccountServiceClient to AccountApiModule's
 * provideAccountServiceClient$authorization_api_release. Both concrete clients are requested from
 * their providers before the module method runs, so both are obtained on every get(), whatever the
 * country code is. The module's result must be non-null, or checkNotNull throws.
 */
package com.renvalio.authorization.api.di;

import com.renvalio.authorization.api.accounts.AccountServiceClient;
import com.renvalio.authorization.api.accounts.IntlAccountServiceClient;
import com.renvalio.authorization.api.accounts.UkAccountServiceClient;
import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory implements Factory<AccountServiceClient> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<IntlAccountServiceClient> intlAccountServiceClientProvider;

  private final Provider<UkAccountServiceClient> ukAccountServiceClientProvider;

  public AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<IntlAccountServiceClient> intlAccountServiceClientProvider,
      Provider<UkAccountServiceClient> ukAccountServiceClientProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.intlAccountServiceClientProvider = intlAccountServiceClientProvider;
    this.ukAccountServiceClientProvider = ukAccountServiceClientProvider;
  }

  @Override
  public AccountServiceClient get() {
    // Both clients are obtained first, whatever the module later does with countryCode. An
    // exception while building either one aborts get(), even if the module would not have picked
    // that client.
    return provideAccountServiceClient$authorization_api_release(countryCodeProvider.get(), intlAccountServiceClientProvider.get(), ukAccountServiceClientProvider.get());
  }

  public static AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<IntlAccountServiceClient> intlAccountServiceClientProvider,
      Provider<UkAccountServiceClient> ukAccountServiceClientProvider) {
    return new AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory(countryCodeProvider, intlAccountServiceClientProvider, ukAccountServiceClientProvider);
  }

  public static AccountServiceClient provideAccountServiceClient$authorization_api_release(
      CountryCode countryCode, IntlAccountServiceClient intlAccountServiceClient,
      UkAccountServiceClient ukAccountServiceClient) {
    // This static form lets a caller that already holds both clients and the country code reach
    // the module method with the same null check, without going through providers.
    return Preconditions.checkNotNull(AccountApiModule.INSTANCE.provideAccountServiceClient$authorization_api_release(countryCode, intlAccountServiceClient, ukAccountServiceClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
