/*
 * Fills the dependency fields of a ChooseAddressFragment from twenty Dagger providers. The
 * constructor, or the equivalent static create, only stores the providers, so nothing is fetched
 * until injectMembers runs. injectMembers then passes each dependency to a static setter that
 * assigns one package-visible field of the fragment, and those setters can also be called on their
 * own. Geolocator and GooglePlaces are handed over as Lazy wrappers and are not built during
 * injection. The other eighteen are taken from their providers right away, in the order written.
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

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChooseAddressFragment_MembersInjector implements MembersInjector<ChooseAddressFragment> {
  /**
   * Held as a Provider rather than an instance so that injectMembers can wrap it in a Lazy; no
   * Geolocator is created until the fragment first calls get on that Lazy.
   */
  private final Provider<Geolocator> geolocatorProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<GeolocatorResultParser> geolocatorResultParserProvider;

  /**
   * Like geolocatorProvider, this is wrapped lazily at injection, so no GooglePlaces instance
   * exists until the fragment asks for one.
   */
  private final Provider<GooglePlaces> googlePlacesProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<Keyboard> keyboardProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<AppSettingsDispatcher> appSettingsDispatcherProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<LocationEventTracker> locationEventTrackerProvider;

  private final Provider<ValidationExpressionProvider> validationExpressionProvider;

  /**
   * Whether each injection gets a fresh CompositeSubscription or a shared one depends on how this
   * provider is bound; the fragment keeps whatever get returns.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<ChooseAddressAutocompleteAdapter> adapterProvider;

  private final Provider<Dispatcher.Serp> serpDispatcherProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<SuggestionSourceChecker> sourceCheckerProvider;

  private final Provider<LocationInputConfiguration> locationInputConfigurationProvider;

  /**
   * Only stores the providers and calls none of them, so building an injector creates no
   * dependencies.
   */
  public ChooseAddressFragment_MembersInjector(Provider<Geolocator> geolocatorProvider, Provider<RecentSearchManager> recentSearchManagerProvider, Provider<DynamicConfig> dynamicConfigProvider, Provider<GeolocatorResultParser> geolocatorResultParserProvider, Provider<GooglePlaces> googlePlacesProvider, Provider<LocationResolver> locationResolverProvider, Provider<Keyboard> keyboardProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<AppSettingsDispatcher> appSettingsDispatcherProvider, Provider<EventLogger> eventLoggerProvider, Provider<LocationEventTracker> locationEventTrackerProvider, Provider<ValidationExpressionProvider> validationExpressionProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<ChooseAddressAutocompleteAdapter> adapterProvider, Provider<Dispatcher.Serp> serpDispatcherProvider, Provider<CountryCode> countryCodeProvider, Provider<Environment> environmentProvider, Provider<SuggestionSourceChecker> sourceCheckerProvider, Provider<LocationInputConfiguration> locationInputConfigurationProvider) {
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
    this.validationExpressionProvider = validationExpressionProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.adapterProvider = adapterProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.environmentProvider = environmentProvider;
    this.sourceCheckerProvider = sourceCheckerProvider;
    this.locationInputConfigurationProvider = locationInputConfigurationProvider;
  }

  /**
   * Does exactly what the constructor does, but returns the MembersInjector interface so callers
   * need not depend on this concrete type.
   */
  public static MembersInjector<ChooseAddressFragment> create(Provider<Geolocator> geolocatorProvider, Provider<RecentSearchManager> recentSearchManagerProvider, Provider<DynamicConfig> dynamicConfigProvider, Provider<GeolocatorResultParser> geolocatorResultParserProvider, Provider<GooglePlaces> googlePlacesProvider, Provider<LocationResolver> locationResolverProvider, Provider<Keyboard> keyboardProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<AppSettingsDispatcher> appSettingsDispatcherProvider, Provider<EventLogger> eventLoggerProvider, Provider<LocationEventTracker> locationEventTrackerProvider, Provider<ValidationExpressionProvider> validationExpressionProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<ChooseAddressAutocompleteAdapter> adapterProvider, Provider<Dispatcher.Serp> serpDispatcherProvider, Provider<CountryCode> countryCodeProvider, Provider<Environment> environmentProvider, Provider<SuggestionSourceChecker> sourceCheckerProvider, Provider<LocationInputConfiguration> locationInputConfigurationProvider) {
    return new ChooseAddressFragment_MembersInjector(geolocatorProvider, recentSearchManagerProvider, dynamicConfigProvider, geolocatorResultParserProvider, googlePlacesProvider, locationResolverProvider, keyboardProvider, connectivityCheckerProvider, appSettingsDispatcherProvider, eventLoggerProvider, locationEventTrackerProvider, validationExpressionProvider, compositeSubscriptionProvider, networkConfigurationProvider, adapterProvider, serpDispatcherProvider, countryCodeProvider, environmentProvider, sourceCheckerProvider, locationInputConfigurationProvider);
  }

  /**
   * Performs one full injection of the given fragment. Each call makes new Lazy wrappers and calls
   * get on the eighteen eager providers again, so injecting the same fragment twice replaces every
   * field with values from fresh provider calls. If any provider throws, the setters after it are
   * skipped and the fragment keeps only the fields set before the failure.
   */
  @Override
  public void injectMembers(ChooseAddressFragment instance) {
    // DoubleCheck.lazy wraps the provider so that the first get on the Lazy calls the provider
    // once, and later gets return that same Geolocator even across threads.
    injectMGeolocator(instance, DoubleCheck.lazy(geolocatorProvider));
    // From here on each get is called at once, in this listed order, which is also the order in
    // which any side effects of the providers happen.
    injectMRecentSearchManager(instance, recentSearchManagerProvider.get());
    injectMDynamicConfig(instance, dynamicConfigProvider.get());
    injectMGeolocatorResultParser(instance, geolocatorResultParserProvider.get());
    // GooglePlaces is deferred in the same way as the Geolocator, so if the fragment never needs
    // it, it is never created.
    injectMGooglePlaces(instance, DoubleCheck.lazy(googlePlacesProvider));
    injectMLocationResolver(instance, locationResolverProvider.get());
    injectMKeyboard(instance, keyboardProvider.get());
    injectMConnectivityChecker(instance, connectivityCheckerProvider.get());
    injectMAppSettingsDispatcher(instance, appSettingsDispatcherProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
    injectMLocationEventTracker(instance, locationEventTrackerProvider.get());
    injectMValidationExpressionProvider(instance, validationExpressionProvider.get());
    injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    injectMNetworkConfiguration(instance, networkConfigurationProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMSerpDispatcher(instance, serpDispatcherProvider.get());
    injectMCountryCode(instance, countryCodeProvider.get());
    injectMEnvironment(instance, environmentProvider.get());
    injectMSourceChecker(instance, sourceCheckerProvider.get());
    injectMLocationInputConfiguration(instance, locationInputConfigurationProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the target field must be non-private and in
   * this package. The annotation string only records a field signature; the field that is actually
   * written is the one on the assignment line, here geolocator.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mGeolocator")
  public static void injectMGeolocator(ChooseAddressFragment instance,
      Lazy<Geolocator> mGeolocator) {
    instance.geolocator = mGeolocator;
  }

  /**
   * Unlike the Geolocator, the RecentSearchManager arrives as a ready instance that is created
   * during injectMembers.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mRecentSearchManager")
  public static void injectMRecentSearchManager(
      ChooseAddressFragment instance, RecentSearchManager mRecentSearchManager) {
    instance.recentSearchManager = mRecentSearchManager;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mDynamicConfig")
  public static void injectMDynamicConfig(ChooseAddressFragment instance,
      DynamicConfig mDynamicConfig) {
    instance.dynamicConfig = mDynamicConfig;
  }

  /**
   * The fragment's resultParser field holds the same parser type that GoogleApiCallback takes in
   * its constructor to turn a geocoder Result into a SearchAddress.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mGeolocatorResultParser")
  public static void injectMGeolocatorResultParser(
      ChooseAddressFragment instance, GeolocatorResultParser mGeolocatorResultParser) {
    instance.resultParser = mGeolocatorResultParser;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mGooglePlaces")
  public static void injectMGooglePlaces(ChooseAddressFragment instance,
      Lazy<GooglePlaces> mGooglePlaces) {
    instance.googlePlaces = mGooglePlaces;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mLocationResolver")
  public static void injectMLocationResolver(
      ChooseAddressFragment instance, LocationResolver mLocationResolver) {
    instance.locationResolver = mLocationResolver;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mKeyboard")
  public static void injectMKeyboard(ChooseAddressFragment instance,
      Keyboard mKeyboard) {
    instance.keyboard = mKeyboard;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mConnectivityChecker")
  public static void injectMConnectivityChecker(
      ChooseAddressFragment instance, ConnectivityChecker mConnectivityChecker) {
    instance.connectivityChecker = mConnectivityChecker;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mAppSettingsDispatcher")
  public static void injectMAppSettingsDispatcher(
      ChooseAddressFragment instance, AppSettingsDispatcher mAppSettingsDispatcher) {
    instance.appSettingsDispatcher = mAppSettingsDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mEventLogger")
  public static void injectMEventLogger(ChooseAddressFragment instance,
      EventLogger mEventLogger) {
    instance.eventLogger = mEventLogger;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mLocationEventTracker")
  public static void injectMLocationEventTracker(
      ChooseAddressFragment instance, LocationEventTracker mLocationEventTracker) {
    instance.locationEventTracker = mLocationEventTracker;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mValidationExpressionProvider")
  public static void injectMValidationExpressionProvider(
      ChooseAddressFragment instance, ValidationExpressionProvider mValidationExpressionProvider) {
    instance.validationExpressionProvider = mValidationExpressionProvider;
  }

  /**
   * Written to the field subscriptions, so renaming that fragment field means changing this
   * assignment.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mCompositeSubscription")
  public static void injectMCompositeSubscription(
      ChooseAddressFragment instance, CompositeSubscription mCompositeSubscription) {
    instance.subscriptions = mCompositeSubscription;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mNetworkConfiguration")
  public static void injectMNetworkConfiguration(
      ChooseAddressFragment instance, NetworkConfiguration mNetworkConfiguration) {
    instance.networkConfiguration = mNetworkConfiguration;
  }

  /**
   * Written to autocompleteAdapter, with one adapter taken from the provider per injection.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mAdapter")
  public static void injectMAdapter(ChooseAddressFragment instance,
      ChooseAddressAutocompleteAdapter mAdapter) {
    instance.autocompleteAdapter = mAdapter;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mSerpDispatcher")
  public static void injectMSerpDispatcher(
      ChooseAddressFragment instance, Dispatcher.Serp mSerpDispatcher) {
    instance.serpDispatcher = mSerpDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mCountryCode")
  public static void injectMCountryCode(ChooseAddressFragment instance,
      CountryCode mCountryCode) {
    instance.countryCode = mCountryCode;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mEnvironment")
  public static void injectMEnvironment(ChooseAddressFragment instance,
      Environment mEnvironment) {
    instance.environment = mEnvironment;
  }

  /**
   * Written to suggestionSourceChecker; SelectLocationActivity_MembersInjector injects the same
   * type into its activity through a different setter.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mSourceChecker")
  public static void injectMSourceChecker(
      ChooseAddressFragment instance, SuggestionSourceChecker mSourceChecker) {
    instance.suggestionSourceChecker = mSourceChecker;
  }

  /**
   * This is the last setter injectMembers runs, so once it returns all twenty fields have been
   * assigned.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.autocomplete.ChooseAddressFragment.mLocationInputConfiguration")
  public static void injectMLocationInputConfiguration(
      ChooseAddressFragment instance, LocationInputConfiguration mLocationInputConfiguration) {
    instance.locationInputConfiguration = mLocationInputConfiguration;
  }
}
