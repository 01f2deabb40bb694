/*
 * Builds PushNotificationConsentTriggerCalculator objects for Dagger from three providers: country
 * orders config, app preferences and user shared preferences. get() resolves all three and
 * delegates to newInstance, which calls the calculator's constructor. create() is the static entry
 * point that wires the providers into a factory. The factory stores only providers and keeps no
 * built calculator, so every get() yields a separate calculator.
 */
package com.renvalio.orders.ui.orderdetails.dialogs.calculators;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.orders.config.CountryOrdersConfig;
import com.renvalio.orders.utils.UserSharedPreferencesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationConsentTriggerCalculator_Factory implements Factory<PushNotificationConsentTriggerCalculator> {
  private final Provider<CountryOrdersConfig> countryOrdersConfigProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<UserSharedPreferencesProvider> userSharedPreferencesProvider;

  public PushNotificationConsentTriggerCalculator_Factory(
      Provider<CountryOrdersConfig> countryOrdersConfigProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<UserSharedPreferencesProvider> userSharedPreferencesProvider) {
    this.countryOrdersConfigProvider = countryOrdersConfigProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  @Override
  public PushNotificationConsentTriggerCalculator get() {
    // The three providers are called in constructor-argument order. If any provider throws, no
    // calculator is built.
    return newInstance(countryOrdersConfigProvider.get(), renvaLioPreferencesProvider.get(), userSharedPreferencesProvider.get());
  }

  public static PushNotificationConsentTriggerCalculator_Factory create(
      Provider<CountryOrdersConfig> countryOrdersConfigProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<UserSharedPreferencesProvider> userSharedPreferencesProvider) {
    return new PushNotificationConsentTriggerCalculator_Factory(countryOrdersConfigProvider, renvaLioPreferencesProvider, userSharedPreferencesProvider);
  }

  public static PushNotificationConsentTriggerCalculator newInstance(
      CountryOrdersConfig countryOrdersConfig, RenvaLioPreferences renvaLioPreferences,
      UserSharedPreferencesProvider userSharedPreferencesProvider) {
    // The argument order must match the calculator's constructor: config, preferences, then user
    // preferences provider.
    return new PushNotificationConsentTriggerCalculator(countryOrdersConfig, renvaLioPreferences, userSharedPreferencesProvider);
  }
}
