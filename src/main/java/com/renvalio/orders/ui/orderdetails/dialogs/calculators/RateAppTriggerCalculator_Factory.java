/*
 * Builds RateAppTriggerCalculator objects for Dagger from the single app-preferences provider,
 * through get(), create() and newInstance().
 */
package com.renvalio.orders.ui.orderdetails.dialogs.calculators;

import com.renvalio.app.prefs.RenvaLioPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppTriggerCalculator_Factory implements Factory<RateAppTriggerCalculator> {
  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  public RateAppTriggerCalculator_Factory(Provider<RenvaLioPreferences> renvaLioPreferencesProvider) {
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
  }

  @Override
  public RateAppTriggerCalculator get() {
    // A new calculator is built on every call; this factory caches nothing.
    return newInstance(renvaLioPreferencesProvider.get());
  }

  public static RateAppTriggerCalculator_Factory create(
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider) {
    return new RateAppTriggerCalculator_Factory(renvaLioPreferencesProvider);
  }

  public static RateAppTriggerCalculator newInstance(RenvaLioPreferences renvaLioPreferences) {
    return new RateAppTriggerCalculator(renvaLioPreferences);
  }
}
