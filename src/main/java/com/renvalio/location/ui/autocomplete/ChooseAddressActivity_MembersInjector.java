/*
 * Writes the four @Inject fields of ChooseAddressActivity. Each injectMembers call asks every
 * provider for a value in a fixed order and assigns it straight into the activity's
 * package-visible field through the static helpers.
 */
package com.renvalio.location.ui.autocomplete;

import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.ui.searchbox.LocationEventTracker;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChooseAddressActivity_MembersInjector implements MembersInjector<ChooseAddressActivity> {
  /**
   * Providers are kept rather than their values, so every injection asks them again.
   */
  private final Provider<LocationEventTracker> locationEventTrackerProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<SuggestionSourceChecker> sourceCheckerProvider;

  public ChooseAddressActivity_MembersInjector(
      Provider<LocationEventTracker> locationEventTrackerProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<SuggestionSourceChecker> sourceCheckerProvider) {
    this.locationEventTrackerProvider = locationEventTrackerProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.sourceCheckerProvider = sourceCheckerProvider;
  }

  /**
   * Static factory. It is equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<ChooseAddressActivity> create(
      Provider<LocationEventTracker> locationEventTrackerProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<SuggestionSourceChecker> sourceCheckerProvider) {
    return new ChooseAddressActivity_MembersInjector(locationEventTrackerProvider, locationResolverProvider, safeGoogleApiClientProvider, sourceCheckerProvider);
  }

  /**
   * Each call invokes get() on all four providers. Whether activities share instances depends on
   * how those providers are scoped.
   */
  @Override
  public void injectMembers(ChooseAddressActivity instance) {
    injectMLocationEventTracker(instance, locationEventTrackerProvider.get());
    injectMLocationResolver(instance, locationResolverProvider.get());
    injectMSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    injectMSourceChecker(instance, sourceCheckerProvider.get());
  }

  /**
   * Names the target field. These helpers can also be called alone to set a single field, for
   * example in tests.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressActivity.mLocationEventTracker")
  public static void injectMLocationEventTracker(ChooseAddressActivity instance,
      LocationEventTracker mLocationEventTracker) {
    // This direct write works only because the field is not private and this class shares the
    // activity's package.
    instance.mLocationEventTracker = mLocationEventTracker;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressActivity.mLocationResolver")
  public static void injectMLocationResolver(ChooseAddressActivity instance,
      LocationResolver mLocationResolver) {
    instance.mLocationResolver = mLocationResolver;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressActivity.mSafeGoogleApiClient")
  public static void injectMSafeGoogleApiClient(ChooseAddressActivity instance,
      SafeGoogleApiClient mSafeGoogleApiClient) {
    instance.mSafeGoogleApiClient = mSafeGoogleApiClient;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressActivity.mSourceChecker")
  public static void injectMSourceChecker(ChooseAddressActivity instance,
      SuggestionSourceChecker mSourceChecker) {
    instance.mSourceChecker = mSourceChecker;
  }
}
