/*
 * Supplies the PushToRateTriggerCalculator used by UK web checkout, with RenvaLioPreferences as
 * the only input passed to UkWebCheckoutModule's provider method.
 */
package com.renvalio.webcheckout.uk.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.webcheckout.uk.PushToRateTriggerCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PushToRateTriggerCalculator built from RenvaLioPreferences. No calculator is cached
 * here, so each get() builds one from the preferences object resolved at that time.
 */
public final class UkWebCheckoutModule_ProvidesPushToRateTriggerCalculator$webcheckout_renvalioReleaseFactory implements Factory<PushToRateTriggerCalculator> {
  /**
   * Stored unresolved, so constructing this factory or obtaining it through create() never calls
   * preferencesProvider.get().
   */
  private final Provider<RenvaLioPreferences> preferencesProvider;

  public UkWebCheckoutModule_ProvidesPushToRateTriggerCalculator$webcheckout_renvalioReleaseFactory(
      Provider<RenvaLioPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PushToRateTriggerCalculator get() {
    return providesPushToRateTriggerCalculator$webcheckout_renvalioRelease(preferencesProvider.get());
  }

  public static UkWebCheckoutModule_ProvidesPushToRateTriggerCalculator$webcheckout_renvalioReleaseFactory create(
      Provider<RenvaLioPreferences> preferencesProvider) {
    // Returns a fresh factory on each call, unlike the no-argument factories in this package that
    // share one instance, because each factory holds its own provider.
    return new UkWebCheckoutModule_ProvidesPushToRateTriggerCalculator$webcheckout_renvalioReleaseFactory(preferencesProvider);
  }

  public static PushToRateTriggerCalculator providesPushToRateTriggerCalculator$webcheckout_renvalioRelease(
      RenvaLioPreferences preferences) {
    // Callers that already have preferences can use this method directly. A null calculator from
    // the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesPushToRateTriggerCalculator$webcheckout_renvalioRelease(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
