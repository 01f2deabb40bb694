/*
 * Produces a BestAddressPicker by feeding a country code, preferences and a recent-search manager
 * into the module method on NativeCheckoutFragmentModule.INSTANCE. The providers are stored at
 * construction and only read inside get(), which forwards the three values in a fixed order to the
 * static helper. The helper checks the module's result for null, so a picker is either returned or
 * a NullPointerException is thrown with the fixed message.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.checkout.ui.nativecheckout.addresses.BestAddressPicker;
import com.renvalio.configuration.CountryCode;
import com.renvalio.location.api.recentsearch.RecentSearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method by its full $checkout_ui_renvalioRelease name, so renaming that method
 * breaks this delegation.
 */
public final class NativeCheckoutFragmentModule_ProvideBestAddressPicker$checkout_ui_renvalioReleaseFactory implements Factory<BestAddressPicker> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  public NativeCheckoutFragmentModule_ProvideBestAddressPicker$checkout_ui_renvalioReleaseFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
  }

  /**
   * Builds a new factory on each call. Unlike the factories that take no arguments, there is no
   * shared instance, because each factory holds its own providers.
   */
  public static NativeCheckoutFragmentModule_ProvideBestAddressPicker$checkout_ui_renvalioReleaseFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider) {
    return new NativeCheckoutFragmentModule_ProvideBestAddressPicker$checkout_ui_renvalioReleaseFactory(countryCodeProvider, renvaLioPreferencesProvider, recentSearchManagerProvider);
  }

  /**
   * Usable directly with ready values. get() also goes through this method, so the null check
   * applies on both paths.
   */
  public static BestAddressPicker provideBestAddressPicker$checkout_ui_renvalioRelease(
      CountryCode countryCode, RenvaLioPreferences renvaLioPreferences,
      RecentSearchManager recentSearchManager) {
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.provideBestAddressPicker$checkout_ui_renvalioRelease(countryCode, renvaLioPreferences, recentSearchManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BestAddressPicker get() {
    // The country code, preferences and recent-search manager are resolved in that order before
    // the module method runs.
    return provideBestAddressPicker$checkout_ui_renvalioRelease(countryCodeProvider.get(), renvaLioPreferencesProvider.get(), recentSearchManagerProvider.get());
  }
}
