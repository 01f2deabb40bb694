/*
 * Dagger factory for UserSharedPreferencesProvider. It stores providers for the country code and
 * Android Context, reads both on each get(), and passes them to the constructor through
 * newInstance(); create() makes a new factory on every call.
 */
package com.renvalio.orders.utils;

import android.content.Context;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSharedPreferencesProvider_Factory implements Factory<UserSharedPreferencesProvider> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Context> contextProvider;

  public UserSharedPreferencesProvider_Factory(Provider<CountryCode> countryCodeProvider,
      Provider<Context> contextProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSharedPreferencesProvider get() {
    // Country code comes first, then context, matching the constructor's parameter order.
    return newInstance(countryCodeProvider.get(), contextProvider.get());
  }

  public static UserSharedPreferencesProvider_Factory create(
      Provider<CountryCode> countryCodeProvider, Provider<Context> contextProvider) {
    return new UserSharedPreferencesProvider_Factory(countryCodeProvider, contextProvider);
  }

  public static UserSharedPreferencesProvider newInstance(CountryCode countryCode,
      Context context) {
    return new UserSharedPreferencesProvider(countryCode, context);
  }
}
