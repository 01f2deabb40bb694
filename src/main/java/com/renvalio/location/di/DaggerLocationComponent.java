/*
 * Builds the location feature's object graph for one activity, and optionally one fragment, using
 * shared services from an AppComponent, and fills the fields of the location screens handed to its
 * inject methods. The builder enforces four required inputs, and the constructor then runs
 * initialize once. initialize builds a chain of providers: a network client feeds Retrofit,
 * Retrofit feeds the geolocation and Google Places services, and those feed repositories, with the
 * autocomplete adapter/filter pair, a Google API client and the selected-location storage
 * alongside. The inject methods mix scoped providers, which hand out one shared instance per
 * component, with private create and provide helpers that build a fresh object on every call.
 * Every value read from AppComponent is null-checked at the moment it is read.
 */
package com.renvalio.location.di;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Filter;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.autogeolocate.LocateMeDialogFragment;
import com.renvalio.autogeolocate.LocateMeDialogFragment_MembersInjector;
import com.renvalio.autogeolocate.LocateMeDialogTracker;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.AppSettingsDispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature;
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature_Factory;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.location.LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory;
import com.renvalio.location.LocationFinder;
import com.renvalio.location.LocationOps;
import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.location.ValidationExpressionProvider_Factory;
import com.renvalio.location.api.address.client.LoqateAddressApi;
import com.renvalio.location.api.address.repository.VerifiedAddressApi;
import com.renvalio.location.api.address.service.LoqateAddressService;
import com.renvalio.location.api.autocomplete.cache.DiskCache;
import com.renvalio.location.api.autocomplete.network.GooglePlacesSession;
import com.renvalio.location.api.di.LocationApiModule_ProvideDiskCache$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvideGooglePlacesSession$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGooglePlacesRepository$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGooglePlacesService$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGooglePlacesServiceClient$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGson$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesLoqateAddressApi$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesLoqateAddressApiMapper$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesLoqateAddressService$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesRetrofit$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiOverridableModule_ProvidesVerifiedAddressApiFactory;
import com.renvalio.location.api.geo.client.GeolocationServiceClient;
import com.renvalio.location.api.geo.repository.GeolocationRepository;
import com.renvalio.location.api.geo.service.GeolocationService;
import com.renvalio.location.api.places.client.GooglePlacesServiceClient;
import com.renvalio.location.api.places.repository.GooglePlacesRepository;
import com.renvalio.location.api.places.service.GooglePlacesService;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.data.autocomplete.ChooseAddressAutocompleteAdapter;
import com.renvalio.location.data.autocomplete.SuggestionSource;
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler;
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler_Factory;
import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.geo.DefaultLocationPermissionTool_Factory;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.network.api.GooglePlaces;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity;
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity_MembersInjector;
import com.renvalio.location.ui.autocomplete.ChooseAddressFragment;
import com.renvalio.location.ui.autocomplete.ChooseAddressFragment_MembersInjector;
import com.renvalio.location.ui.autocomplete.GooglePlacesApiResultParser;
import com.renvalio.location.ui.autocomplete.LocationRefinementFragment;
import com.renvalio.location.ui.autocomplete.LocationRefinementFragment_MembersInjector;
import com.renvalio.location.ui.autocomplete.SelectLocationActivity;
import com.renvalio.location.ui.autocomplete.SelectLocationActivity_MembersInjector;
import com.renvalio.location.ui.autocomplete.SelectLocationFragment;
import com.renvalio.location.ui.autocomplete.SelectLocationFragment_MembersInjector;
import com.renvalio.location.ui.autocomplete.SelectedLocationStorage;
import com.renvalio.location.ui.autocomplete.SelectedLocationStorage_Factory;
import com.renvalio.location.ui.dialogs.StreetNumberDialogFragment;
import com.renvalio.location.ui.dialogs.StreetNumberDialogFragment_MembersInjector;
import com.renvalio.location.ui.locationsearch.LocationSearchActivity;
import com.renvalio.location.ui.locationsearch.LocationSearchSuggestionsFragment;
import com.renvalio.location.ui.locationsearch.LocationSearchSuggestionsFragment_MembersInjector;
import com.renvalio.location.ui.locationsearch.LocationSearchViewModelFactory;
import com.renvalio.location.ui.searchbox.LocationEventTracker;
import com.renvalio.location.ui.searchbox.LocationFragment;
import com.renvalio.location.ui.searchbox.LocationFragment_MembersInjector;
import com.renvalio.location.ui.searchbox.LocationViewModelFactory;
import com.renvalio.location.util.ProductionSuggestionSourceChecker;
import com.renvalio.location.util.ProductionSuggestionSourceChecker_Factory;
import com.renvalio.location.validation.LocationSearchAddressValidator;
import com.renvalio.location.validation.LocationValidator;
import com.renvalio.location.widget.input.configuration.ConfigurationFactory;
import com.renvalio.location.widget.input.configuration.ConfigurationFactory_Factory;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;
import com.renvalio.utilities.api.google.GoogleApiBundle;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.compatibility.PermissionUtil;
import com.renvalio.utilities.system.SystemPromptLauncher;
import com.renvalio.utilities.ui.Keyboard;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Keeps one provider field per binding. Every non-final field is assigned only inside initialize,
 * which runs once from the constructor, so each field points at a fixed provider for the
 * component's whole life.
 */
public final class DaggerLocationComponent implements LocationComponent {
    /**
     * Reads the preferences from the app component on every get, without caching; it feeds only
     * the permission-tool provider.
     */
    private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

    /**
     * Unscoped, so each get asks the module for a new launcher built from the optional
     * component-for value, the activity and the optional fragment. The location resolver and the
     * safe Google API client take it as an input.
     */
    private Provider<SystemPromptLauncher> provideSystemPromptLauncherProvider;

    /**
     * Unscoped: each get builds a new tool from a new PermissionUtil and the app preferences.
     * injectLocationFragment does not read it; it calls createDefaultLocationPermissionTool
     * instead.
     */
    private Provider<DefaultLocationPermissionTool> defaultLocationPermissionToolProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the resolver and every later get returns
     * that same object. ChooseAddressFragment, SelectLocationFragment, LocateMeDialogFragment,
     * both activities and LocationViewModelFactory therefore share one resolver per component.
     */
    private Provider<LocationResolver> provideGeoResolverProvider;

    /**
     * Unscoped callback built from the activity module and the activity; the filter receives it as
     * a provider.
     */
    private Provider<ChooseAddressAutocompleteAdapter.Callback> provideAutocompleteAdapterCallbackProvider;

    /**
     * Reads the country code from the app component on each get. The suggestion source, validation
     * expressions, source checker, validator and input configuration all consume it.
     */
    private Provider<CountryCode> countryCodeProvider;

