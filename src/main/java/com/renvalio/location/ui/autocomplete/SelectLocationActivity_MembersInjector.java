/*
 * Fills the dependencies of a SelectLocationActivity from five Dagger providers. Four of them are
 * set through the static setters of ChooseAddressActivity_MembersInjector, and this class sets
 * only the SelectedLocationStorage. Nothing is fetched when the injector is built; injectMembers
 * calls each provider once, in the order written.
 */
package com.renvalio.location.ui.autocomplete;

import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.ui.searchbox.LocationEventTracker;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SelectLocationActivity_MembersInjector implements MembersInjector<SelectLocationActivity> {
  private final Provider<LocationEventTracker> locationEventTrackerProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<SuggestionSourceChecker> sourceCheckerProvider;

  private final Provider<SelectedLocationStorage> selectedLocationStorageProvider;

  public SelectLocationActivity_MembersInjector(Provider<LocationEventTracker> locationEventTrackerProvider, Provider<LocationResolver> locationResolverProvider, Provider<SafeGoogleApiClient> safeGoogleApiClientProvider, Provider<SuggestionSourceChecker> sourceCheckerProvider, Provider<SelectedLocationStorage> selectedLocationStorageProvider) {
    this.locationEventTrackerProvider = locationEventTrackerProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.sourceCheckerProvider = sourceCheckerProvider;
    this.selectedLocationStorageProvider = selectedLocationStorageProvider;
  }

  public static MembersInjector<SelectLocationActivity> create(Provider<LocationEventTracker> locationEventTrackerProvider, Provider<LocationResolver> locationResolverProvider, Provider<SafeGoogleApiClient> safeGoogleApiClientProvider, Provider<SuggestionSourceChecker> sourceCheckerProvider, Provider<SelectedLocationStorage> selectedLocationStorageProvider) {
    return new SelectLocationActivity_MembersInjector(locationEventTrackerProvider, locationResolverProvider, safeGoogleApiClientProvider, sourceCheckerProvider, selectedLocationStorageProvider);
  }

  @Override
  public void injectMembers(SelectLocationActivity instance) {
    // Reusing the ChooseAddressActivity setters leaves one place that knows how these four fields
    // are assigned, so a change to them belongs there and not here.
    ChooseAddressActivity_MembersInjector.injectMLocationEventTracker(instance, locationEventTrackerProvider.get());
    ChooseAddressActivity_MembersInjector.injectMLocationResolver(instance, locationResolverProvider.get());
    ChooseAddressActivity_MembersInjector.injectMSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    ChooseAddressActivity_MembersInjector.injectMSourceChecker(instance, sourceCheckerProvider.get());
    // This runs last, so if an earlier provider throws, addressStorage stays unassigned while the
    // fields before it are already set.
    injectAddressStorage(instance, selectedLocationStorageProvider.get());
  }

  /**
   * Assigns addressStorage directly, so that field must be visible within this package.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.SelectLocationActivity.addressStorage")
  public static void injectAddressStorage(SelectLocationActivity instance, SelectedLocationStorage addressStorage) {
    instance.addressStorage = addressStorage;
  }
}
