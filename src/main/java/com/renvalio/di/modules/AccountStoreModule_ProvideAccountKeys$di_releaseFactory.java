/*
 * Supplies an AccountKeysProvider by reading an Application and a CountryCode from their providers
 * and passing both to the singleton AccountStoreModule.INSTANCE. Nothing is cached, so every get()
 * asks both providers again and calls the module method again. A null result becomes a
 * NullPointerException instead of entering the graph.
 */
package com.renvalio.di.modules;

import android.app.Application;

import com.renvalio.authorization.api.store.AccountKeysProvider;
import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStoreModule_ProvideAccountKeys$di_releaseFactory implements Factory<AccountKeysProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * Only stores the two providers and calls neither of them, so creating the factory resolves no
   * dependency.
   */
  public AccountStoreModule_ProvideAccountKeys$di_releaseFactory(
      Provider<Application> applicationProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.applicationProvider = applicationProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public AccountKeysProvider get() {
    // Java evaluates arguments left to right, so the application is requested before the country
    // code. If the first lookup throws, the second is never made.
    return provideAccountKeys$di_release(applicationProvider.get(), countryCodeProvider.get());
  }

  public static AccountStoreModule_ProvideAccountKeys$di_releaseFactory create(
      Provider<Application> applicationProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new AccountStoreModule_ProvideAccountKeys$di_releaseFactory(applicationProvider, countryCodeProvider);
  }

  /**
   * Proxies {@link AccountStoreModule#provideAccountKeys$di_release(Application, CountryCode)}.
   */
  public static AccountKeysProvider provideAccountKeys$di_release(Application application, CountryCode countryCode) {
    // No module parameter is needed because the module is reached through its static INSTANCE
    // field.
    return Preconditions.checkNotNull(
        AccountStoreModule.INSTANCE.provideAccountKeys$di_release(application, countryCode),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