    /**
     * Scoped, so one suggestion source is built on first use and reused by the filter for the
     * component's lifetime.
     */
    private Provider<SuggestionSource> provideGooglePlacesSuggestionSourceProvider;

    /**
     * Always returns the manager passed to the builder, never a copy or a new instance.
     */
    private Provider<RecentSearchManager> recentSearchManagerProvider;

    /**
     * Unscoped factory provider. The fragment injectors do not go through it; they call
     * createValidationExpressionProvider, which builds the same type directly from the country
     * code.
     */
    private Provider<ValidationExpressionProvider> validationExpressionProvider;

    /**
     * Supplies the app component's LocationSelectionFeature on each get and feeds both the
     * suggestion-source checker and the postcode validator.
     */
    private Provider<LocationSelectionFeature> geobedSuggestionFeatureProvider;

    /**
     * Unscoped; each get builds a checker from dynamic config, country code and the location
     * selection feature.
     */
    private Provider<ProductionSuggestionSourceChecker> productionSuggestionSourceCheckerProvider;

    /**
     * Built with createNullable, so get returns null when the builder received no fragment.
     */
    private Provider<Fragment> fragmentProvider;

    /**
     * Always yields the builder's activity, which the builder has already checked for null.
     */
    private Provider<Activity> activityProvider;

    /**
     * Reads the app component's ExperimentManager on each get.
     */
    private Provider<ExperimentManager> providesBuildMetaManagerProvider;

    /**
     * Reads the app component's FeatureFlagManager on each get.
     */
    private Provider<FeatureFlagManager> providesBuildManagerProvider;

    /**
     * Unscoped; each get combines the experiment and feature-flag providers into a new feature
     * object.
     */
    private Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider;

    /**
     * Reads the app component's EventLogger on each get and feeds both validators.
     */
    private Provider<EventLogger> provideEventLoggerProvider;

    /**
     * Unscoped; each get builds a LocationValidator from country code, event logger, recent
     * searches and the selection feature.
     */
    private Provider<LocationValidator> providesLocationPostcodeValidationProvider;

    /**
     * Unscoped; each get builds an address validator from the event logger and recent searches.
     */
    private Provider<LocationSearchAddressValidator> providesLocationSearchAddressValidationProvider;

    /**
     * Unscoped handler provider. Because the configuration factory built from it is scoped, it is
     * read only once, when that factory is first built.
     */
    private Provider<LocationSearchAddressFeatureHandler> locationSearchAddressFeatureHandlerProvider;

    /**
     * Scoped: the first get builds the configuration factory and caches it.
     * provideLocationInputConfiguration calls get on this field, so every input configuration in
     * this component is built from that one factory.
     */
    private Provider<ConfigurationFactory> configurationFactoryProvider;

    /**
     * Unscoped; each get builds a fresh input configuration from the shared configuration factory
     * and the country code. It is passed only to the filter factory.
     */
    private Provider<LocationInputConfiguration> providesLocationInputConfigurationProvider;

    /**
     * Fixed to the builder's Resources, which build requires to be non-null.
     */
    private Provider<Resources> resourcesProvider;

    /**
     * Nullable, like the fragment provider, because the builder does not require a component-for
     * value.
     */
    private Provider<ComponentFor> componentForProvider;

    /**
     * Scoped filter. Creating it pulls in the adapter provider, callback, resources, suggestion
     * source, recent searches, validation expressions, source checker and input configuration.
     */
    private Provider<Filter> provideChooseAddressFilterProvider;

    /**
     * A DelegateFactory that is first created empty and later pointed at a scoped adapter
     * provider, so the filter can be built while holding this provider before the adapter exists.
     */
    private Provider<ChooseAddressAutocompleteAdapter> provideChooseAddressAutocompleteAdapterProvider;

    /**
     * Collects the two Google API bundles into one set; it is read when the scoped client builder
     * is first created.
     */
    private Provider<Set<GoogleApiBundle>> setOfGoogleApiBundleProvider;

    /**
     * Scoped, so the GoogleApiClient builder is made once, from the activity and the bundle set,
     * and then reused.
     */
    private Provider<GoogleApiClient.Builder> provideGoogleApiClientBuilderProvider;

    /**
     * Scoped safe client built from the activity, the shared client builder and the prompt
     * launcher.
     */
    private Provider<SafeGoogleApiClient> provideSafeGoogleApiClientProvider;

    /**
     * Scoped, so one storage object per component is handed to every SelectLocationActivity
     * injected here.
     */
    private Provider<SelectedLocationStorage> selectedLocationStorageProvider;

    /**
     * Reads the app component's base OkHttp client on every get. Only the scoped location client
     * below reads it, and that happens once.
     */
    private Provider<OkHttpClient> baseBaseOkHttpClientProvider;

    /**
     * Scoped: the first get derives the location API client from the base client and caches it.
     * Every Retrofit in this component, built either by the provider chain or by createRetrofit,
     * gets this same client.
     */
    private Provider<OkHttpClient> provideLocationApiOkHttpClientProvider;

    /**
     * Reads the app component's network configuration on each get; Retrofit construction uses it.
     */
    private Provider<NetworkConfiguration> networkConfigurationProvider;

    /**
     * Unscoped, so each get builds a new Retrofit from the shared client, the network
     * configuration and a Gson from the module's own factory.
     */
    private Provider<Retrofit> providesRetrofitProvider;

    /**
     * Unscoped; each get builds a new Retrofit and creates the geolocation service from it.
     */
    private Provider<GeolocationService> providesGeolocationServiceProvider;

    /**
     * Reads the app component's DynamicConfig on each get; the service clients, suggestion source
     * and source checker use it.
     */
    private Provider<DynamicConfig> dynamicConfigProvider;

    /**
     * Unscoped client combining a new geolocation service with dynamic config.
     */
    private Provider<GeolocationServiceClient> providesGeolocationServiceClientProvider;

    /**
     * Unscoped repository built over a new service client on each get.
     */
    private Provider<GeolocationRepository> providesGeolocationRepositoryProvider;

    /**
     * Unscoped end of the geolocation chain. Fragments receive it wrapped in DoubleCheck.lazy, so
     * each fragment builds its own geolocator on first use.
     */
    private Provider<Geolocator> providesGeolocatorProvider;

    /**
     * Unscoped; each get builds a new Retrofit and creates the Places service from it.
     */
    private Provider<GooglePlacesService> providesGooglePlacesServiceProvider;

    /**
     * Reads the app component's SharedPreferences on each get; the disk cache is its only consumer
     * here.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Reads the app component's Gson. This is a different source from the Gson that the Retrofit
     * providers obtain from the module's static factory.
     */
    private Provider<Gson> gsonProvider;

    /**
     * Unscoped disk cache built from shared preferences and the app component's Gson.
     */
    private Provider<DiskCache> provideDiskCacheProvider;

