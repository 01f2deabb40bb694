/*
 * Builds the address screen's object graph. A Builder collects an AppComponent and the hosting
 * Activity, both of which are required, and the constructor then wires a network of providers in
 * initialize without creating any screen object. Values owned elsewhere come from the AppComponent
 * through small adapter providers that call it on every get. Providers wrapped in DoubleCheck or
 * SingleCheck keep one instance per component. Real objects are built lazily when
 * inject(AddressFragment) asks for the fragment's five dependencies. Scoped instances such as the
 * screen configuration are then shared by the fragment, the tracker and every view model built for
 * that component.
 */
package com.renvalio.addressbook.ui.address.di;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.renvalio.addressbook.ui.address.AddressScreenConfiguration;
import com.renvalio.addressbook.ui.address.AddressScreenFeatures;
import com.renvalio.addressbook.ui.address.AddressScreenFeatures_Factory;
import com.renvalio.addressbook.ui.address.CheckMaxGeocodingAttemptsUseCase;
import com.renvalio.addressbook.ui.address.CheckMaxGeocodingAttemptsUseCase_Factory;
import com.renvalio.addressbook.ui.address.HintProvider;
import com.renvalio.addressbook.ui.address.ResolveAddressConfigUseCase;
import com.renvalio.addressbook.ui.address.ResolveAddressConfigUseCase_Factory;
import com.renvalio.addressbook.ui.address.ResolveDisplayErrorCodeActionUseCase_Factory;
import com.renvalio.addressbook.ui.address.ResolveGeocodingActionUseCase;
import com.renvalio.addressbook.ui.address.ResolveGeocodingActionUseCase_Factory;
import com.renvalio.addressbook.ui.address.ResolveHintsUseCase;
import com.renvalio.addressbook.ui.address.ResolveHintsUseCase_Factory;
import com.renvalio.addressbook.ui.address.ResolveScreenStateUseCase;
import com.renvalio.addressbook.ui.address.ResolveViewsConfigurationUseCase;
import com.renvalio.addressbook.ui.address.ResolveViewsConfigurationUseCase_Factory;
import com.renvalio.addressbook.ui.address.UserInputValidator;
import com.renvalio.addressbook.ui.address.ViewsConfiguration;
import com.renvalio.addressbook.ui.address.activity.AddressActivity;
import com.renvalio.addressbook.ui.address.fragment.AddressFragment;
import com.renvalio.addressbook.ui.address.fragment.AddressFragmentViewModel;
import com.renvalio.addressbook.ui.address.fragment.AddressFragmentViewModel_Factory;
import com.renvalio.addressbook.ui.address.fragment.AddressFragment_MembersInjector;
import com.renvalio.addressbook.ui.address.tracking.AddressScreenTracker;
import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.api.repository.ConsumerRepository_Factory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.experiment.fullstack.DeliveryAddressPostcodeOptionalFeature;
import com.renvalio.experiment.fullstack.DeliveryAddressPostcodeOptionalFeature_Factory;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.location.ValidationExpressionProvider_Factory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGson$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesRetrofit$location_api_releaseFactory;
import com.renvalio.location.api.geo.client.GeolocationServiceClient;
import com.renvalio.location.api.geo.repository.GeolocationRepository;
import com.renvalio.location.api.geo.service.GeolocationService;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each component instance is its own scope, so two components built for two activities hold
 * separate cached objects for every DoubleCheck and SingleCheck provider below.
 */
public final class DaggerAddressComponent implements AddressComponent {
  /**
   * The adapter behind this field does not cache, so every get reads the country code from the
   * AppComponent again; several factories below take it as input.
   */
  private Provider<CountryCode> countryCodeProvider;

  private Provider<CheckMaxGeocodingAttemptsUseCase> checkMaxGeocodingAttemptsUseCaseProvider;

  /**
   * Unscoped, so each get builds a new AddressFragmentViewModel with a fresh ConsumerRepository
   * and GeolocationRepository, while the configuration and tracker it receives are the cached
   * shared instances.
   */
  private Provider<AddressFragmentViewModel> addressFragmentViewModelProvider;

  /**
   * Holds providers keyed by view model class, not view model instances, so building the map never
   * constructs a view model; AddressFragmentViewModel is its one entry.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached by SingleCheck, which memoizes the first instance without locking, so in
   * single-threaded use there is one factory per component.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The application-wide client, used only as the input from which the location API client is
   * derived.
   */
  private Provider<OkHttpClient> baseBaseOkHttpClientProvider;

  private Provider<LocationSelectionFeature> locationSelectionFeatureProvider;

