/*
 * Produces LocationViewModelFactory objects for Dagger from nine providers. The constructor and
 * create only store the providers. get() asks each provider for a value and passes the nine
 * results to newInstance, which calls the LocationViewModelFactory constructor with them in the
 * same order. Several of these dependencies are also injected straight into LocationFragment by
 * its members injector, each through its own provider call: the address feature handler, the input
 * configuration, the suggestion source checker and the location selection feature.
 */
package com.renvalio.location.ui.searchbox;

import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.location.LocationOps;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModelFactory_Factory implements Factory<LocationViewModelFactory> {
  /**
   * Providers are stored in constructor-parameter order, which is also the order get() reads them
   * and newInstance forwards them. The wiring is correct only while these three lists stay
   * aligned.
   */
  private final Provider<LocationResolver> resolverProvider;

  private final Provider<LocationOps> opsProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider;

  private final Provider<LocationSelectionFeature> locationSelectionFeatureProvider;

  private final Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider;

  private final Provider<LocationEventTracker> eventTrackerProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  private final Provider<LocationInputConfiguration> inputConfigProvider;

  public LocationViewModelFactory_Factory(Provider<LocationResolver> resolverProvider,
      Provider<LocationOps> opsProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider,
      Provider<LocationSelectionFeature> locationSelectionFeatureProvider,
      Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider,
      Provider<LocationEventTracker> eventTrackerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<LocationInputConfiguration> inputConfigProvider) {
    this.resolverProvider = resolverProvider;
    this.opsProvider = opsProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.suggestionSourceCheckerProvider = suggestionSourceCheckerProvider;
    this.locationSelectionFeatureProvider = locationSelectionFeatureProvider;
    this.addressFeatureHandlerProvider = addressFeatureHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.inputConfigProvider = inputConfigProvider;
  }

  @Override
  public LocationViewModelFactory get() {
    // Each get() asks every provider once, from left to right. Unscoped providers build new
    // dependencies for every factory, while scoped ones return a shared instance. If one provider
    // throws, no factory is built and the providers after it are not asked.
    return newInstance(resolverProvider.get(), opsProvider.get(), recentSearchManagerProvider.get(), suggestionSourceCheckerProvider.get(), locationSelectionFeatureProvider.get(), addressFeatureHandlerProvider.get(), eventTrackerProvider.get(), coroutineContextsProvider.get(), inputConfigProvider.get());
  }

  /**
   * The static counterpart to the constructor; it also defers every provider lookup until get().
   */
  public static LocationViewModelFactory_Factory create(
      Provider<LocationResolver> resolverProvider, Provider<LocationOps> opsProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider,
      Provider<LocationSelectionFeature> locationSelectionFeatureProvider,
      Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider,
      Provider<LocationEventTracker> eventTrackerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<LocationInputConfiguration> inputConfigProvider) {
    return new LocationViewModelFactory_Factory(resolverProvider, opsProvider, recentSearchManagerProvider, suggestionSourceCheckerProvider, locationSelectionFeatureProvider, addressFeatureHandlerProvider, eventTrackerProvider, coroutineContextsProvider, inputConfigProvider);
  }

  /**
   * Can be called without any providers, for example to build the factory directly with test
   * doubles. Arguments pass through unchanged, with no null checks.
   */
  public static LocationViewModelFactory newInstance(LocationResolver resolver, LocationOps ops,
      RecentSearchManager recentSearchManager,
      SuggestionSourceChecker suggestionSourceChecker,
      LocationSelectionFeature locationSelectionFeature,
      LocationSearchAddressFeatureHandler addressFeatureHandler, LocationEventTracker eventTracker,
      CoroutineContexts coroutineContexts, LocationInputConfiguration inputConfig) {
    return new LocationViewModelFactory(resolver, ops, recentSearchManager, suggestionSourceChecker, locationSelectionFeature, addressFeatureHandler, eventTracker, coroutineContexts, inputConfig);
  }
}
