package com.renvalio.webcheckout.uk;

import com.renvalio.app.prefs.RenvaLioPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new calculator from the provider's current preferences, so any sharing
 * depends on how RenvaLioPreferences is bound.
 */
public final class PushToRateTriggerCalculator_Factory implements Factory<PushToRateTriggerCalculator> {
  private final Provider<RenvaLioPreferences> preferencesProvider;

  public PushToRateTriggerCalculator_Factory(Provider<RenvaLioPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PushToRateTriggerCalculator get() {
    return newInstance(preferencesProvider.get());
  }

  public static PushToRateTriggerCalculator_Factory create(
      Provider<RenvaLioPreferences> preferencesProvider) {
    return new PushToRateTriggerCalculator_Factory(preferencesProvider);
  }

  /**
   * Static, so components can build the calculator without holding a factory instance.
   */
  public static PushToRateTriggerCalculator newInstance(
      RenvaLioPreferences preferences) {
    return new PushToRateTriggerCalculator(preferences);
  }
}