  /**
   * The application-wide Retrofit, which feeds only the consumer client; location calls use
   * locationApiRetrofitProvider instead.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<ConsumerRepository> consumerRepositoryProvider;

  private Provider<ResolveGeocodingActionUseCase> resolveGeocodingActionUseCaseProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<ConsumerClient> consumerClientProvider;

  /**
   * Derived from the base client and cached, so every location Retrofit built by this component
   * shares one OkHttpClient.
   */
  private Provider<OkHttpClient> locationApiOkHttpClientProvider;

  private Provider<NotificationPreferencesLocalDataSource> notificationPreferencesLocalDataSourceProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ResolveViewsConfigurationUseCase> resolveViewsConfigurationUseCaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  private Provider<ViewsConfiguration> viewsConfigurationProvider;

  private Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider;

  private Provider<ResolveHintsUseCase> resolveHintsUseCaseProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<GeocodableAddressValidationFeature> geocodableAddressValidationFeatureProvider;

  private Provider<ValidationExpressionProvider> validationExpressionProvider;

  private Provider<UserInputValidator> userInputValidatorProvider;

  private Provider<DeliveryAddressPostcodeOptionalFeature> deliveryAddressPostcodeOptionalFeatureProvider;

  /**
   * Always returns the exact Activity passed to the builder.
   */
  private Provider<Activity> activityProvider;

  private Provider<PrepopulateNewAddressesFeature> prepopulateNewAddressesFeatureProvider;

  private Provider<GeolocationService> geolocationServiceProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  /**
   * Unscoped, so each get assembles a new Retrofit with a new Gson around the cached location
   * OkHttpClient.
   */
  private Provider<Retrofit> locationApiRetrofitProvider;

  private Provider<AddressScreenFeatures> addressScreenFeaturesProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  private Provider<GeolocationServiceClient> geolocationServiceClientProvider;

  private Provider<GeolocationRepository> geolocationRepositoryProvider;

  private Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider;

  private Provider<ResolveScreenStateUseCase> resolveScreenStateUseCaseProvider;

  private Provider<ResolveAddressConfigUseCase> resolveAddressConfigUseCaseProvider;

  /**
   * Cached, and the same instance reaches the fragment, the tracker and every view model, so all
   * of them see one configuration for the component's lifetime.
   */
  private Provider<AddressScreenConfiguration> addressScreenConfigurationProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<AddressScreenTracker> addressScreenTrackerProvider;

  private Provider<HintProvider> hintProviderProvider;

  /**
   * Stores no arguments itself; the AppComponent and Activity survive only inside the providers
   * that initialize builds from them.
   */
  private DaggerAddressComponent(AppComponent appComponentParam, Activity activityParam) {
    initialize(appComponentParam,activityParam);

  }

