/*
 * Fills the injected fields of a SelectLocationFragment from twenty-one providers passed in by
 * position through create or the constructor. Twenty of the fields are written through
 * ChooseAddressFragment_MembersInjector's static setters, so the same field-writing code serves
 * both fragments. Only parser is written by this class, through injectParser. Geolocator and
 * GooglePlaces arrive as DoubleCheck.lazy wrappers, so their providers are not called until the
 * fragment first asks for them; every other provider is called during injectMembers itself. The
 * providers are kept unchanged between calls, so one injector can inject many fragment instances.
 */
package com.renvalio.location.ui.autocomplete;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.dispatcher.AppSettingsDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.data.autocomplete.ChooseAddressAutocompleteAdapter;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.network.api.GooglePlaces;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;
import com.renvalio.location.ui.searchbox.LocationEventTracker;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.ui.Keyboard;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SelectLocationFragment_MembersInjector implements MembersInjector<SelectLocationFragment> {
  /**
   * Only this provider and googlePlacesProvider reach the fragment wrapped in DoubleCheck.lazy, so
   * building a Geolocator is put off until first use and then cached behind that wrapper.
   */
  private final Provider<Geolocator> geolocatorProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<GeolocatorResultParser> geolocatorResultParserProvider;

  /**
   * Wrapped lazily like geolocatorProvider; the wrapper is made inside injectMembers, not stored
   * here.
   */
  private final Provider<GooglePlaces> googlePlacesProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<Keyboard> keyboardProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<AppSettingsDispatcher> appSettingsDispatcherProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<LocationEventTracker> locationEventTrackerProvider;

  private final Provider<ValidationExpressionProvider> validationProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<ChooseAddressAutocompleteAdapter> adapterProvider;

  private final Provider<Dispatcher.Serp> serpDispatcherProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<SuggestionSourceChecker> sourceCheckerProvider;

  private final Provider<LocationInputConfiguration> locationInputConfigurationProvider;

  /**
   * The only provider whose value this class stores directly, through injectParser, rather than
   * through ChooseAddressFragment_MembersInjector.
   */
  private final Provider<GooglePlacesApiResultParser> parserProvider;

  /**
   * Stores each provider without calling it, so nothing is built until injectMembers runs. The
   * twenty-one parameter types all differ, so passing them in the wrong order fails to compile
   * rather than injecting the wrong object.
   */
  public SelectLocationFragment_MembersInjector(
      Provider<Geolocator> geolocatorProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<GeolocatorResultParser> geolocatorResultParserProvider,
      Provider<GooglePlaces> googlePlacesProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<AppSettingsDispatcher> appSettingsDispatcherProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<LocationEventTracker> locationEventTrackerProvider,
      Provider<ValidationExpressionProvider> validationProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<ChooseAddressAutocompleteAdapter> adapterProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<Environment> environmentProvider,
      Provider<SuggestionSourceChecker> sourceCheckerProvider,
      Provider<LocationInputConfiguration> locationInputConfigurationProvider,
      Provider<GooglePlacesApiResultParser> parserProvider) {
    this.geolocatorProvider = geolocatorProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.geolocatorResultParserProvider = geolocatorResultParserProvider;
    this.googlePlacesProvider = googlePlacesProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.keyboardProvider = keyboardProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.appSettingsDispatcherProvider = appSettingsDispatcherProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.locationEventTrackerProvider = locationEventTrackerProvider;
    this.validationProvider = validationProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.adapterProvider = adapterProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.environmentProvider = environmentProvider;
    this.sourceCheckerProvider = sourceCheckerProvider;
    this.locationInputConfigurationProvider = locationInputConfigurationProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static entry point that returns a new injector; it adds nothing over the constructor and takes
   * the providers in the same order.
   */
  public static MembersInjector<SelectLocationFragment> create(
      Provider<Geolocator> geolocatorProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<GeolocatorResultParser> geolocatorResultParserProvider,
      Provider<GooglePlaces> googlePlacesProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<AppSettingsDispatcher> appSettingsDispatcherProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<LocationEventTracker> locationEventTrackerProvider,
      Provider<ValidationExpressionProvider> validationProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<ChooseAddressAutocompleteAdapter> adapterProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<Environment> environmentProvider,
      Provider<SuggestionSourceChecker> sourceCheckerProvider,
      Provider<LocationInputConfiguration> locationInputConfigurationProvider,
      Provider<GooglePlacesApiResultParser> parserProvider) {
    return new SelectLocationFragment_MembersInjector(
        geolocatorProvider,
        recentSearchManagerProvider,
        dynamicConfigProvider,
        geolocatorResultParserProvider,
        googlePlacesProvider,
        locationResolverProvider,
        keyboardProvider,
        connectivityCheckerProvider,
        appSettingsDispatcherProvider,
        eventLoggerProvider,
        locationEventTrackerProvider,
        validationProvider,
        compositeSubscriptionProvider,
        networkConfigurationProvider,
        adapterProvider,
        serpDispatcherProvider,
        countryCodeProvider,
        environmentProvider,
        sourceCheckerProvider,
        locationInputConfigurationProvider,
        parserProvider);
  }

  /**
   * Writes the fields in a fixed order, one setter per field, and asks each non-lazy provider for
   * a value right away. Whether get() hands back a fresh object or a shared one depends on how
   * that provider was bound, not on this class. If a provider throws, the sequence stops partway:
   * the earlier fields are set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(SelectLocationFragment instance) {
    // Passes a Lazy instead of a Geolocator, so the fragment field holds a wrapper whose get()
    // calls geolocatorProvider at most once and returns the same object afterwards.
    ChooseAddressFragment_MembersInjector.injectMGeolocator(
        instance, DoubleCheck.lazy(geolocatorProvider));
    // From here on, except for the GooglePlaces line below, each line calls get() eagerly, so
    // these dependencies exist as soon as injection finishes.
    ChooseAddressFragment_MembersInjector.injectMRecentSearchManager(
        instance, recentSearchManagerProvider.get());
    ChooseAddressFragment_MembersInjector.injectMDynamicConfig(
        instance, dynamicConfigProvider.get());
    ChooseAddressFragment_MembersInjector.injectMGeolocatorResultParser(
        instance, geolocatorResultParserProvider.get());
    // Lazy like the Geolocator above, so GooglePlaces is only built if the fragment actually reads
    // it.
    ChooseAddressFragment_MembersInjector.injectMGooglePlaces(
        instance, DoubleCheck.lazy(googlePlacesProvider));
    ChooseAddressFragment_MembersInjector.injectMLocationResolver(
        instance, locationResolverProvider.get());
    ChooseAddressFragment_MembersInjector.injectMKeyboard(instance, keyboardProvider.get());
    ChooseAddressFragment_MembersInjector.injectMConnectivityChecker(
        instance, connectivityCheckerProvider.get());
    ChooseAddressFragment_MembersInjector.injectMAppSettingsDispatcher(
        instance, appSettingsDispatcherProvider.get());
    ChooseAddressFragment_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    ChooseAddressFragment_MembersInjector.injectMLocationEventTracker(
        instance, locationEventTrackerProvider.get());
    ChooseAddressFragment_MembersInjector.injectMValidationExpressionProvider(
        instance, validationProvider.get());
    ChooseAddressFragment_MembersInjector.injectMCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
    ChooseAddressFragment_MembersInjector.injectMNetworkConfiguration(
        instance, networkConfigurationProvider.get());
    ChooseAddressFragment_MembersInjector.injectMAdapter(instance, adapterProvider.get());
    ChooseAddressFragment_MembersInjector.injectMSerpDispatcher(
        instance, serpDispatcherProvider.get());
    ChooseAddressFragment_MembersInjector.injectMCountryCode(instance, countryCodeProvider.get());
    ChooseAddressFragment_MembersInjector.injectMEnvironment(instance, environmentProvider.get());
    ChooseAddressFragment_MembersInjector.injectMSourceChecker(
        instance, sourceCheckerProvider.get());
    ChooseAddressFragment_MembersInjector.injectMLocationInputConfiguration(
        instance, locationInputConfigurationProvider.get());
    // Written last and through this class's own setter, because the annotated field is
    // SelectLocationFragment.parser, not one set by ChooseAddressFragment_MembersInjector.
    injectParser(instance, parserProvider.get());
  }

  /**
   * The annotation records which field this setter writes. The method is public and static so it
   * can be called on any SelectLocationFragment without building an injector.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.SelectLocationFragment.parser")
  public static void injectParser(SelectLocationFragment instance, GooglePlacesApiResultParser parser) {
    // Plain assignment: a null parser is stored as it is, with no check here.
    instance.parser = parser;
  }
}
