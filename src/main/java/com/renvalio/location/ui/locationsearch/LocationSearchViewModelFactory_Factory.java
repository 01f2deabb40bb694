/*
 * Builds LocationSearchViewModelFactory objects for Dagger from five providers. The constructor
 * and create only store the providers. Each get() asks every provider for a value and passes the
 * results to newInstance, which calls the LocationSearchViewModelFactory constructor directly.
 * newInstance can also be called without providers when the caller already holds the five
 * dependencies.
 */
package com.renvalio.location.ui.locationsearch;

import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.location.api.address.repository.VerifiedAddressApi;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler;
import com.renvalio.location.ui.searchbox.LocationEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchViewModelFactory_Factory implements Factory<LocationSearchViewModelFactory> {
  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  private final Provider<VerifiedAddressApi> verifiedAddressApiProvider;

  private final Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider;

  private final Provider<LocationEventTracker> eventTrackerProvider;

  public LocationSearchViewModelFactory_Factory(
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<VerifiedAddressApi> verifiedAddressApiProvider,
      Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider,
      Provider<LocationEventTracker> eventTrackerProvider) {
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.verifiedAddressApiProvider = verifiedAddressApiProvider;
    this.addressFeatureHandlerProvider = addressFeatureHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public LocationSearchViewModelFactory get() {
    // Provider values are taken in parameter order: recent searches, coroutine contexts, address
    // API, address feature handler, event tracker. A provider that throws stops the build before
    // the constructor runs, and the providers after it are not asked.
    return newInstance(recentSearchManagerProvider.get(), coroutineContextsProvider.get(), verifiedAddressApiProvider.get(), addressFeatureHandlerProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Asks no provider for a value; every lookup is deferred until get() is called.
   */
  public static LocationSearchViewModelFactory_Factory create(
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<VerifiedAddressApi> verifiedAddressApiProvider,
      Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider,
      Provider<LocationEventTracker> eventTrackerProvider) {
    return new LocationSearchViewModelFactory_Factory(recentSearchManagerProvider, coroutineContextsProvider, verifiedAddressApiProvider, addressFeatureHandlerProvider, eventTrackerProvider);
  }

  /**
   * Passes the already-built dependencies unchanged and in the same order to the constructor, with
   * no null check here.
   */
  public static LocationSearchViewModelFactory newInstance(RecentSearchManager recentSearchManager,
      CoroutineContexts coroutineContexts, VerifiedAddressApi verifiedAddressApi,
      LocationSearchAddressFeatureHandler addressFeatureHandler, LocationEventTracker eventTracker) {
    return new LocationSearchViewModelFactory(recentSearchManager, coroutineContexts, verifiedAddressApi, addressFeatureHandler, eventTracker);
  }
}