  /**
   * Entry point for callers; appComponent and activity must both be set before build, or build
   * throws.
   */
  public static AddressComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the provider object currently held in a
   * field, so a field must be assigned before any line that passes it. For example, moving the
   * resourcesProvider assignment below the resolveScreenStateUseCaseProvider line would hand that
   * factory null. No dependency is created in this method; only the providers are wired.
   */
  private void initialize(final AppComponent appComponentParam, final Activity activityParam) {
    this.countryCodeProvider = new com_renvalio_di_AppComponent_countryCode(appComponentParam);
    this.retrofitProvider = new com_renvalio_di_AppComponent_retrofit(appComponentParam);
    this.networkConfigurationProvider = new com_renvalio_di_AppComponent_networkConfiguration(appComponentParam);
    // The consumer client combines the country code, the application-wide Retrofit and the network
    // configuration, and it is rebuilt on each get because it is unscoped.
    this.consumerClientProvider = ConsumerModule_Companion_ProvidesConsumerClientFactory.create(countryCodeProvider, retrofitProvider, networkConfigurationProvider);
    this.applicationProvider = new com_renvalio_di_AppComponent_application(appComponentParam);
    this.notificationPreferencesLocalDataSourceProvider = ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(applicationProvider);
    this.coroutineContextsProvider = new com_renvalio_di_AppComponent_coroutineContexts(appComponentParam);
    this.consumerRepositoryProvider = ConsumerRepository_Factory.create(consumerClientProvider, notificationPreferencesLocalDataSourceProvider, coroutineContextsProvider);
    // InstanceFactory wraps the already existing activity, so there is nothing to construct
    // lazily.
    this.activityProvider = InstanceFactory.create(activityParam);
    this.featureFlagManagerProvider = new com_renvalio_di_AppComponent_featureFlagManager(appComponentParam);
    this.geocodableDeliveryBasketFeatureProvider = new com_renvalio_di_AppComponent_geocodableDeliveryBasketFeature(appComponentParam);
    this.geocodableAddressValidationFeatureProvider = new com_renvalio_di_AppComponent_geocodableAddressValidationFeature(appComponentParam);
    this.prepopulateNewAddressesFeatureProvider = new com_renvalio_di_AppComponent_prepopulateNewAddressesFeature(appComponentParam);
    this.experimentManagerProvider = new com_renvalio_di_AppComponent_experimentManager(appComponentParam);
    // Unlike the other feature objects, which come straight from the AppComponent, this one is
    // assembled here from the experiment manager and the feature flag manager.
    this.deliveryAddressPostcodeOptionalFeatureProvider = DeliveryAddressPostcodeOptionalFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    // Unscoped, so each get bundles the flag manager and four feature objects into a new
    // AddressScreenFeatures; the use-case factories below each receive this provider.
    this.addressScreenFeaturesProvider = AddressScreenFeatures_Factory.create(featureFlagManagerProvider, geocodableDeliveryBasketFeatureProvider, geocodableAddressValidationFeatureProvider, prepopulateNewAddressesFeatureProvider, deliveryAddressPostcodeOptionalFeatureProvider);
    // Resources are derived from the Application once and cached, so the screen state, validator
    // and hint use case share one instance.
    this.resourcesProvider = DoubleCheck.provider(AddressModule_ProvidesResourcesFactory.create(applicationProvider));
    this.dynamicConfigProvider = new com_renvalio_di_AppComponent_dynamicConfig(appComponentParam);
    this.locationSelectionFeatureProvider = new com_renvalio_di_AppComponent_locationSelectionFeature(appComponentParam);
    // The suggestion source checker depends on dynamic config, country and the location selection
    // feature; it is cached, so it reflects the values that were read on its first get.
    this.suggestionSourceCheckerProvider = DoubleCheck.provider(AddressModule_ProvidesSuggestionSourceCheckerFactory.create(dynamicConfigProvider, countryCodeProvider, locationSelectionFeatureProvider));
    // Cached, so whatever screen state is resolved on first use is reused by every later
    // configuration lookup in this component.
    this.resolveScreenStateUseCaseProvider = DoubleCheck.provider(AddressModule_ProvidesResolveScreenStateUseCaseFactory.create(addressScreenFeaturesProvider, applicationProvider, countryCodeProvider, resourcesProvider, suggestionSourceCheckerProvider));
    this.resolveGeocodingActionUseCaseProvider = ResolveGeocodingActionUseCase_Factory.create(addressScreenFeaturesProvider);
    // The display-error-code use case takes no dependencies, so its factory is created inline with
    // no arguments rather than kept in a field.
    this.resolveAddressConfigUseCaseProvider = ResolveAddressConfigUseCase_Factory.create(resolveScreenStateUseCaseProvider, resolveGeocodingActionUseCaseProvider, ResolveDisplayErrorCodeActionUseCase_Factory.create());
    // Combines the activity with the resolved address config and caches the result, so the first
    // get fixes the configuration for this component.
    this.addressScreenConfigurationProvider = DoubleCheck.provider(AddressModule_ProvidesAddressScreenConfigurationFactory.create(activityProvider, resolveAddressConfigUseCaseProvider));
    this.baseBaseOkHttpClientProvider = new com_renvalio_di_AppComponent_baseBaseOkHttpClient(appComponentParam);
    // Passes the application's base client through LocationApiHttpModule once and caches the
    // derived client.
    this.locationApiOkHttpClientProvider = DoubleCheck.provider(LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory.create(baseBaseOkHttpClientProvider));
    // The location Retrofit takes the derived client, the shared network configuration and a Gson
    // from its own no-argument factory.
    this.locationApiRetrofitProvider = LocationApiModule_ProvidesRetrofit$location_api_releaseFactory.create(locationApiOkHttpClientProvider, networkConfigurationProvider, LocationApiModule_ProvidesGson$location_api_releaseFactory.create());
    // The location stack is layered: the service comes from Retrofit, the client wraps the service
    // and dynamic config, and the repository wraps the client, all unscoped.
    this.geolocationServiceProvider = LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory.create(locationApiRetrofitProvider);
    this.geolocationServiceClientProvider = LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory.create(geolocationServiceProvider, dynamicConfigProvider);
    this.geolocationRepositoryProvider = LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory.create(geolocationServiceClientProvider);
    this.checkMaxGeocodingAttemptsUseCaseProvider = CheckMaxGeocodingAttemptsUseCase_Factory.create(addressScreenFeaturesProvider);
    this.eventLoggerProvider = new com_renvalio_di_AppComponent_eventLogger(appComponentParam);
    // The tracker pairs the event logger with the cached configuration and is itself cached, so
    // every view model logs through one tracker.
    this.addressScreenTrackerProvider = DoubleCheck.provider(AddressModule_ProvidesAddressScreenTrackerFactory.create(eventLoggerProvider, addressScreenConfigurationProvider));
    // The view model takes six providers, mixing unscoped repositories and use case with the
    // cached configuration and tracker.
    this.addressFragmentViewModelProvider = AddressFragmentViewModel_Factory.create(consumerRepositoryProvider, addressScreenConfigurationProvider, geolocationRepositoryProvider, countryCodeProvider, checkMaxGeocodingAttemptsUseCaseProvider, addressScreenTrackerProvider);
    // The builder is sized for one entry. The raw Provider cast lets a Provider of
    // AddressFragmentViewModel stand in as a Provider of ViewModel, which Java generics would
    // otherwise reject.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
        .put(AddressFragmentViewModel.class, (Provider) addressFragmentViewModelProvider)
        .build();
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Views configuration is resolved from country and the feature bundle, then cached below, so
    // hints and the fragment share one result.
    this.resolveViewsConfigurationUseCaseProvider = ResolveViewsConfigurationUseCase_Factory.create(countryCodeProvider, addressScreenFeaturesProvider);
    this.viewsConfigurationProvider = DoubleCheck.provider(AddressModule_ProvidesViewsConfigurationFactory.create(resolveViewsConfigurationUseCaseProvider));
    this.validationExpressionProvider = ValidationExpressionProvider_Factory.create(countryCodeProvider);
    // The validator combines country-specific validation expressions with resources and is cached
    // for the component.
    this.userInputValidatorProvider = DoubleCheck.provider(AddressModule_ProvidesUserInputValidatorFactory.create(validationExpressionProvider, resourcesProvider));
    // Hints depend on the cached views configuration, so they follow the same layout the fragment
    // is given.
    this.resolveHintsUseCaseProvider = ResolveHintsUseCase_Factory.create(viewsConfigurationProvider, countryCodeProvider, resourcesProvider);
    this.hintProviderProvider = DoubleCheck.provider(AddressModule_ProvidesHintProviderFactory.create(resolveHintsUseCaseProvider));
  }

