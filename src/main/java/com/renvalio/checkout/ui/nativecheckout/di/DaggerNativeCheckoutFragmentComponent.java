/*
 * Assembles the dependency graph for the native checkout fragment and injects it into that
 * fragment. The Builder collects a parent NativeCheckoutActivityComponent, the fragment's root
 * View and the fragment itself, and build() rejects any that is missing. The constructor then runs
 * initialize(), which wires the provider fields in dependency order. Values owned by the activity
 * component reach the graph through small nested Provider classes that call its accessor on each
 * get() and reject null. Providers wrapped in DoubleCheck hand out one shared instance for the
 * life of this component, while the rest build a new object on each request, and inject() pulls
 * the fragment's members from them.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.form.FormEventTracker;
import com.renvalio.analytics.form.FormEventTracker_Factory;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.checkout.DeliveryNotesFeature;
import com.renvalio.checkout.DeliveryNotesFeature_Factory;
import com.renvalio.checkout.api.client.CheckoutServiceClient;
import com.renvalio.checkout.api.di.CheckoutApiModule_ProvidePaymentService$checkout_api_releaseFactory;
import com.renvalio.checkout.api.di.CheckoutApiModule_ProvidesCheckoutServiceClient$checkout_api_releaseFactory;
import com.renvalio.checkout.api.repository.CheckoutRepository;
import com.renvalio.checkout.api.repository.CheckoutRepository_Factory;
import com.renvalio.checkout.api.service.UKCheckoutServiceKong;
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser;
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser_Factory;
import com.renvalio.checkout.di.GooglePayModule_ProvidesGooglePayPaymentsUtil$checkout_ui_renvalioReleaseFactory;
import com.renvalio.checkout.di.GooglePayModule_ProvidesGson$checkout_ui_renvalioReleaseFactory;
import com.renvalio.checkout.di.GooglePayModule_ProvidesPaymentsClient$checkout_ui_renvalioReleaseFactory;
import com.renvalio.checkout.features.InflightStatusKongFeature;
import com.renvalio.checkout.features.InflightStatusKongFeature_Factory;
import com.renvalio.checkout.ui.activityresultdelegates.AddressBookActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.RenvaLioDialogCallbackDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate;
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil;
import com.renvalio.checkout.ui.nativecheckout.GeolocationRequirement;
import com.renvalio.checkout.ui.nativecheckout.GooglePayButtonMonitor;
import com.renvalio.checkout.ui.nativecheckout.GooglePayButtonMonitor_Factory;
import com.renvalio.checkout.ui.nativecheckout.MapAddressToDisplay;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutFeatures;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutModel;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutPresenter;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutView;
import com.renvalio.checkout.ui.nativecheckout.addresses.BestAddressPicker;
import com.renvalio.checkout.ui.nativecheckout.addresses.ValidatedAddressMapperForCheckout;
import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment;
import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment_MembersInjector;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModelFactory;
import com.renvalio.checkout.ui.nativecheckout.tracking.NativeCheckoutEventLogger;
import com.renvalio.checkout.ui.nativecheckout.tracking.NativeCheckoutEventLogger_Factory;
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
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.AccountDispatcher_Factory;
import com.renvalio.dispatcher.AddressBookDispatcher;
import com.renvalio.dispatcher.AddressBookDispatcher_Factory;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.CheckoutDispatcher_Factory;
import com.renvalio.dispatcher.OrdersDispatcher_Factory;
import com.renvalio.dispatcher.SerpDispatcher_Factory;
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature;
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature_Factory;
import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature;
import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature_Factory;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature_Factory;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature_Factory;
import com.renvalio.experiment.fullstack.GlobalAddressBookFeature;
import com.renvalio.experiment.fullstack.GlobalAddressBookFeature_Factory;
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature;
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature_Factory;
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature;
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature_Factory;
import com.renvalio.experiment.fullstack.OrdersCreateOrderKongFeature;
import com.renvalio.experiment.fullstack.OrdersCreateOrderKongFeature_Factory;
import com.renvalio.experiment.fullstack.PayPalFeature;
import com.renvalio.experiment.fullstack.PayPalFeature_Factory;
import com.renvalio.kirk.Kirk;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGson$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesRetrofit$location_api_releaseFactory;
import com.renvalio.location.api.geo.client.GeolocationServiceClient;
import com.renvalio.location.api.geo.repository.GeolocationRepository;
import com.renvalio.location.api.geo.service.GeolocationService;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.utilities.time.TimeProvider_Factory;
import com.renvalio.utilities.validation.FormValidator;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Scoped to a single fragment. The layout and fragment are fixed when the component is built, and
 * the cached view, view model and presenter are created from them. A component therefore belongs
 * to the fragment it was built with and should not be reused to inject a different fragment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNativeCheckoutFragmentComponent implements NativeCheckoutFragmentComponent {
  // Kept so injectNativeCheckoutFragment can read the crash logger directly. The nested providers
  // hold their own reference to this same component.
  private final NativeCheckoutActivityComponent activityComponent;

  // Provider fields are assigned only in initialize(), which runs once from the constructor. Each
  // factory captures the field value current at the moment it is created, so every field must be
  // set before any factory that takes it.
  private Provider<View> providesLayoutProvider;

  private Provider<FormValidator> provideFormValidatorProvider;

  private Provider<Activity> activityProvider;

  private Provider<NativeCheckoutFragment> fragmentProvider;

  private Provider<RenvaLioDialogCallbackDelegate> providesRenvaLioDialogCallbackDelegateProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<AccountDispatcher> accountDispatcherProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<CheckoutDispatcher> checkoutDispatcherProvider;

  private Provider<AddressBookDispatcher> addressBookDispatcherProvider;

  private Provider<GlobalAddressBookFeature> globalAddressBookFeatureProvider;

  private Provider<PaymentsClient> providesPaymentsClientProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<GooglePayPaymentsUtil> providesGooglePayPaymentsUtilProvider;

  private Provider<NativeCheckoutView> provideNativeCheckoutViewProvider;

  // Retrofit from the activity component, used by the consumer client and the checkout payment
  // service and client. The location API builds its own Retrofit in
  // providesRetrofit$location_api_releaseProvider instead.
  private Provider<Retrofit> retrofitProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<ConsumerClient> providesConsumerClientProvider;

  private Provider<Application> applicationProvider;

  private Provider<NotificationPreferencesLocalDataSource> providesNotificationPreferencesLocalDataSourceProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  private Provider<ConsumerRepository> consumerRepositoryProvider;

  private Provider<ErrorBodyGsonParser> errorBodyGsonParserProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  private Provider<InflightStatusKongFeature> inflightStatusKongFeatureProvider;

  private Provider<UKCheckoutServiceKong> providePaymentService$checkout_api_releaseProvider;

  private Provider<Kirk> kirkProvider;

  private Provider<CheckoutServiceClient> providesCheckoutServiceClient$checkout_api_releaseProvider;

  private Provider<GlobalCheckoutOrderDetailsApiFeature> globalCheckoutOrderDetailsApiFeatureProvider;

  private Provider<OrdersCreateOrderKongFeature> ordersCreateOrderKongFeatureProvider;

  private Provider<CheckoutRepository> checkoutRepositoryProvider;

  // Base client from the activity component. It is passed only to the location API module, which
  // derives its own client from it.
  private Provider<OkHttpClient> baseOkHttpClientProvider;

  private Provider<OkHttpClient> provideLocationApiOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofit$location_api_releaseProvider;

  private Provider<GeolocationService> providesGeolocationService$location_api_releaseProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  private Provider<GeolocationServiceClient> providesGeolocationServiceClient$location_api_releaseProvider;

  private Provider<GeolocationRepository> providesGeolocationRepository$location_api_releaseProvider;

  private Provider<PrettyDateFormatter> prettyDateFormatterProvider;

  private Provider<RenvaLioPreferences> preferencesProvider;

  private Provider<CheckoutDispatcher.DispatcherData> provideCheckoutDispatcherDataProvider;

  private Provider<RecentSearchManager> providesRecentSearchManagerProvider;

  private Provider<BestAddressPicker> provideBestAddressPickerProvider;

  private Provider<CheckoutDeliveryTimeBandsFeature> checkoutDeliveryTimeBandsFeatureProvider;

  private Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider;

  private Provider<CheckoutSendValidatedLocationFeature> checkoutSendValidatedLocationFeatureProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<ValidatedAddressMapperForCheckout> providesValidatedAddressMapperForCheckoutProvider;

  private Provider<NativeCheckoutViewModelFactory> provideNativeCheckoutViewModelFactoryProvider;

  private Provider<NativeCheckoutViewModel> provideNativeCheckoutViewModelProvider;

  private Provider<PayPalFeature> payPalFeatureProvider;

  private Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider;

  private Provider<GeocodableAddressValidationFeature> geocodableAddressValidationFeatureProvider;

  private Provider<DeliveryNotesFeature> deliveryNotesFeatureProvider;

  private Provider<NativeCheckoutFeatures> provideNativeCheckoutFeaturesProvider;

  private Provider<GooglePayButtonMonitor> googlePayButtonMonitorProvider;

  private Provider<NativeCheckoutModel> provideNativeCheckoutModelProvider;

  private Provider<GeolocationRequirement> provideGeolocationRequirementProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<FormEventTracker> formEventTrackerProvider;

  private Provider<NativeCheckoutEventLogger> nativeCheckoutEventLoggerProvider;

  private Provider<MapAddressToDisplay> provideMapAddressToDisplayProvider;

  private Provider<NativeCheckoutPresenter> provideNativeCheckoutPresenterProvider;

  // Builds the whole provider graph in one pass. Order matters because Java passes each field's
  // current value into the create() calls, so a provider used before its assignment would be
  // captured as null. Creating these factories builds no checkout objects yet; those are
  // constructed when get() is first called, mostly during inject().
  @SuppressWarnings("unchecked")
  private void initialize(final NativeCheckoutActivityComponent nativeCheckoutComponentParam,
      final View layoutParam, final NativeCheckoutFragment fragmentParam) {
    // Wraps the caller's layout so the view factory receives exactly that instance. The Builder
    // has already null-checked it.
    this.providesLayoutProvider = InstanceFactory.create(layoutParam);
    // DoubleCheck caches the first result, so every get() on this provider returns the same
    // FormValidator for this component.
    this.provideFormValidatorProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory.create());
    // Delegates to the activity component on each get(). The Activity feeds the payments client,
    // the dispatcher data and the recent search manager further down.
    this.activityProvider = new ActivityProvider(nativeCheckoutComponentParam);
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    // Cached, so the delegate set on the fragment in injectNativeCheckoutFragment is the same
    // object the view factory was given.
    this.providesRenvaLioDialogCallbackDelegateProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvidesRenvaLioDialogCallbackDelegate$checkout_ui_renvalioReleaseFactory.create());
    this.authStateProviderProvider = new AuthStateProviderProvider(nativeCheckoutComponentParam);
    // Unscoped, so each get() creates a new AccountDispatcher. It is consumed by both the checkout
    // dispatcher and the view factory.
    this.accountDispatcherProvider = AccountDispatcher_Factory.create(authStateProviderProvider);
    this.featureFlagManagerProvider = new FeatureFlagManagerProvider(nativeCheckoutComponentParam);
    this.countryCodeProvider = new CountryCodeProvider(nativeCheckoutComponentParam);
    // Takes accountDispatcherProvider and authStateProviderProvider, so both must already be
    // assigned on the lines above.
    this.checkoutDispatcherProvider = CheckoutDispatcher_Factory.create(featureFlagManagerProvider, countryCodeProvider, (Provider) accountDispatcherProvider, authStateProviderProvider);
    // Two nested assignments happen here: experimentManagerProvider and
    // globalAddressBookFeatureProvider are set as a side effect of building the address book
    // dispatcher. Moving this line below any factory that uses experimentManagerProvider would
    // hand that factory a null provider.
    this.addressBookDispatcherProvider = AddressBookDispatcher_Factory.create(globalAddressBookFeatureProvider = GlobalAddressBookFeature_Factory.create(experimentManagerProvider = new ExperimentManagerProvider(nativeCheckoutComponentParam), featureFlagManagerProvider));
    // Cached, so the Google Pay util and any later consumer share one PaymentsClient, which is
    // created from the activity on first use.
    this.providesPaymentsClientProvider = DoubleCheck.provider(GooglePayModule_ProvidesPaymentsClient$checkout_ui_renvalioReleaseFactory.create(activityProvider));
    // This Gson instance is shared by the Google Pay util and the error body parser. The location
    // API takes a separate Gson from its own module.
    this.providesGsonProvider = DoubleCheck.provider(GooglePayModule_ProvidesGson$checkout_ui_renvalioReleaseFactory.create());
    this.providesGooglePayPaymentsUtilProvider = DoubleCheck.provider(GooglePayModule_ProvidesGooglePayPaymentsUtil$checkout_ui_renvalioReleaseFactory.create(providesPaymentsClientProvider, providesGsonProvider));
    // The view factory receives twelve providers in positional order. The SerpDispatcher and
    // OrdersDispatcher factories take no dependencies, so they are created inline. Because the
    // view is cached, the fragment field and the presenter's factory both draw from this single
    // provider.
    this.provideNativeCheckoutViewProvider = DoubleCheck.provider(NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutView$checkout_ui_renvalioReleaseFactory.create(providesLayoutProvider, provideFormValidatorProvider, activityProvider, fragmentProvider, providesRenvaLioDialogCallbackDelegateProvider, (Provider) SerpDispatcher_Factory.create(), (Provider) accountDispatcherProvider, (Provider) checkoutDispatcherProvider, (Provider) OrdersDispatcher_Factory.create(), (Provider) addressBookDispatcherProvider, countryCodeProvider, providesGooglePayPaymentsUtilProvider));
    this.retrofitProvider = new RetrofitProvider(nativeCheckoutComponentParam);
    this.networkConfigurationProvider = new NetworkConfigurationProvider(nativeCheckoutComponentParam);
    // Consumer API client built from the activity's Retrofit, the network configuration and the
    // country code. It is unscoped, so each request makes a new client.
    this.providesConsumerClientProvider = ConsumerModule_Companion_ProvidesConsumerClientFactory.create(countryCodeProvider, retrofitProvider, networkConfigurationProvider);
    this.applicationProvider = new ApplicationProvider(nativeCheckoutComponentParam);
    this.providesNotificationPreferencesLocalDataSourceProvider = ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(applicationProvider);
    this.coroutineContextsProvider = new CoroutineContextsProvider(nativeCheckoutComponentParam);
    // Joins the consumer client with notification preferences stored through the Application and
    // with the coroutine contexts. All three inputs are unscoped, so each repository gets its own
    // collaborators.
    this.consumerRepositoryProvider = ConsumerRepository_Factory.create(providesConsumerClientProvider, providesNotificationPreferencesLocalDataSourceProvider, coroutineContextsProvider);
    this.errorBodyGsonParserProvider = ErrorBodyGsonParser_Factory.create(providesGsonProvider);
    // Like the other feature factories below, this takes the experiment manager and the feature
    // flag manager assigned earlier.
    this.inflightStatusKongFeatureProvider = InflightStatusKongFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    this.providePaymentService$checkout_api_releaseProvider = CheckoutApiModule_ProvidePaymentService$checkout_api_releaseFactory.create(retrofitProvider, networkConfigurationProvider);
    this.kirkProvider = new KirkProvider(nativeCheckoutComponentParam);
    // Takes six providers, including the payment service and the error parser built just above, so
    // those assignments must come first.
    this.providesCheckoutServiceClient$checkout_api_releaseProvider = CheckoutApiModule_ProvidesCheckoutServiceClient$checkout_api_releaseFactory.create(countryCodeProvider, retrofitProvider, errorBodyGsonParserProvider, inflightStatusKongFeatureProvider, providePaymentService$checkout_api_releaseProvider, kirkProvider);
    this.globalCheckoutOrderDetailsApiFeatureProvider = GlobalCheckoutOrderDetailsApiFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    this.ordersCreateOrderKongFeatureProvider = OrdersCreateOrderKongFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    // Combines the service client with two feature switches and the network configuration.
    this.checkoutRepositoryProvider = CheckoutRepository_Factory.create(coroutineContextsProvider, providesCheckoutServiceClient$checkout_api_releaseProvider, globalCheckoutOrderDetailsApiFeatureProvider, ordersCreateOrderKongFeatureProvider, networkConfigurationProvider);
    this.baseOkHttpClientProvider = new BaseOkHttpClientProvider(nativeCheckoutComponentParam);
    // Start of the location API chain: base client, then a location-specific client, a Retrofit
    // using the location module's Gson, the service, a client that also reads DynamicConfig, and
    // finally the repository. None of these are cached here. They are resolved when the cached
    // view model factory is first built.
    this.provideLocationApiOkHttpClientProvider = LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory.create(baseOkHttpClientProvider);
    this.providesRetrofit$location_api_releaseProvider = LocationApiModule_ProvidesRetrofit$location_api_releaseFactory.create(provideLocationApiOkHttpClientProvider, networkConfigurationProvider, LocationApiModule_ProvidesGson$location_api_releaseFactory.create());
    this.providesGeolocationService$location_api_releaseProvider = LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory.create(providesRetrofit$location_api_releaseProvider);
    this.dynamicConfigProvider = new DynamicConfigProvider(nativeCheckoutComponentParam);
    this.providesGeolocationServiceClient$location_api_releaseProvider = LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory.create(providesGeolocationService$location_api_releaseProvider, dynamicConfigProvider);
    this.providesGeolocationRepository$location_api_releaseProvider = LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory.create(providesGeolocationServiceClient$location_api_releaseProvider);
    this.prettyDateFormatterProvider = new PrettyDateFormatterProvider(nativeCheckoutComponentParam);
    this.preferencesProvider = new PreferencesProvider(nativeCheckoutComponentParam);
    // Built from the activity on first use and then cached for the component.
    this.provideCheckoutDispatcherDataProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvideCheckoutDispatcherData$checkout_ui_renvalioReleaseFactory.create(activityProvider));
    this.providesRecentSearchManagerProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvidesRecentSearchManager$checkout_ui_renvalioReleaseFactory.create(activityProvider));
    // Combines the country code, preferences and the cached recent search manager. Because that
    // manager is cached, the picker and the validated address mapper share one instance.
    this.provideBestAddressPickerProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvideBestAddressPicker$checkout_ui_renvalioReleaseFactory.create(countryCodeProvider, preferencesProvider, providesRecentSearchManagerProvider));
    this.checkoutDeliveryTimeBandsFeatureProvider = CheckoutDeliveryTimeBandsFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
    this.locationSearchAddressFeatureProvider = LocationSearchAddressFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    this.checkoutSendValidatedLocationFeatureProvider = CheckoutSendValidatedLocationFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    this.crashLoggerProvider = new CrashLoggerProvider(nativeCheckoutComponentParam);
    // Mapper built from the shared recent search manager, two feature switches and the crash
    // logger. It is cached, so the view model factory receives one mapper.
    this.providesValidatedAddressMapperForCheckoutProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvidesValidatedAddressMapperForCheckout$checkout_ui_renvalioReleaseFactory.create(providesRecentSearchManagerProvider, locationSearchAddressFeatureProvider, checkoutSendValidatedLocationFeatureProvider, crashLoggerProvider));
    // The view model factory takes fifteen providers in positional order, and TimeProvider_Factory
    // needs no dependencies. Because the factory is cached, the repositories and other inputs it
    // resolves are built once for this component.
    this.provideNativeCheckoutViewModelFactoryProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModelFactory$checkout_ui_renvalioReleaseFactory.create(consumerRepositoryProvider, checkoutRepositoryProvider, providesGeolocationRepository$location_api_releaseProvider, countryCodeProvider, TimeProvider_Factory.create(), prettyDateFormatterProvider, authStateProviderProvider, dynamicConfigProvider, networkConfigurationProvider, preferencesProvider, provideCheckoutDispatcherDataProvider, provideBestAddressPickerProvider, checkoutDeliveryTimeBandsFeatureProvider, providesValidatedAddressMapperForCheckoutProvider, checkoutSendValidatedLocationFeatureProvider));
    // The view model is obtained from the fragment and the cached factory, then cached again here.
    // Every get() returns that one instance, whether it comes from the model, the presenter or
    // fragment injection.
    this.provideNativeCheckoutViewModelProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModel$checkout_ui_renvalioReleaseFactory.create(fragmentProvider, provideNativeCheckoutViewModelFactoryProvider));
    this.payPalFeatureProvider = PayPalFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    this.geocodableDeliveryBasketFeatureProvider = GeocodableDeliveryBasketFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
    this.geocodableAddressValidationFeatureProvider = GeocodableAddressValidationFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    this.deliveryNotesFeatureProvider = DeliveryNotesFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    // Feature bundle built from the country code and four feature switches, cached per component.
    this.provideNativeCheckoutFeaturesProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvideNativeCheckoutFeatures$checkout_ui_renvalioReleaseFactory.create(countryCodeProvider, payPalFeatureProvider, geocodableDeliveryBasketFeatureProvider, geocodableAddressValidationFeatureProvider, deliveryNotesFeatureProvider));
    // Unscoped, so a new monitor is built whenever it is resolved. The presenter that consumes it
    // is cached, which limits this to the presenter's first construction.
    this.googlePayButtonMonitorProvider = GooglePayButtonMonitor_Factory.create(kirkProvider, crashLoggerProvider);
    // The model is built over the cached view model provider, so it works with the same view model
    // the fragment receives.
    this.provideNativeCheckoutModelProvider = DoubleCheck.provider(NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutModel$checkout_ui_renvalioReleaseFactory.create(provideNativeCheckoutViewModelProvider));
    // Depends on both the features bundle and the model, so both of those must be assigned on the
    // lines above.
    this.provideGeolocationRequirementProvider = DoubleCheck.provider(NativeCheckoutFragmentModule_ProvideGeolocationRequirement$checkout_ui_renvalioReleaseFactory.create(provideNativeCheckoutFeaturesProvider, provideNativeCheckoutModelProvider));
    this.eventLoggerProvider = new EventLoggerProvider(nativeCheckoutComponentParam);
    this.formEventTrackerProvider = FormEventTracker_Factory.create(eventLoggerProvider);
    // Wraps the event logger both directly and through a form tracker built on the same
    // EventLogger provider.
    this.nativeCheckoutEventLoggerProvider = NativeCheckoutEventLogger_Factory.create(eventLoggerProvider, formEventTrackerProvider);
    this.provideMapAddressToDisplayProvider = DoubleCheck.provider(NativeCheckoutFragmentMvpModule_ProvideMapAddressToDisplay$checkout_ui_renvalioReleaseFactory.create());
    // The presenter takes twelve providers in positional order and is cached. Its first get()
    // resolves the view, view model, features and geolocation requirement, which pulls in most of
    // the graph above.
    this.provideNativeCheckoutPresenterProvider = DoubleCheck.provider(NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutPresenter$checkout_ui_renvalioReleaseFactory.create(fragmentProvider, provideNativeCheckoutViewProvider, provideNativeCheckoutViewModelProvider, provideNativeCheckoutFeaturesProvider, crashLoggerProvider, kirkProvider, googlePayButtonMonitorProvider, providesGooglePayPaymentsUtilProvider, provideGeolocationRequirementProvider, nativeCheckoutEventLoggerProvider, countryCodeProvider, provideMapAddressToDisplayProvider));
  }

  // Sets the fragment's members one by one and returns the same instance. The cached values (view,
  // dialog delegate, presenter and view model) are shared with the rest of the graph. The three
  // activity result delegates are created fresh on each call. Since the view and presenter both
  // come from cached providers, fetching the view first does not change which instances end up
  // set.
  @SuppressWarnings("unchecked")
  private NativeCheckoutFragment injectNativeCheckoutFragment(
      NativeCheckoutFragment instance) {
    NativeCheckoutFragment_MembersInjector.injectView(instance, provideNativeCheckoutViewProvider.get());
    NativeCheckoutFragment_MembersInjector.injectDialogCallbackDelegate(instance, providesRenvaLioDialogCallbackDelegateProvider.get());
    // Created with new rather than from a provider, so injecting the same fragment twice replaces
    // these delegates with new objects while the cached members stay the same.
    NativeCheckoutFragment_MembersInjector.injectLoginActivityResultDelegate(instance, new LoginActivityResultDelegate());
    NativeCheckoutFragment_MembersInjector.injectGooglePayActivityResultDelegate(instance, new GooglePayActivityResultDelegate());
    NativeCheckoutFragment_MembersInjector.injectAddressBookResultDelegate(instance, new AddressBookActivityResultDelegate());
    // If nothing has requested the presenter yet, this get() builds it and, through it, the view
    // model and the location and checkout repositories.
    NativeCheckoutFragment_MembersInjector.injectPresenter(instance, provideNativeCheckoutPresenterProvider.get());
    NativeCheckoutFragment_MembersInjector.injectNativeCheckoutViewModel(instance, provideNativeCheckoutViewModelProvider.get());
    // Reads the crash logger straight from the activity component with the same check that
    // CrashLoggerProvider applies. A null result throws NullPointerException carrying this
    // message.
    NativeCheckoutFragment_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Entry point. Callers chain nativeCheckoutComponent, layout and fragment, then call build().
  public static NativeCheckoutFragmentComponent.Builder builder() {
    return new DaggerNativeCheckoutFragmentComponent.Builder();
  }

  // Call this with the same fragment that was passed to the builder, because the cached view, view
  // model and presenter were built for that fragment.
  @Override
  public void inject(NativeCheckoutFragment fragment) {
    injectNativeCheckoutFragment(fragment);
  }

  // Private, so a component can only come from the Builder after its checks. The activity
  // component is stored before initialize() runs.
  private DaggerNativeCheckoutFragmentComponent(NativeCheckoutActivityComponent nativeCheckoutComponentParam,
      View layoutParam, NativeCheckoutFragment fragmentParam) {
    this.activityComponent = nativeCheckoutComponentParam;
    // Runs once per component, which is why the provider fields are never reassigned.
    initialize(nativeCheckoutComponentParam, layoutParam, fragmentParam);
  }

  // Holds the three required inputs until build(). Each setter rejects null immediately and
  // returns this for chaining. Calling a setter again replaces the earlier value.
  private static final class Builder implements NativeCheckoutFragmentComponent.Builder {
    private NativeCheckoutActivityComponent component;

    private View layout;

    private NativeCheckoutFragment fragment;

    @Override
    public NativeCheckoutFragmentComponent.Builder nativeCheckoutComponent(NativeCheckoutActivityComponent component) {
      // checkNotNull throws NullPointerException at this point, so a null argument fails in the
      // setter rather than later in build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public NativeCheckoutFragmentComponent.Builder layout(View layout) {
      this.layout = Preconditions.checkNotNull(layout);
      return this;
    }

    @Override
    public NativeCheckoutFragmentComponent.Builder fragment(NativeCheckoutFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public NativeCheckoutFragmentComponent build() {
      // Each check throws IllegalStateException naming the type that was never set. For example,
      // build() without a layout(...) call fails on View before any graph is created.
      Preconditions.checkBuilderRequirement(layout, View.class);
      Preconditions.checkBuilderRequirement(fragment, NativeCheckoutFragment.class);
      Preconditions.checkBuilderRequirement(component, NativeCheckoutActivityComponent.class);
      // Each build() returns a new component with its own cached instances. Two components share
      // only what the activity component's accessors return.
      return new DaggerNativeCheckoutFragmentComponent(component, layout, fragment);
    }
  }

  // Turns the activity component's activity() accessor into a Provider. It keeps no cache, so each
  // get() calls the accessor again. A null result throws NullPointerException with the message
  // below instead of passing null into a factory. The classes that follow repeat this pattern for
  // the other activity-level values.
  private static class ActivityProvider implements Provider<Activity> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    ActivityProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public Activity get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.activity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used by the account and checkout dispatchers and by the view model factory. Each get() asks
  // the activity component again.
  private static class AuthStateProviderProvider implements Provider<AuthStateProvider> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    AuthStateProviderProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public AuthStateProvider get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used by the checkout dispatcher and, together with ExperimentManagerProvider, by the feature
  // factories in initialize().
  private static class FeatureFlagManagerProvider implements Provider<FeatureFlagManager> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    FeatureFlagManagerProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public FeatureFlagManager get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The country code reaches the dispatchers, the API clients, the address picker, the feature
  // bundle, the view and the presenter.
  private static class CountryCodeProvider implements Provider<CountryCode> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    CountryCodeProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public CountryCode get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Instantiated only inline during the address book dispatcher assignment in initialize(); see
  // the ordering note there.
  private static class ExperimentManagerProvider implements Provider<ExperimentManager> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    ExperimentManagerProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public ExperimentManager get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the Retrofit for the consumer client and for the checkout payment service and client,
  // but not for the location API.
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    RetrofitProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The network configuration is read by the consumer and checkout API factories, the checkout
  // repository, the location Retrofit and the view model factory.
  private static class NetworkConfigurationProvider implements Provider<NetworkConfiguration> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    NetworkConfigurationProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used only to build the notification preferences data source.
  private static class ApplicationProvider implements Provider<Application> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    ApplicationProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Shared by the consumer repository and the checkout repository.
  private static class CoroutineContextsProvider implements Provider<CoroutineContexts> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    CoroutineContextsProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Passed to the checkout service client, the Google Pay button monitor and the presenter.
  private static class KirkProvider implements Provider<Kirk> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    KirkProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public Kirk get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.kirk(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Serves only as the starting point for the location API client built in initialize().
  private static class BaseOkHttpClientProvider implements Provider<OkHttpClient> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    BaseOkHttpClientProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.baseOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // DynamicConfig reaches the geolocation service client and the view model factory.
  private static class DynamicConfigProvider implements Provider<DynamicConfig> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    DynamicConfigProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public DynamicConfig get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read only by the view model factory.
  private static class PrettyDateFormatterProvider implements Provider<PrettyDateFormatter> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    PrettyDateFormatterProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public PrettyDateFormatter get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Preferences feed both the best address picker and the view model factory.
  private static class PreferencesProvider implements Provider<RenvaLioPreferences> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    PreferencesProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public RenvaLioPreferences get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Provides the same value as the direct crashLogger() call in injectNativeCheckoutFragment, but
  // for graph consumers: the address mapper, the button monitor and the presenter.
  private static class CrashLoggerProvider implements Provider<CrashLogger> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    CrashLoggerProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public CrashLogger get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Each new checkout event logger resolves this twice, once directly and once through the form
  // tracker, and each time the accessor is called again.
  private static class EventLoggerProvider implements Provider<EventLogger> {
    private final NativeCheckoutActivityComponent nativeCheckoutComponent;

    EventLoggerProvider(NativeCheckoutActivityComponent nativeCheckoutComponent) {
      this.nativeCheckoutComponent = nativeCheckoutComponent;
    }

    @Override
    public EventLogger get() {
      return Preconditions.checkNotNull(nativeCheckoutComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