    /**
     * Unscoped Places session built over a new disk cache on each get.
     */
    private Provider<GooglePlacesSession> provideGooglePlacesSessionProvider;

    /**
     * Unscoped Places client combining the service, dynamic config and a session.
     */
    private Provider<GooglePlacesServiceClient> providesGooglePlacesServiceClientProvider;

    /**
     * Unscoped repository over a new Places client on each get.
     */
    private Provider<GooglePlacesRepository> providesGooglePlacesRepositoryProvider;

    /**
     * Unscoped GooglePlaces; the suggestion source and the lazy fields of the address fragments
     * use it.
     */
    private Provider<GooglePlaces> providesGooglePlacesProvider;

    /**
     * Unscoped PermissionUtil provider that receives the three context providers themselves, so a
     * null fragment or component-for value reaches the module unchanged.
     */
    private Provider<PermissionUtil> providesPermissionUtilProvider;

    /**
     * Kept as a plain field because the create and provide helpers pass it directly instead of
     * going through recentSearchManagerProvider.
     */
    private final RecentSearchManager recentSearchManager;

    /**
     * Source of every shared service. The helpers call its getters again on each use and
     * null-check every result.
     */
    private final AppComponent appComponent;

    /**
     * Used directly by provideLocationFinder and provideKeyboard; build has already checked it for
     * null.
     */
    private final Activity activity;

    /**
     * May be null because the builder does not require it; createPermissionUtil and
     * createSystemPromptLauncher pass it through unchanged.
     */
    private final ComponentFor componentFor;

    /**
     * Reached only from Builder.build, which has already rejected a null app component, activity,
     * resources or recent-search manager; fragment and component-for may still be null.
     */
    private DaggerLocationComponent(LocationOverridableModule locationOverridableModuleParam,
            ChooseAddressActivityModule chooseAddressActivityModuleParam, AppComponent appComponentParam,
            Resources resourcesParam, RecentSearchManager recentSearchManagerParam, Activity activityParam,
            Fragment fragmentParam, ComponentFor componentForParam) {
        // The four fields are stored for the direct helper methods; initialize works from its
        // parameters and does not read them.
        this.recentSearchManager = recentSearchManagerParam;
        this.appComponent = appComponentParam;
        this.activity = activityParam;
        this.componentFor = componentForParam;
        // All provider fields are assigned here, before any inject or geoLocator call can read
        // them.
        initialize(locationOverridableModuleParam, chooseAddressActivityModuleParam, appComponentParam, resourcesParam,
                recentSearchManagerParam, activityParam, fragmentParam, componentForParam);
    }