  /**
   * Leaves the activity untouched; no provider is read, so calling this creates nothing.
   */
  @Override
  public void inject(AddressActivity index) {
  }

  @Override
  public void inject(AddressFragment fragment) {
    // The instance returned by injectFragment is discarded; the fragment is changed in place.
    injectFragment(fragment);
  }

  /**
   * The first call triggers lazy creation of everything these five providers depend on. Getting
   * the view model factory builds no view model, since its map holds only providers. Later calls
   * on the same component get the cached instances back instead of new ones.
   */
  private AddressFragment injectFragment(AddressFragment instance) {
    AddressFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AddressFragment_MembersInjector.injectViewsConfiguration(instance, viewsConfigurationProvider.get());
    AddressFragment_MembersInjector.injectUserInputValidator(instance, userInputValidatorProvider.get());
    AddressFragment_MembersInjector.injectHintProvider(instance, hintProviderProvider.get());
    // This returns the same cached configuration that the tracker and view models receive, so all
    // of them agree.
    AddressFragment_MembersInjector.injectAddressScreenConfiguration(instance, addressScreenConfigurationProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException and returns this for chaining.
   * Calling a setter twice keeps the later value.
   */
  private static final class Builder implements AddressComponent.Builder {
    private AppComponent appComponent;

    private Activity activity;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AddressComponent build() {
      // Each requirement check throws IllegalStateException naming the missing class. The activity
      // is checked first, so if both are missing the error names Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddressComponent(appComponent,activity);
    }
  }

  /**
   * Adapters like this one forward every get to the matching AppComponent method without caching.
   * A null result fails fast with a NullPointerException carrying the message below, instead of
   * reaching a factory.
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

  private static class com_renvalio_di_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * The application backs notification preferences, resources and screen-state resolution.
   */
  private static class com_renvalio_di_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_coroutineContexts implements Provider<CoroutineContexts> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_coroutineContexts(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_renvalio_di_AppComponent_geocodableDeliveryBasketFeature implements Provider<GeocodableDeliveryBasketFeature> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_geocodableDeliveryBasketFeature(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeocodableDeliveryBasketFeature get() {
      return Preconditions.checkNotNull(appComponent.geocodableDeliveryBasketFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_geocodableAddressValidationFeature implements Provider<GeocodableAddressValidationFeature> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_geocodableAddressValidationFeature(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeocodableAddressValidationFeature get() {
      return Preconditions.checkNotNull(appComponent.geocodableAddressValidationFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_prepopulateNewAddressesFeature implements Provider<PrepopulateNewAddressesFeature> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_prepopulateNewAddressesFeature(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PrepopulateNewAddressesFeature get() {
      return Preconditions.checkNotNull(appComponent.prepopulateNewAddressesFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * The client returned here is never used directly by this component; it is only the input to the
   * derived location API client.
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
}