    /**
     * Returns a new, empty builder each time; build must then be called on it before a component
     * exists.
     */
    public static LocationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Steps run in dependency order: each factory's create receives the provider fields assigned
     * before it, so moving an assignment below a step that uses it would hand that factory a null
     * provider. The one cycle, adapter and filter, is broken with a DelegateFactory. The
     * suppression covers the raw Provider casts used further down.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LocationOverridableModule locationOverridableModuleParam,
            final ChooseAddressActivityModule chooseAddressActivityModuleParam,
            final AppComponent appComponentParam, final Resources resourcesParam,
            final RecentSearchManager recentSearchManagerParam, final Activity activityParam,
            final Fragment fragmentParam, final ComponentFor componentForParam) {
        // Starts the network chain from the app component's base client.
        this.baseBaseOkHttpClientProvider = new com_renvalio_di_AppComponent_baseBaseOkHttpClient(appComponentParam);
        // DoubleCheck makes the derived client a per-component singleton, computed on first get;
        // the base client is read at that moment and not before.
        this.provideLocationApiOkHttpClientProvider = DoubleCheck.provider(
                LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory.create(baseBaseOkHttpClientProvider));
        this.networkConfigurationProvider =
                new com_renvalio_di_AppComponent_networkConfiguration(appComponentParam);
        // The Gson here comes from the module's static factory, not from AppComponent, so Retrofit
        // parsing and the disk cache may be configured differently.
        this.providesRetrofitProvider =
                LocationApiModule_ProvidesRetrofit$location_api_releaseFactory
                        .create(provideLocationApiOkHttpClientProvider, networkConfigurationProvider,
                                LocationApiModule_ProvidesGson$location_api_releaseFactory.create());
        // Each get on this service provider triggers a get on the unscoped Retrofit provider, so a
        // new Retrofit is built each time.
        this.providesGeolocationServiceProvider = LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory
                .create(providesRetrofitProvider);
        this.dynamicConfigProvider =
                new com_renvalio_di_AppComponent_dynamicConfig(appComponentParam);
        this.providesGeolocationServiceClientProvider =
                LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory
                        .create(providesGeolocationServiceProvider, dynamicConfigProvider);
        this.providesGeolocationRepositoryProvider =
                LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory
                        .create(providesGeolocationServiceClientProvider);
        // Wraps the repository chain in the location module's Geolocator binding; the chain runs
        // service, then client, then repository, then geolocator.
        this.providesGeolocatorProvider =
                LocationModule_ProvidesGeolocatorFactory.create(providesGeolocationRepositoryProvider);
        this.providesGooglePlacesServiceProvider =
                LocationApiModule_ProvidesGooglePlacesService$location_api_releaseFactory
                        .create(providesRetrofitProvider);
        this.sharedPreferencesProvider =
                new com_renvalio_di_AppComponent_sharedPreferences(appComponentParam);
        this.gsonProvider = new com_renvalio_di_AppComponent_gson(appComponentParam);
        // The disk cache takes SharedPreferences and Gson, both read from the app component when
        // this provider's get runs.
        this.provideDiskCacheProvider = LocationApiModule_ProvideDiskCache$location_api_releaseFactory
                .create(sharedPreferencesProvider, gsonProvider);
        this.provideGooglePlacesSessionProvider =
                LocationApiModule_ProvideGooglePlacesSession$location_api_releaseFactory.create(
                        provideDiskCacheProvider);
        // The Places client needs the service, dynamic config and a session backed by the disk
        // cache, so a get here walks all three chains.
        this.providesGooglePlacesServiceClientProvider =
                LocationApiModule_ProvidesGooglePlacesServiceClient$location_api_releaseFactory
                        .create(providesGooglePlacesServiceProvider, dynamicConfigProvider,
                                provideGooglePlacesSessionProvider);
        this.providesGooglePlacesRepositoryProvider =
                LocationApiModule_ProvidesGooglePlacesRepository$location_api_releaseFactory
                        .create(providesGooglePlacesServiceClientProvider);
        this.providesGooglePlacesProvider =
                LocationModule_ProvidesGooglePlacesFactory.create(providesGooglePlacesRepositoryProvider);
        // InstanceFactory.create rejects null, which the builder's requirement check already
        // guarantees for the activity.
        this.activityProvider = InstanceFactory.create(activityParam);
        // createNullable accepts null, which matches the builder leaving component-for optional.
        this.componentForProvider = InstanceFactory.createNullable(componentForParam);
        // Also nullable: a component built for an activity alone has no fragment.
        this.fragmentProvider = InstanceFactory.createNullable(fragmentParam);
        // The permission util receives all three context providers, so the module decides which
        // context to use when a fragment or component-for value is null.
        this.providesPermissionUtilProvider =
                LocationModule_ProvidesPermissionUtilFactory.create(componentForProvider, activityProvider, fragmentProvider);
        this.renvaLioPreferencesProvider =
                new com_renvalio_di_AppComponent_renvaLioPreferences(appComponentParam);
        this.defaultLocationPermissionToolProvider =
                DefaultLocationPermissionTool_Factory.create(providesPermissionUtilProvider, renvaLioPreferencesProvider);
        this.provideSystemPromptLauncherProvider = LocationModule_ProvidesSystemPromptLauncherFactory
                .create(componentForProvider, activityProvider, fragmentProvider);
        // Scoped so one resolver per component is shared; the overridable module instance comes
        // from build and is a new instance for each component.
        this.provideGeoResolverProvider = DoubleCheck
                .provider(LocationOverridableModule_ProvidesLocationResolverFactory.create(locationOverridableModuleParam,
                        activityProvider, defaultLocationPermissionToolProvider, provideSystemPromptLauncherProvider));
        // The adapter and the filter depend on each other, so the adapter is bound after the filter exists.
        this.provideChooseAddressAutocompleteAdapterProvider = new DelegateFactory<>();
        // The callback is bound to the activity the component was built for.
        this.provideAutocompleteAdapterCallbackProvider = ChooseAddressActivityModule_ProvidesAutocompleteAdapterCallbackFactory
                .create(chooseAddressActivityModuleParam, activityProvider);
        this.resourcesProvider = InstanceFactory.create(resourcesParam);
        this.countryCodeProvider = new com_renvalio_di_AppComponent_countryCode(appComponentParam);
        // Scoped so the Places-backed suggestion source is built once per component and reused by
        // the filter.
        this.provideGooglePlacesSuggestionSourceProvider = DoubleCheck
                .provider(ChooseAddressActivityModule_ProvidesGooglePlacesSuggestionSourceFactory
                        .create(chooseAddressActivityModuleParam, resourcesProvider, countryCodeProvider,
                                dynamicConfigProvider, providesGooglePlacesProvider));
        // Wraps the builder's manager; this provider feeds the filter and both validators.
        this.recentSearchManagerProvider = InstanceFactory.create(recentSearchManagerParam);
        this.validationExpressionProvider = ValidationExpressionProvider_Factory.create(countryCodeProvider);
        this.geobedSuggestionFeatureProvider =
                new com_renvalio_di_AppComponent_locationSelectionFeature(appComponentParam);
        // This checker provider is later cast to a raw Provider when it is handed to the filter.
        this.productionSuggestionSourceCheckerProvider = ProductionSuggestionSourceChecker_Factory
                .create(dynamicConfigProvider, countryCodeProvider, geobedSuggestionFeatureProvider);
        this.providesBuildMetaManagerProvider = new com_renvalio_di_AppComponent_experimentManager(
                appComponentParam);
        this.providesBuildManagerProvider = new com_renvalio_di_AppComponent_featureFlagManager(appComponentParam);
        this.locationSearchAddressFeatureProvider = LocationSearchAddressFeature_Factory
                .create(providesBuildMetaManagerProvider, providesBuildManagerProvider);
        this.provideEventLoggerProvider = new com_renvalio_di_AppComponent_eventLogger(appComponentParam);
        // The postcode validator needs country, logging, recent searches and the selection
        // feature, all supplied lazily through providers.
        this.providesLocationPostcodeValidationProvider = LocationModule_ProvidesLocationValidatorFactory
                .create(countryCodeProvider, provideEventLoggerProvider, recentSearchManagerProvider,
                        geobedSuggestionFeatureProvider);
        this.providesLocationSearchAddressValidationProvider = LocationModule_ProvidesLocationSearchAddressValidationFactory
                .create(provideEventLoggerProvider, recentSearchManagerProvider);
        // Combines the feature flag check with both validators; only the scoped configuration
        // factory consumes this provider.
        this.locationSearchAddressFeatureHandlerProvider = LocationSearchAddressFeatureHandler_Factory
                .create(locationSearchAddressFeatureProvider, providesLocationPostcodeValidationProvider,
                        providesLocationSearchAddressValidationProvider);
        // Scoped so that all input configurations share one ConfigurationFactory.
        this.configurationFactoryProvider = DoubleCheck.provider(
                ConfigurationFactory_Factory.create(locationSearchAddressFeatureHandlerProvider));
        this.providesLocationInputConfigurationProvider = LocationModule_ProvidesLocationInputConfigurationFactory
                .create(configurationFactoryProvider, countryCodeProvider);
        // The filter receives the still-empty adapter DelegateFactory; it stays valid as long as
        // nothing calls get on it before the delegate is set. The raw casts drop the generic type
        // so the checker provider fits the factory's parameter.
        this.provideChooseAddressFilterProvider = DoubleCheck.provider(
                ChooseAddressActivityModule_ProvideChooseAddressFilterFactory.create(chooseAddressActivityModuleParam,
                        provideChooseAddressAutocompleteAdapterProvider,
                        provideAutocompleteAdapterCallbackProvider, resourcesProvider,
                        provideGooglePlacesSuggestionSourceProvider, recentSearchManagerProvider, validationExpressionProvider,
                        (Provider) productionSuggestionSourceCheckerProvider, providesLocationInputConfigurationProvider));
        // Completes the cycle. Calling get on the delegate before this line would throw
        // IllegalStateException, and setting a delegate a second time throws as well, so this must
        // run exactly once, after the filter provider exists.
        DelegateFactory.setDelegate(provideChooseAddressAutocompleteAdapterProvider, DoubleCheck.provider(
                ChooseAddressActivityModule_ProvideChooseAddressAutocompleteAdapterFactory
                        .create(chooseAddressActivityModuleParam, activityProvider, provideChooseAddressFilterProvider)));
        // builder(2, 0) presizes the set for two single-element providers and no collection
        // providers; each get builds a set holding the location bundle and the app index bundle.
        this.setOfGoogleApiBundleProvider =
                SetFactory.<GoogleApiBundle>builder(2, 0)
                        .addProvider(LocationModule_ProvidesLocationApiBundleFactory.create())
                        .addProvider(LocationModule_ProvidesAppIndexApiBundleFactory.create())
                        .build();
        // Scoped so the GoogleApiClient builder, and the set it reads, are created only once per
        // component.
        this.provideGoogleApiClientBuilderProvider = DoubleCheck
                .provider(LocationModule_ProvideGoogleApiClientBuilderFactory.create(activityProvider,
                        setOfGoogleApiBundleProvider));
        // Scoped safe client that reuses the single client builder; the dialog fragment and the
        // activities receive this same instance.
        this.provideSafeGoogleApiClientProvider =
                DoubleCheck.provider(LocationModule_ProvideSafeGoogleApiClientFactory.create(activityProvider,
                        provideGoogleApiClientBuilderProvider, provideSystemPromptLauncherProvider));
        // The raw cast passes the Activity provider where the storage factory expects a
        // differently typed provider; DoubleCheck keeps one storage per component.
        this.selectedLocationStorageProvider = DoubleCheck
                .provider(SelectedLocationStorage_Factory.create((Provider) activityProvider));
    }

    /**
     * Does not use providesGeolocatorProvider. Each call runs the whole direct chain, building a
     * new Retrofit, service, client and repository and then a new Geolocator; only the scoped
     * OkHttp client is shared between calls.
     */
    @Override
    public Geolocator geoLocator() {
        return LocationModule_ProvidesGeolocatorFactory.providesGeolocator(createGeolocationRepository());
    }

    @Override
    public void inject(StreetNumberDialogFragment streetNumberDialogParam) {
        injectStreetNumberDialogFragment(streetNumberDialogParam);
    }

    @Override
    public void inject(ChooseAddressFragment chooseAddressFragmentParam) {
        injectChooseAddressFragment(chooseAddressFragmentParam);
    }

    @Override
    public void inject(LocateMeDialogFragment locateMeDialogParam) {
        injectLocateMeDialogFragment(locateMeDialogParam);
    }

    @Override
    public void inject(ChooseAddressActivity chooseAddressActivityParam) {
        injectChooseAddressActivity(chooseAddressActivityParam);
    }

    @Override
    public void inject(LocationFragment locationFragmentParam) {
        injectLocationFragment(locationFragmentParam);
    }

    @Override
    public void inject(LocationSearchActivity locationSearchActivityParam) {}

    @Override
    public void inject(LocationSearchSuggestionsFragment locationSearchSuggestionsFragmentParam) {
        injectLocationSearchSuggestionsFragment(locationSearchSuggestionsFragmentParam);
    }

    @Override
    public void inject(SelectLocationActivity currentLocationActivityParam) {
        injectSelectLocationActivity(currentLocationActivityParam);
    }

    @Override
    public void inject(LocationRefinementFragment refinementFromSerpParam) {
        injectLocationRefinementFragment(refinementFromSerpParam);
    }

    @Override
    public void inject(SelectLocationFragment currentLocationFragmentParam) {
        injectSelectLocationFragment(currentLocationFragmentParam);
    }

    /**
     * Throws NullPointerException with the given message if the app component returns a null
     * logger, before the field is set.
     */
    @SuppressWarnings("unchecked")
    private StreetNumberDialogFragment injectStreetNumberDialogFragment(
            StreetNumberDialogFragment instance) {
        StreetNumberDialogFragment_MembersInjector.injectMEventLogger(instance,
                Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Members are set in a fixed sequence, and a null from any AppComponent getter throws
     * NullPointerException partway through, leaving the fragment partly filled. The dispatchers,
     * parser and subscription container are new objects on every call.
     */
    @SuppressWarnings("unchecked")
    private ChooseAddressFragment injectChooseAddressFragment(ChooseAddressFragment instance) {
        // DoubleCheck.lazy defers building the geolocator until the fragment first calls get and
        // then caches it inside that Lazy, so each injected fragment ends up with its own
        // instance.
        ChooseAddressFragment_MembersInjector.injectMGeolocator(instance,
                DoubleCheck.lazy(providesGeolocatorProvider));
        // The same manager instance passed to the builder is shared across all injected screens.
        ChooseAddressFragment_MembersInjector.injectMRecentSearchManager(instance, recentSearchManager);
        ChooseAddressFragment_MembersInjector.injectMDynamicConfig(instance,
                Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
        // A new parser is created for every injection; no provider is involved.
        ChooseAddressFragment_MembersInjector.injectMGeolocatorResultParser(instance,
                new GeolocatorResultParser());
        // Lazy like the geolocator, so the Places chain and its disk cache are built only on first
        // use.
        ChooseAddressFragment_MembersInjector.injectMGooglePlaces(instance,
                DoubleCheck.lazy(providesGooglePlacesProvider));
        // The scoped resolver, so this fragment shares it with every other screen of this
        // component.
        ChooseAddressFragment_MembersInjector.injectMLocationResolver(instance, provideGeoResolverProvider.get());
        // A new Keyboard each time, built from the component's activity rather than from the
        // fragment.
        ChooseAddressFragment_MembersInjector.injectMKeyboard(instance, provideKeyboard());
        ChooseAddressFragment_MembersInjector.injectMConnectivityChecker(instance,
                Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"));
        ChooseAddressFragment_MembersInjector.injectMAppSettingsDispatcher(instance,
                new AppSettingsDispatcher());
        ChooseAddressFragment_MembersInjector.injectMEventLogger(instance,
                Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
        // A new tracker wrapping the app component's logger is built per injection.
        ChooseAddressFragment_MembersInjector.injectMLocationEventTracker(instance,
                createLocationEventTracker());
        ChooseAddressFragment_MembersInjector.injectMValidationExpressionProvider(instance,
                createValidationExpressionProvider());
        // Each fragment receives its own subscription container.
        ChooseAddressFragment_MembersInjector.injectMCompositeSubscription(instance,
                new CompositeSubscription());
        ChooseAddressFragment_MembersInjector.injectMNetworkConfiguration(instance,
                Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
        // The first get here builds the scoped filter and then the adapter that holds it; later
        // injections receive that same adapter.
        ChooseAddressFragment_MembersInjector.injectMAdapter(instance,
                provideChooseAddressAutocompleteAdapterProvider.get());
        ChooseAddressFragment_MembersInjector.injectMSerpDispatcher(instance, new SerpDispatcher());
        ChooseAddressFragment_MembersInjector.injectMCountryCode(instance,
                Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
        ChooseAddressFragment_MembersInjector.injectMEnvironment(instance,
                Preconditions.checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method"));
        // A new checker is built directly, bypassing productionSuggestionSourceCheckerProvider.
        ChooseAddressFragment_MembersInjector.injectMSourceChecker(instance,
                createSuggestionSourceChecker());
        // Built through the scoped configuration factory, so it shares that factory with the
        // filter's configuration.
        ChooseAddressFragment_MembersInjector.injectMLocationInputConfiguration(instance,
                provideLocationInputConfiguration());
        return instance;
    }

    /**
     * The resolver and safe client are scoped, so this dialog shares them with the activity; the
     * tracker is new for each call.
     */
    @SuppressWarnings("unchecked")
    private LocateMeDialogFragment injectLocateMeDialogFragment(LocateMeDialogFragment instance) {
        LocateMeDialogFragment_MembersInjector.injectLocationResolver(instance,
                provideGeoResolverProvider.get());
        LocateMeDialogFragment_MembersInjector.injectSafeGoogleApiClient(instance,
                provideSafeGoogleApiClientProvider.get());
        LocateMeDialogFragment_MembersInjector.injectTracker(instance, createLocateMeDialogTracker());
        return instance;
    }

    /**
     * The resolver and safe client are the component's scoped instances, and the tracker and
     * checker are new objects.
     */
    @SuppressWarnings("unchecked")
    private ChooseAddressActivity injectChooseAddressActivity(ChooseAddressActivity instance) {
        ChooseAddressActivity_MembersInjector.injectMLocationEventTracker(instance,
                createLocationEventTracker());
        ChooseAddressActivity_MembersInjector.injectMLocationResolver(instance,
                provideGeoResolverProvider.get());
        ChooseAddressActivity_MembersInjector.injectMSafeGoogleApiClient(instance,
                provideSafeGoogleApiClientProvider.get());
        ChooseAddressActivity_MembersInjector.injectMSourceChecker(instance,
                createSuggestionSourceChecker());
        return instance;
    }

    /**
     * A null from any AppComponent getter throws NullPointerException with the shown message
     * partway through filling the fragment.
     */
    @SuppressWarnings("unchecked")
    private LocationFragment injectLocationFragment(LocationFragment instance) {
        LocationFragment_MembersInjector.injectEnvironment(instance,
                Preconditions.checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method"));
        LocationFragment_MembersInjector.injectEventLogger(instance,
                Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
        LocationFragment_MembersInjector.injectSerpDispatcher(instance, new SerpDispatcher());
        LocationFragment_MembersInjector.injectAppSettingsDispatcher(instance, new AppSettingsDispatcher());
        // A new handler with a new feature object and new validators, separate from the one inside
        // the scoped configuration factory.
        LocationFragment_MembersInjector.injectLocationSearchAddressFeatureHandler(instance,
                createLocationSearchAddressFeatureHandler());
        LocationFragment_MembersInjector.injectInputConfig(instance, provideLocationInputConfiguration());
        LocationFragment_MembersInjector.injectSuggestionSourceChecker(instance,
                createSuggestionSourceChecker());
        LocationFragment_MembersInjector.injectFeatureFlagManager(instance,
                Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
        // Building this factory also gets the scoped resolver and creates a new LocationOps,
        // checker, handler, tracker and input configuration.
        LocationFragment_MembersInjector.injectViewModelFactory(instance, createLocationViewModelFactory());
        // Built by the direct helper, which passes componentFor itself and lazy wrappers of the
        // activity and fragment.
        LocationFragment_MembersInjector.injectSystemPromptLauncher(instance,
                createSystemPromptLauncher());
        LocationFragment_MembersInjector.injectGeoLocatorPermissionTool(instance,
                createDefaultLocationPermissionTool());
        // Requires the app component's Application; a null result throws NullPointerException with
        // the shown message.
        LocationFragment_MembersInjector.injectBoom(instance, provideBoom());
        LocationFragment_MembersInjector.injectLocationSelectionFeature(instance,
                Preconditions.checkNotNull(appComponent.locationSelectionFeature(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @SuppressWarnings("unchecked")
    private LocationRefinementFragment injectLocationRefinementFragment(
            LocationRefinementFragment instance) {
        LocationRefinementFragment_MembersInjector.injectCountryCode(instance,
                Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ChooseAddressActivity member setters accept this activity directly, so this method
     * repeats those four steps and then adds the storage.
     */
    @SuppressWarnings("unchecked")
    private SelectLocationActivity injectSelectLocationActivity(
            SelectLocationActivity instance) {
        ChooseAddressActivity_MembersInjector.injectMLocationEventTracker(instance,
                createLocationEventTracker());
        ChooseAddressActivity_MembersInjector.injectMLocationResolver(instance,
                provideGeoResolverProvider.get());
        ChooseAddressActivity_MembersInjector.injectMSafeGoogleApiClient(instance,
                provideSafeGoogleApiClientProvider.get());
        ChooseAddressActivity_MembersInjector.injectMSourceChecker(instance,
                createSuggestionSourceChecker());
        // The scoped storage: every SelectLocationActivity injected by this component shares it.
        SelectLocationActivity_MembersInjector
                .injectAddressStorage(instance, selectedLocationStorageProvider.get());
        return instance;
    }

    @SuppressWarnings("unchecked")
    private LocationSearchSuggestionsFragment injectLocationSearchSuggestionsFragment(
            LocationSearchSuggestionsFragment instance) {
        // The factory is rebuilt for each injection, including a new Loqate address chain and a
        // new Retrofit.
        LocationSearchSuggestionsFragment_MembersInjector.injectViewModelFactory(instance,
                createLocationSearchViewModelFactory());
        return instance;
    }

    /**
     * Repeats each ChooseAddressFragment step, so the values and sharing described for that
     * injector apply here too, and then sets the parser.
     */
    @SuppressWarnings("unchecked")
    private SelectLocationFragment injectSelectLocationFragment(SelectLocationFragment instance) {
        ChooseAddressFragment_MembersInjector.injectMGeolocator(instance,
                DoubleCheck.lazy(providesGeolocatorProvider));
        ChooseAddressFragment_MembersInjector.injectMRecentSearchManager(instance, recentSearchManager);
        ChooseAddressFragment_MembersInjector.injectMDynamicConfig(instance,
                Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
        ChooseAddressFragment_MembersInjector.injectMGeolocatorResultParser(instance,
                new GeolocatorResultParser());
        ChooseAddressFragment_MembersInjector.injectMGooglePlaces(instance,
                DoubleCheck.lazy(providesGooglePlacesProvider));
        ChooseAddressFragment_MembersInjector.injectMLocationResolver(instance, provideGeoResolverProvider.get());
        ChooseAddressFragment_MembersInjector.injectMKeyboard(instance, provideKeyboard());
        ChooseAddressFragment_MembersInjector.injectMConnectivityChecker(instance,
                Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"));
        ChooseAddressFragment_MembersInjector.injectMAppSettingsDispatcher(instance,
                new AppSettingsDispatcher());
        ChooseAddressFragment_MembersInjector.injectMEventLogger(instance,
                Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
        ChooseAddressFragment_MembersInjector.injectMLocationEventTracker(instance,
                createLocationEventTracker());
        ChooseAddressFragment_MembersInjector.injectMValidationExpressionProvider(instance,
                createValidationExpressionProvider());
        ChooseAddressFragment_MembersInjector.injectMCompositeSubscription(instance,
                new CompositeSubscription());
        ChooseAddressFragment_MembersInjector.injectMNetworkConfiguration(instance,
                Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
        ChooseAddressFragment_MembersInjector.injectMAdapter(instance,
                provideChooseAddressAutocompleteAdapterProvider.get());
        ChooseAddressFragment_MembersInjector.injectMSerpDispatcher(instance, new SerpDispatcher());
        ChooseAddressFragment_MembersInjector.injectMCountryCode(instance,
                Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
        ChooseAddressFragment_MembersInjector.injectMEnvironment(instance,
                Preconditions.checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method"));
        ChooseAddressFragment_MembersInjector.injectMSourceChecker(instance,
                createSuggestionSourceChecker());
        ChooseAddressFragment_MembersInjector.injectMLocationInputConfiguration(instance,
                provideLocationInputConfiguration());
        // A new Places result parser per injection.
        SelectLocationFragment_MembersInjector.injectParser(instance, new GooglePlacesApiResultParser());
        return instance;
    }

    /**
     * Each call builds a new Retrofit through createRetrofit, which reuses the scoped OkHttp
     * client.
     */
    private LoqateAddressService createLoqateAddressService() {
        return LocationApiModule_ProvidesLoqateAddressService$location_api_releaseFactory
                .providesLoqateAddressService$location_api_release(createRetrofit(),
                        Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new Retrofit on every call. It combines the scoped location client, the network
     * configuration read now, and a Gson from the module's static factory.
     */
    private Retrofit createRetrofit() {
        return LocationApiModule_ProvidesRetrofit$location_api_releaseFactory
                .providesRetrofit$location_api_release(provideLocationApiOkHttpClientProvider.get(),
                        Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"),
                        LocationApiModule_ProvidesGson$location_api_releaseFactory
                                .providesGson$location_api_release());
    }

    /**
     * Builds the service, a mapper and reads dynamic config; none of the three is cached between
     * calls.
     */
    private LoqateAddressApi createLoqateAddressApi() {
        return LocationApiModule_ProvidesLoqateAddressApi$location_api_releaseFactory
                .providesLoqateAddressApi$location_api_release(createLoqateAddressService(),
                        LocationApiModule_ProvidesLoqateAddressApiMapper$location_api_releaseFactory
                                .providesLoqateAddressApiMapper$location_api_release(),
                        Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new PermissionUtil is built for every tool; the preferences come from the app component,
     * and null from it throws.
     */
    private DefaultLocationPermissionTool createDefaultLocationPermissionTool() {
        return DefaultLocationPermissionTool_Factory
                .newInstance(createPermissionUtil(), Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The whole geolocation chain is rebuilt on each call, down to a new Retrofit.
     */
    private GeolocationRepository createGeolocationRepository() {
        return LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory
                .providesGeolocationRepository$location_api_release(createGeolocationServiceClient());
    }

    private GeolocationService createGeolocationService() {
        return LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory
                .providesGeolocationService$location_api_release(createRetrofit());
    }

    /**
     * The service is created first, then dynamic config is read and checked for null.
     */
    private GeolocationServiceClient createGeolocationServiceClient() {
        return LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory
                .providesGeolocationServiceClient$location_api_release(createGeolocationService(), Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new tracker per call, over the app component's logger.
     */
    private LocateMeDialogTracker createLocateMeDialogTracker() {
        return new LocateMeDialogTracker(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called separately for activities, fragments and view-model factories, so each gets its own
     * tracker even though all of them share the one logger.
     */
    private LocationEventTracker createLocationEventTracker() {
        return new LocationEventTracker(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds a new LocationFinder from the activity before passing it to the module.
     */
    private LocationOps createLocationOps() {
        return LocationOverridableModule.provideLocationOps(provideLocationFinder());
    }

    /**
     * Both managers are null-checked, experiment manager first and feature flags second, before
     * construction.
     */
    private LocationSearchAddressFeature createLocationSearchAddressFeature() {
        return new LocationSearchAddressFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Argument order is feature, postcode validator, address validator; each one is built new on
     * every call.
     */
    private LocationSearchAddressFeatureHandler createLocationSearchAddressFeatureHandler() {
        return new LocationSearchAddressFeatureHandler(createLocationSearchAddressFeature(), provideLocationPostcodeValidation(), provideLocationSearchAddressValidation());
    }

    /**
     * The Loqate-backed verified address API and the handler are built inside this call, so
     * creating the factory triggers a new Retrofit.
     */
    private LocationSearchViewModelFactory createLocationSearchViewModelFactory() {
        return new LocationSearchViewModelFactory(recentSearchManager, Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"), provideVerifiedAddressApi(), createLocationSearchAddressFeatureHandler(), createLocationEventTracker());
    }

    /**
     * Arguments are evaluated left to right, so the scoped resolver is built, if it does not exist
     * yet, before the ops, checker and remaining parts.
     */
    private LocationViewModelFactory createLocationViewModelFactory() {
        return new LocationViewModelFactory(provideGeoResolverProvider.get(), createLocationOps(), recentSearchManager, createSuggestionSourceChecker(), Preconditions.checkNotNull(appComponent.locationSelectionFeature(), "Cannot return null from a non-@Nullable component method"), createLocationSearchAddressFeatureHandler(), createLocationEventTracker(), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"), provideLocationInputConfiguration());
    }

    /**
     * Unlike the provider version, componentFor is passed as a value and the activity and fragment
     * as Lazy wrappers, so the fragment provider, which may return null, is only read if the
     * module calls get.
     */
    private PermissionUtil createPermissionUtil() {
        return LocationModule_ProvidesPermissionUtilFactory
                .providesPermissionUtil(componentFor, DoubleCheck.lazy(activityProvider), DoubleCheck.lazy(fragmentProvider));
    }

    /**
     * The arguments match the provider version, but they are read from the app component at call
     * time instead of through providers.
     */
    private ProductionSuggestionSourceChecker createSuggestionSourceChecker() {
        return new ProductionSuggestionSourceChecker(Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.locationSelectionFeature(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built in the same shape as createPermissionUtil: componentFor may be null and the context is
     * read lazily.
     */
    private SystemPromptLauncher createSystemPromptLauncher() {
        return LocationModule_ProvidesSystemPromptLauncherFactory
                .providesSystemPromptLauncher(componentFor, DoubleCheck.lazy(activityProvider), DoubleCheck.lazy(fragmentProvider));
    }

    /**
     * A new provider of validation expressions per call, keyed by the current country code.
     */
    private ValidationExpressionProvider createValidationExpressionProvider() {
        return new ValidationExpressionProvider(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built from the app component's Application; a null Application throws before the module is
     * called.
     */
    private Boom provideBoom() {
        return LocationModule_ProvidesBoomFactory
                .providesBoom(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Uses the activity stored by the constructor, which build guarantees is non-null.
     */
    private LocationFinder provideLocationFinder() {
        return LocationModule_ProvidesLocationFinderFactory
                .providesLocationFinder(activity);
    }

    /**
     * The configuration factory is scoped, but the resulting configuration is new on every call.
     */
    private LocationInputConfiguration provideLocationInputConfiguration() {
        return LocationModule_ProvidesLocationInputConfigurationFactory
                .providesLocationInputConfiguration(configurationFactoryProvider.get(), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes the manager field directly rather than going through its provider.
     */
    private LocationSearchAddressValidator provideLocationSearchAddressValidation() {
        return LocationModule_ProvidesLocationSearchAddressValidationFactory
                .providesLocationSearchAddressValidation(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"), recentSearchManager);
    }

    /**
     * The four arguments are null-checked in order: country code, logger, then the selection
     * feature; the manager field is passed as stored.
     */
    private LocationValidator provideLocationPostcodeValidation() {
        return LocationModule_ProvidesLocationValidatorFactory
                .providesLocationValidator(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"), recentSearchManager, Preconditions.checkNotNull(appComponent.locationSelectionFeature(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Bound to the activity, so fragments injected here all use their host activity's keyboard.
     */
    private Keyboard provideKeyboard() {
        return LocationModule_ProvidesKeyboardFactory.providesKeyboard(activity);
    }

    /**
     * Wraps a newly built Loqate API with the app component's coroutine contexts.
     */
    private VerifiedAddressApi provideVerifiedAddressApi() {
        return LocationApiOverridableModule_ProvidesVerifiedAddressApiFactory
                .providesVerifiedAddressApi(createLoqateAddressApi(), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Bridges an AppComponent getter into a Provider. get calls the getter again each time, caches
     * nothing, and throws NullPointerException with the message when the result is null; the other
     * bridge classes below work the same way.
     */
    private static class com_renvalio_di_AppComponent_countryCode implements Provider<CountryCode> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_countryCode(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CountryCode get() {
            return Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same bridge pattern for the ExperimentManager; it feeds LocationSearchAddressFeature.
     */
    private static class com_renvalio_di_AppComponent_experimentManager implements Provider<ExperimentManager> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_experimentManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ExperimentManager get() {
            return Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same bridge for the LocationSelectionFeature, which the checker and the validator consume.
     */
    private static class com_renvalio_di_AppComponent_locationSelectionFeature implements Provider<LocationSelectionFeature> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_locationSelectionFeature(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LocationSelectionFeature get() {
            return Preconditions.checkNotNull(appComponent.locationSelectionFeature(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge for FeatureFlagManager; its value is read fresh on every get.
     */
    private static class com_renvalio_di_AppComponent_featureFlagManager implements Provider<FeatureFlagManager> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_featureFlagManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeatureFlagManager get() {
            return Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge for the app preferences that the permission tool uses.
     */
    private static class com_renvalio_di_AppComponent_renvaLioPreferences implements Provider<RenvaLioPreferences> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_renvaLioPreferences(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RenvaLioPreferences get() {
            return Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge for the app component's Gson, which only the disk cache takes.
     */
    private static class com_renvalio_di_AppComponent_gson implements Provider<Gson> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_gson(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge for SharedPreferences, which only the disk cache takes.
     */
    private static class com_renvalio_di_AppComponent_sharedPreferences implements Provider<SharedPreferences> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_sharedPreferences(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge for DynamicConfig, shared by the service clients and the suggestion source.
     */
    private static class com_renvalio_di_AppComponent_dynamicConfig implements Provider<DynamicConfig> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_dynamicConfig(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DynamicConfig get() {
            return Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge for NetworkConfiguration, which Retrofit creation uses.
     */
    private static class com_renvalio_di_AppComponent_networkConfiguration implements Provider<NetworkConfiguration> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_networkConfiguration(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NetworkConfiguration get() {
            return Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge for the base OkHttp client; the scoped location client reads it only once.
     */
    private static class com_renvalio_di_AppComponent_baseBaseOkHttpClient implements Provider<OkHttpClient> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_baseBaseOkHttpClient(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNull(appComponent.baseBaseOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridge for the EventLogger that both validators take.
     */
    private static class com_renvalio_di_AppComponent_eventLogger implements Provider<EventLogger> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_eventLogger(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public EventLogger get() {
            return Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects inputs for one component. A setter can be called again to replace a value, and
     * build may be called more than once, producing independent components with separate scoped
     * objects.
     */
    private static final class Builder implements LocationComponent.Builder {
        private AppComponent appComponent;

        private Activity activity;

        private RecentSearchManager recentSearchManager;

        private Resources resources;

        private Fragment fragment;

        private ComponentFor componentFor;

        @Override
        public LocationComponent.Builder appComponent(AppComponent builderParam) {
            // A null argument throws NullPointerException right away, so the error surfaces at the
            // call site rather than in build.
            this.appComponent = Preconditions.checkNotNull(builderParam);
            return this;
        }

        @Override
        public LocationComponent.Builder activity(Activity builderParam) {
            this.activity = Preconditions.checkNotNull(builderParam);
            return this;
        }

        @Override
        public LocationComponent.Builder fragment(Fragment builderParam) {
            // No null check: the fragment is optional and a null value is kept as given.
            this.fragment = builderParam;
            return this;
        }

        @Override
        public LocationComponent.Builder componentFor(ComponentFor builderParam) {
            // Optional like the fragment; null is stored without any check.
            this.componentFor = builderParam;
            return this;
        }

        @Override
        public LocationComponent.Builder resources(Resources builderParam) {
            // Rejects null right away, like the other required setters.
            this.resources = Preconditions.checkNotNull(builderParam);
            return this;
        }

        @Override
        public LocationComponent.Builder recentSearchManager(RecentSearchManager builderParam) {
            this.recentSearchManager = Preconditions.checkNotNull(builderParam);
            return this;
        }

        /**
         * The four required inputs are checked first, then new module instances are created, so
         * every component gets its own resolver, adapter and other scoped objects.
         */
        @Override
        public LocationComponent build() {
            // checkBuilderRequirement throws IllegalStateException for any required setter that
            // was never called, beginning with resources; fragment and componentFor are not
            // checked.
            Preconditions.checkBuilderRequirement(resources, Resources.class);
            Preconditions.checkBuilderRequirement(recentSearchManager, RecentSearchManager.class);
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLocationComponent(new LocationOverridableModule(), new ChooseAddressActivityModule(), appComponent, resources, recentSearchManager, activity, fragment, componentFor);
        }
    }
}
