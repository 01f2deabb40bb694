/*
 * Assembles the application's object graph by joining an outer AppComponent with several modules,
 * and serves it through ApplicationComponent accessors and inject methods. Builder must be given
 * the AppComponent and a JEApplicationModule, and it creates the other modules itself. The
 * constructor stores the modules that later calls need, then initialize wires cached providers in
 * dependency order. Each accessor either returns a cached provider's value, re-reads and
 * null-checks a value from AppComponent, or runs a module factory again on every call. The inject
 * methods fill fields on objects that already exist, drawing on those same three sources.
 */
package com.renvalio.app.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.appboy.Appboy;
import com.google.gson.Gson;
import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.base.AndroidEventLogger;
import com.renvalio.analytics.snowplowtracker.SnowPlowTracker;
import com.renvalio.api.Authorize;
import com.renvalio.api.Consumer;
import com.renvalio.api.RemoveIngredients;
import com.renvalio.api.RxConsumer;
import com.renvalio.api.clients.AuthorizeClientStatusPublisher;
import com.renvalio.app.ApplicationLifeCycleTracker;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.JEBaseApplication;
import com.renvalio.app.JEBaseApplication_MembersInjector;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.mapper.MenuDaoModelMapper;
import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.app.module.CountryAppModule;
import com.renvalio.app.module.CountryAppModule_ProvideViewsFactory;
import com.renvalio.app.module.CountryAppModule_ProvidesDealFormatterFactory;
import com.renvalio.app.module.CountryAppModule_ProvidesIntentCreatorFactory;
import com.renvalio.app.module.CountryAppModule_ProvidesMoneyFormatterFactory;
import com.renvalio.app.module.CountryAppModule_ProvidesRestaurantInsertHelperFactory;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.app.net.di.ServiceClientModule;
import com.renvalio.app.net.di.ServiceClientModule_ProvidesJEServiceClientFactory;
import com.renvalio.app.net.di.ServiceClientModule_ProvidesMockRequestMapperFactory;
import com.renvalio.app.net.mock.DataModule;
import com.renvalio.app.net.mock.DataModule_ProvideIsMockModeFactory;
import com.renvalio.app.net.mock.JEIntegrationModule;
import com.renvalio.app.net.mock.JEIntegrationModule_ProvideIsInstrumentationTestFactory;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.ops.net.ReorderOperation;
import com.renvalio.app.ops.net.ReorderOperation_MembersInjector;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.app.rating.JEAppRate;
import com.renvalio.app.rating.JEAppRate_MembersInjector;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.app.util.Views;
import com.renvalio.app.widget.ChallengeWebView;
import com.renvalio.app.widget.ChallengeWebView_MembersInjector;
import com.renvalio.app.widget.CollapsibleTextViewForMenu;
import com.renvalio.app.widget.CollapsibleTextViewForMenu_MembersInjector;
import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate;
import com.renvalio.appsupport.version.BuildDateVersionChecker;
import com.renvalio.appsupport.version.di.AppSupportModule_ProvidesBuildDateVersionCheckerFactory;
import com.renvalio.appsupport.version.di.AppSupportModule_ProvidesBuildVersionCheckDelegateFactory;
import com.renvalio.authorization.api.GlobalAuthStateProvider;
import com.renvalio.authorization.api.accounts.AccountServiceClient;
import com.renvalio.authorization.api.accounts.IntlAccountServiceClient;
import com.renvalio.authorization.api.accounts.UkAccountServiceClient;
import com.renvalio.authorization.api.accounts.service.global.GlobalAccountClient;
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient;
import com.renvalio.authorization.api.di.AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory;
import com.renvalio.authorization.api.di.AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory;
import com.renvalio.authorization.api.di.AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory;
import com.renvalio.authorization.api.di.AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory;
import com.renvalio.authorization.api.events.AuthEventDispatcher;
import com.renvalio.authorization.api.logout.LogoutCleaner;
import com.renvalio.authorization.api.ravelin.RavelinIdProvider;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.api.tracking.AuthApiTracker;
import com.renvalio.authorization.api.user.GlobalTokenUserDetailsProvider;
import com.renvalio.authorization.api.user.ParseTokenUseCase;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesAuthApiTrackerFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesAuthEventDispatcherFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesAuthEventLoggerFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesAuthorizationClientFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesGlobalAuthStateProviderFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesGlobalTokenUserDetailsProviderFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesIdentityEventLoggerFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesLogoutCleanerFactory;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.authorization.ui.tracking.IdentifyEventLogger;
import com.renvalio.braze.Braze;
import com.renvalio.braze.BrazeAppboyNavigator;
import com.renvalio.braze.BrazeEnvironmentProvider;
import com.renvalio.braze.BrazeInAppMessageManagerListener;
import com.renvalio.braze.BrazeInAppMessageViewFactory;
import com.renvalio.braze.OfferBrazeSynchronizationTracker;
import com.renvalio.braze.di.BrazeModule;
import com.renvalio.braze.di.BrazeModule_ProvideBrazeAppboyNavigatorFactory;
import com.renvalio.braze.di.BrazeModule_ProvideBrazeEnvironmentProviderFactory;
import com.renvalio.braze.di.BrazeModule_ProvideBrazeFactory;
import com.renvalio.braze.di.BrazeModule_ProvideOfferExperimentImpressionTrackerFactory;
import com.renvalio.braze.di.BrazeModule_ProvidesAppboyFactory;
import com.renvalio.braze.events.BrazeAnalytics;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.experiment.ExperimentStateKeeper;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.di.modules.CommonRavelinModule_ProvidesRavelinProviderFactory;
import com.renvalio.dispatcher.AddressBookDispatcher;
import com.renvalio.dispatcher.AddressBookDispatcher_Factory;
import com.renvalio.experiment.fullstack.AllergyDialogPhoneNumberFeature;
import com.renvalio.experiment.fullstack.AllergyDialogUrlFeature;
import com.renvalio.experiment.fullstack.AllergyReminderDialogFeature;
import com.renvalio.experiment.fullstack.BuildDateVersionCheckFeature;
import com.renvalio.experiment.fullstack.ExperimentImpressionTracker;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GlobalAddressBookFeature;
import com.renvalio.experiment.fullstack.GlobalMenuFeature;
import com.renvalio.experiment.fullstack.GrowthOfferFeature;
import com.renvalio.experiment.fullstack.HungryJacksProductImageFeature;
import com.renvalio.experiment.fullstack.MenuHeroCloudinaryFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.kirk.Kirk;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGson$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesRetrofit$location_api_releaseFactory;
import com.renvalio.location.api.geo.client.GeolocationServiceClient;
import com.renvalio.location.api.geo.repository.GeolocationRepository;
import com.renvalio.location.api.geo.service.GeolocationService;
import com.renvalio.location.di.LocationModule_ProvidesGeolocatorFactory;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.media.ImageLoader;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.network.CacheCleaner;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.formatting.HtmlSanitizer;
import com.renvalio.utilities.ui.ScreenUtils;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;
import com.renvalio.utilities.ui.icons.IconographyLruCache;
import com.renvalio.widget.StaticMapView;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

import retrofit2.Retrofit;

/**
 * Each accessor falls into one of three kinds. Some return a DoubleCheck-wrapped provider's value,
 * which is computed once per component and shared. Some forward to appComponent and throw
 * NullPointerException if it returns null. The rest rebuild their result, and any private helpers
 * beneath it, on every call. Keep this in mind before relying on two calls returning the same
 * object.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not cached, so each get() asks appComponent for the Application again. It feeds appboyProvider
   * and moneyFormatterProvider.
   */
  private Provider<Application> applicationProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() calls the Braze module's providesAppboy again.
   * braze() and offerBrazeSynchronizationTracker() receive this provider itself rather than a
   * resolved instance.
   */
  private Provider<Appboy> appboyProvider;

  /**
   * Forwards to appComponent on every get(). It is read by several cached providers that are built
   * in initialize.
   */
  private Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * Forwards to appComponent.baseOkHttpClient() each time and feeds jeServiceClientProvider and
   * restAdapterProvider.
   */
  private Provider<OkHttpClient> baseOkHttpClientProvider;

  /**
   * Not cached, so each get() asks JEApplicationModule for an AssetManager. Only
   * mockRequestMapperProvider uses it.
   */
  private Provider<AssetManager> assetManagerProvider;

  /**
   * Cached once per component. Because isMockModeProvider reads it, the instrumentation check runs
   * at most once, even when both flags are queried.
   */
  private Provider<Boolean> isInstrumentationMockModeProvider;

  /**
   * Cached once. Its value comes from DataModule combined with the instrumentation flag above.
   */
  private Provider<Boolean> isMockModeProvider;

  /**
   * Cached once. It is built from the asset manager and the mock-mode flag, so it reflects the
   * mock mode in force at first use.
   */
  private Provider<MockRequestMapper> mockRequestMapperProvider;

  /**
   * Forwards to appComponent.sharedPreferences() on each get(). It is passed only into
   * jeServiceClientProvider.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * A single JEServiceClient per component. It is shared by jeServiceClient() and ReorderOperation
   * injection, so both see the same instance.
   */
  private Provider<JEServiceClient> jeServiceClientProvider;

  private Provider<Resources> resourcesProvider;

  /**
   * Cached. The htmmlSanitizer() accessor returns this provider's single instance.
   */
  private Provider<HtmlSanitizer> htmlSanitizerProvider;

  private Provider<ContentResolver> contentResolverProvider;

  private Provider<PrettyDateFormatter> prettyDateFormatterProvider;

  private Provider<OpsServiceListener> opsServiceListenerProvider;

  /**
   * Forwards to appComponent.bus() each time. It feeds the status publisher and the consumer
   * client.
   */
  private Provider<Bus> busProvider;

  /**
   * Cached. It is built with the bus, and authorizeProvider receives it, so authorize uses this
   * one publisher.
   */
  private Provider<AuthorizeClientStatusPublisher> authorizeClientStatusPublisherProvider;

  private Provider<Gson> gsonProvider;

  /**
   * One RestAdapter per component. It is shared by authorizeProvider and consumerProvider, and it
   * is built from gson, network configuration and the base OkHttp client.
   */
  private Provider<RestAdapter> restAdapterProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  /**
   * Cached. It depends on four providers that initialize must assign before it is created.
   */
  private Provider<Authorize> authorizeProvider;

  private Provider<RestaurantImageProvider> restaurantImageProviderProvider;

  /**
   * The executor, executor service and UI handler providers are cached separately. executor() and
   * executorService() return whatever each module method produced on first use, and nothing here
   * ties the two together.
   */
  private Provider<ExecutorService> executorServiceProvider;

  private Provider<Executor> executorProvider;

  private Provider<Handler> handlerProvider;

  private Provider<DaoModelMapper> daoModelMapperProvider;

  private Provider<MenuDaoModelMapper> menuDaoModelMapperProvider;

  /**
   * Cached. It is built from the bus, the shared rest adapter and network configuration.
   */
  private Provider<Consumer> consumerProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RetrofitObservableStorage> retrofitObservableStorageProvider;

  /**
   * Cached. Unlike consumerProvider, it is built on the AppComponent Retrofit and observable
   * storage rather than on the RestAdapter.
   */
  private Provider<RxConsumer> rxConsumerProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<Environment> environmentProvider;

  private Provider<GlobalAddressBookFeature> globalAddressBookFeatureProvider;

  /**
   * Not wrapped in DoubleCheck, so a new AddressBookDispatcher is made on each get().
   * intentCreatorProvider is cached, however, so in practice its dispatcher is fetched only once.
   */
  private Provider<AddressBookDispatcher> addressBookDispatcherProvider;

  /**
   * Cached. It is built from the feature flags, the environment and the address-book dispatcher.
   */
  private Provider<IntentCreator> intentCreatorProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  /**
   * Cached. dealFormatterProvider is built on it, so both formatters use the same MoneyFormatter.
   */
  private Provider<MoneyFormatter> moneyFormatterProvider;

  private Provider<DealFormatter> dealFormatterProvider;

  /**
   * Upstream component that supplies most shared values. Every read goes through
   * Preconditions.checkNotNull, so a null from it surfaces as a NullPointerException.
   */
  private final AppComponent appComponent;

  /**
   * Kept after construction because several accessors and inject methods call its factories
   * directly instead of going through a cached provider.
   */
  private final JEApplicationModule applicationModule;

  /**
   * Kept for the on-demand Braze helpers, which pass it to their factory methods.
   */
  private final BrazeModule brazeModule;

  /**
   * Kept for views() and restaurantInsertHelper(), which call its factories on each request.
   */
  private final CountryAppModule countryAppModule;

  /**
   * ServiceClientModule, DataModule and JEIntegrationModule are used only while the providers are
   * wired, so they are not stored as fields.
   */
  private DaggerApplicationComponent(BrazeModule brazeModuleParam,
      JEApplicationModule applicationModuleParam,
      CountryAppModule countryAppModuleParam,
      ServiceClientModule serviceClientModuleParam,
      DataModule dataModuleParam,
      JEIntegrationModule jEIntegrationModuleParam,
      AppComponent appComponentParam) {
    // The fields are assigned before initialize runs, so every method that reads them later finds
    // them set. initialize itself works only from its parameters.
    this.appComponent = appComponentParam;
    this.applicationModule = applicationModuleParam;
    this.brazeModule = brazeModuleParam;
    this.countryAppModule = countryAppModuleParam;
    initialize(
        brazeModuleParam,
        applicationModuleParam,
        countryAppModuleParam,
        serviceClientModuleParam,
        dataModuleParam,
        jEIntegrationModuleParam,
        appComponentParam);
  }

  /**
   * Returns a fresh Builder. Each built component has its own set of cached providers, so values
   * are not shared between components.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Built fresh on each call from the upstream event logger. authorizationServiceClient is
   * unrelated; only globalAuthStateProvider() uses this tracker.
   */
  private AuthApiTracker authApiTracker() {
    return CommonAuthModule_ProvidesAuthApiTrackerFactory.providesAuthApiTracker(
        Preconditions.checkNotNull(
            appComponent.eventLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new dispatcher on every call, wrapping the upstream bus. Only
   * accountRepositoryProvider() asks for one.
   */
  private AuthEventDispatcher authEventDispatcher() {
    return CommonAuthModule_ProvidesAuthEventDispatcherFactory.providesAuthEventDispatcher(
        Preconditions.checkNotNull(
            appComponent.bus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new client on every call from country code, Retrofit, dynamic config, preferences and
   * a new RavelinIdProvider. One AccountRepository pulls four of these: one directly, one through
   * globalAccountClient, and one each through the intl and UK account clients.
   */
  private AuthorizationServiceClient authorizationServiceClient() {
    return CommonAuthModule_ProvidesAuthorizationClientFactory.providesAuthorizationClient(
        Preconditions.checkNotNull(
            appComponent.countryCode(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.dynamicConfig(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.renvaLioPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        ravelinIdProvider());
  }

  /**
   * Builds a new Braze on each call along with a new listener, view factory, environment provider
   * and navigator. It receives appboyProvider itself, so any Appboy lookup happens only when that
   * provider's get() is called.
   */
  private Braze braze() {
    return BrazeModule_ProvideBrazeFactory.provideBraze(
        brazeModule,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        appboyProvider,
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"),
        brazeInAppMessageManagerListener(),
        new BrazeInAppMessageViewFactory(),
        brazeEnvironmentProvider(),
        brazeAppboyNavigator());
  }

  /**
   * Wraps the upstream event logger in a new BrazeAnalytics each time. Its only caller is
   * brazeInAppMessageManagerListener().
   */
  private BrazeAnalytics brazeAnalytics() {
    return new BrazeAnalytics(
        Preconditions.checkNotNull(
            appComponent.eventLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new navigator on each call, backed by the upstream crash logger.
   */
  private BrazeAppboyNavigator brazeAppboyNavigator() {
    return BrazeModule_ProvideBrazeAppboyNavigatorFactory.provideBrazeAppboyNavigator(
        brazeModule,
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new provider on each call, built from the application, the country code and the global
   * preferences.
   */
  private BrazeEnvironmentProvider brazeEnvironmentProvider() {
    return BrazeModule_ProvideBrazeEnvironmentProviderFactory.provideBrazeEnvironmentProvider(
        brazeModule,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.countryCode(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.renvaLioPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each listener gets its own BrazeAnalytics, since brazeAnalytics() does not cache.
   */
  private BrazeInAppMessageManagerListener brazeInAppMessageManagerListener() {
    return new BrazeInAppMessageManagerListener(brazeAnalytics());
  }

  /**
   * Built from the build-date feature and the preferences. Because buildVersionCheckDelegate()
   * calls this each time, every delegate gets a separate checker.
   */
  private BuildDateVersionChecker buildDateVersionChecker() {
    return AppSupportModule_ProvidesBuildDateVersionCheckerFactory.providesBuildDateVersionChecker(
        Preconditions.checkNotNull(
            appComponent.buildDateVersionCheckFeature(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.renvaLioPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new client on each call. consumerRepository() is its only user.
   */
  private ConsumerClient consumerClient() {
    return ConsumerModule_Companion_ProvidesConsumerClientFactory.providesConsumerClient(
        Preconditions.checkNotNull(
            appComponent.countryCode(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.networkConfiguration(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The repository bundles a new ConsumerClient, a new local notification-preferences source and
   * the upstream coroutine contexts. It is rebuilt every time identifyEventLogger() runs.
   */
  private ConsumerRepository consumerRepository() {
    return new ConsumerRepository(
        consumerClient(),
        notificationPreferencesLocalDataSource(),
        Preconditions.checkNotNull(
            appComponent.coroutineContexts(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The last link in the location chain that geolocator() begins. Calling it builds the service
   * client, the service, a Retrofit and an OkHttpClient, all new.
   */
  private GeolocationRepository geolocationRepository() {
    return LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory
        .providesGeolocationRepository$location_api_release(geolocationServiceClient());
  }

  /**
   * Backed by retrofit2(), the location-specific Retrofit, rather than the AppComponent Retrofit
   * used by the account clients.
   */
  private GeolocationService geolocationService() {
    return LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory
        .providesGeolocationService$location_api_release(retrofit2());
  }

  /**
   * Combines a new GeolocationService with the upstream dynamic config.
   */
  private GeolocationServiceClient geolocationServiceClient() {
    return LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory
        .providesGeolocationServiceClient$location_api_release(
            geolocationService(),
            Preconditions.checkNotNull(
                appComponent.dynamicConfig(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs its own new authorizationServiceClient, plus Retrofit, country code, network
   * configuration and coroutine contexts from upstream.
   */
  private GlobalAccountClient globalAccountClient() {
    return AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory
        .provideGlobalAccountServiceClient$authorization_api_release(
            Preconditions.checkNotNull(
                appComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.countryCode(),
                "Cannot return null from a non-@Nullable component method"),
            authorizationServiceClient(),
            Preconditions.checkNotNull(
                appComponent.networkConfiguration(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.coroutineContexts(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new auth state provider. As part of that it builds a full new AccountRepository
   * through accountRepositoryProvider(), so that repository is not the same instance injected into
   * JEBaseApplication.
   */
  private GlobalAuthStateProvider globalAuthStateProvider() {
    return CommonAuthModule_ProvidesGlobalAuthStateProviderFactory.providesGlobalAuthStateProvider(
        Preconditions.checkNotNull(
            appComponent.accountStore(),
            "Cannot return null from a non-@Nullable component method"),
        accountRepositoryProvider(),
        Preconditions.checkNotNull(
            appComponent.connectivityChecker(),
            "Cannot return null from a non-@Nullable component method"),
        authorizationServiceClient(),
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"),
        authApiTracker());
  }

  /**
   * Depends only on the upstream account store and is created anew on each call.
   */
  private GlobalTokenUserDetailsProvider globalTokenUserDetailsProvider() {
    return CommonAuthModule_ProvidesGlobalTokenUserDetailsProviderFactory
        .providesGlobalTokenUserDetailsProvider(
            Preconditions.checkNotNull(
                appComponent.accountStore(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds, per call, a new AccountRepository, a new ConsumerRepository and a new
   * ParseTokenUseCase. It passes the upstream value from tokeUserDetailsProvider() as the token
   * details source.
   */
  private IdentifyEventLogger identifyEventLogger() {
    return CommonAuthModule_ProvidesIdentityEventLoggerFactory.providesIdentityEventLogger(
        Preconditions.checkNotNull(
            appComponent.eventLogger(),
            "Cannot return null from a non-@Nullable component method"),
        accountRepositoryProvider(),
        Preconditions.checkNotNull(
            appComponent.accountStore(),
            "Cannot return null from a non-@Nullable component method"),
        consumerRepository(),
        Preconditions.checkNotNull(
            appComponent.tokeUserDetailsProvider(),
            "Cannot return null from a non-@Nullable component method"),
        parseTokenUseCase());
  }

  /**
   * Built on each call, including from accountServiceClient(), with a new
   * authorizationServiceClient of its own.
   */
  private IntlAccountServiceClient intlAccountServiceClient() {
    return AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory
        .provideIntlAccountServiceClient$authorization_api_release(
            Preconditions.checkNotNull(
                appComponent.countryCode(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.dynamicConfig(),
                "Cannot return null from a non-@Nullable component method"),
            authorizationServiceClient(),
            Preconditions.checkNotNull(
                appComponent.networkConfiguration(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.coroutineContexts(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Derives a location-API OkHttpClient from appComponent.baseBaseOkHttpClient(). It is built anew
   * each time retrofit2() runs.
   */
  private OkHttpClient okHttpClient2() {
    return LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory
        .provideLocationApiOkHttpClient(
            Preconditions.checkNotNull(
                appComponent.baseBaseOkHttpClient(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a Retrofit for the location API from okHttpClient2(), upstream network configuration
   * and a Gson made by the location module. It does not use the Gson from appComponent.
   */
  private Retrofit retrofit2() {
    return LocationApiModule_ProvidesRetrofit$location_api_releaseFactory
        .providesRetrofit$location_api_release(
            okHttpClient2(),
            Preconditions.checkNotNull(
                appComponent.networkConfiguration(),
                "Cannot return null from a non-@Nullable component method"),
            LocationApiModule_ProvidesGson$location_api_releaseFactory
                .providesGson$location_api_release());
  }

  /**
   * The UK client needs Retrofit, dynamic config, network configuration, preferences, coroutine
   * contexts and crash logger from upstream, plus its own new authorization client.
   */
  private UkAccountServiceClient ukAccountServiceClient() {
    return AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory
        .provideUkAccountServiceClient$authorization_api_release(
            Preconditions.checkNotNull(
                appComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.dynamicConfig(),
                "Cannot return null from a non-@Nullable component method"),
            authorizationServiceClient(),
            Preconditions.checkNotNull(
                appComponent.networkConfiguration(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.renvaLioPreferences(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.coroutineContexts(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.crashLogger(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new cleaner on each call, built from the application and the crash logger. It is handed to
   * AccountRepository.
   */
  private LogoutCleaner logoutCleaner() {
    return CommonAuthModule_ProvidesLogoutCleanerFactory.providesLogoutCleaner(
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new data source on each call, built only from the Application.
   */
  private NotificationPreferencesLocalDataSource notificationPreferencesLocalDataSource() {
    return ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory
        .providesNotificationPreferencesLocalDataSource(
            Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built on each call around a new IdentifyEventLogger, which in turn builds its own
   * AccountRepository and ConsumerRepository.
   */
  private ApplicationLifeCycleTracker applicationLifeCycleTracker() {
    return new ApplicationLifeCycleTracker(identifyEventLogger());
  }

  /**
   * Both the intl and UK clients are built on every call whatever the country code is. The factory
   * receives the country code and both clients, and returns one AccountServiceClient.
   */
  private AccountServiceClient accountServiceClient() {
    return AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory
        .provideAccountServiceClient$authorization_api_release(
            Preconditions.checkNotNull(
                appComponent.countryCode(),
                "Cannot return null from a non-@Nullable component method"),
            intlAccountServiceClient(),
            ukAccountServiceClient());
  }

  /**
   * A new use case on each call, backed by the crash logger. injectJEBaseApplication and
   * identifyEventLogger each get their own.
   */
  private ParseTokenUseCase parseTokenUseCase() {
    return new ParseTokenUseCase(
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs five upstream values, and each one is null-checked before the factory runs. It is
   * rebuilt on every authorizationServiceClient() call.
   */
  private RavelinIdProvider ravelinIdProvider() {
    return CommonRavelinModule_ProvidesRavelinProviderFactory.providesRavelinProvider(
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.performanceLogger(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.connectivityChecker(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new tracker backed by the upstream crash logger. It is injected into JEBaseApplication
   * through injectSnowPlowInitializer.
   */
  private SnowPlowTracker snowPlowTracker() {
    return new SnowPlowTracker(
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes appboyProvider itself, not an Appboy, along with the upstream growth offer feature.
   */
  private OfferBrazeSynchronizationTracker offerBrazeSynchronizationTracker() {
    return BrazeModule_ProvideOfferExperimentImpressionTrackerFactory
        .provideOfferExperimentImpressionTracker(
            brazeModule,
            appboyProvider,
            Preconditions.checkNotNull(
                appComponent.growthOfferFeature(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wires the cached providers. The order matters because each create() call captures the provider
   * objects passed to it at that moment. If a provider field were assigned after a dependent that
   * uses it, the dependent would hold null and fail on its first get(). The unchecked warning is
   * suppressed for the raw Provider cast used for the intent creator.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final BrazeModule brazeModuleParam,
      final JEApplicationModule applicationModuleParam,
      final CountryAppModule countryAppModuleParam,
      final ServiceClientModule serviceClientModuleParam,
      final DataModule dataModuleParam,
      final JEIntegrationModule jEIntegrationModuleParam,
      final AppComponent appComponentParam) {
    // Assigned first, because appboyProvider and, much later, moneyFormatterProvider are built on
    // it.
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The result is not cached, so each get() produces a fresh providesAppboy result.
    this.appboyProvider =
        BrazeModule_ProvidesAppboyFactory.create(brazeModuleParam, applicationProvider);
    this.networkConfigurationProvider = new NetworkConfigurationProvider(appComponentParam);
    this.baseOkHttpClientProvider = new BaseOkHttpClientProvider(appComponentParam);
    this.assetManagerProvider =
        JEApplicationModule_ProvidesAssetManagerFactory.create(applicationModuleParam);
    // Cached, and must come before isMockModeProvider, which takes it as input.
    this.isInstrumentationMockModeProvider =
        DoubleCheck.provider(
            JEIntegrationModule_ProvideIsInstrumentationTestFactory.create(
                jEIntegrationModuleParam));
    this.isMockModeProvider =
        DoubleCheck.provider(
            DataModule_ProvideIsMockModeFactory.create(
                dataModuleParam, isInstrumentationMockModeProvider));
    // Needs both the asset manager and the mock-mode provider to exist already.
    this.mockRequestMapperProvider =
        DoubleCheck.provider(
            ServiceClientModule_ProvidesMockRequestMapperFactory.create(
                serviceClientModuleParam, assetManagerProvider, isMockModeProvider));
    this.sharedPreferencesProvider = new SharedPreferencesProvider(appComponentParam);
    // The service client takes network configuration, the base OkHttp client, the mock mapper and
    // shared preferences. All four providers are assigned above.
    this.jeServiceClientProvider =
        DoubleCheck.provider(
            ServiceClientModule_ProvidesJEServiceClientFactory.create(
                serviceClientModuleParam,
                networkConfigurationProvider,
                baseOkHttpClientProvider,
                mockRequestMapperProvider,
                sharedPreferencesProvider));
    // These module-backed providers have no dependency on the other providers, so they could sit
    // anywhere here. Each is cached on first use.
    this.resourcesProvider =
        DoubleCheck.provider(JEApplicationModule_ProvidesResourcesFactory.create(applicationModuleParam));
    this.htmlSanitizerProvider =
        DoubleCheck.provider(JEApplicationModule_ProvidesHtmlSanitizerFactory.create(applicationModuleParam));
    this.contentResolverProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesContentResolverFactory.create(applicationModuleParam));
    this.prettyDateFormatterProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesPrettyDateFormatterFactory.create(applicationModuleParam));
    this.opsServiceListenerProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesOpsServiceListenerFactory.create(applicationModuleParam));
    // The bus must be assigned before the status publisher and the consumer provider, which both
    // capture it.
    this.busProvider = new BusProvider(appComponentParam);
    this.authorizeClientStatusPublisherProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesAuthoriseClientStatusPublisherFactory.create(
                applicationModuleParam, busProvider));
    // gsonProvider and baseOkHttpClientProvider must exist before the rest adapter is created.
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.restAdapterProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesJERestAdapterFactory.create(
                applicationModuleParam,
                gsonProvider,
                networkConfigurationProvider,
                baseOkHttpClientProvider));
    // The crash logger is needed only by authorizeProvider, which is created next.
    this.crashLoggerProvider = new CrashLoggerProvider(appComponentParam);
    // Depends on the network configuration, the status publisher, the rest adapter and the crash
    // logger. All of them are assigned above this point.
    this.authorizeProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesAuthoriseClientFactory.create(
                applicationModuleParam,
                networkConfigurationProvider,
                authorizeClientStatusPublisherProvider,
                restAdapterProvider,
                crashLoggerProvider));
    // Cached image provider that depends only on network configuration.
    this.restaurantImageProviderProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesCuisineImageProviderFactory.create(
                applicationModuleParam, networkConfigurationProvider));
    this.executorServiceProvider =
        DoubleCheck.provider(JEApplicationModule_ProvideExecutorServiceFactory.create(applicationModuleParam));
    this.executorProvider =
        DoubleCheck.provider(JEApplicationModule_ProvideExecutorFactory.create(applicationModuleParam));
    this.handlerProvider =
        DoubleCheck.provider(JEApplicationModule_ProvideUiThreadHandlerFactory.create(applicationModuleParam));
    this.daoModelMapperProvider =
        DoubleCheck.provider(JEApplicationModule_ProvidesDaoModelMapperFactory.create(applicationModuleParam));
    this.menuDaoModelMapperProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesMenuDaoModelMapperFactory.create(applicationModuleParam));
    // Reuses the cached rest adapter, so consumer() and authorize() share a single RestAdapter.
    this.consumerProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesConsumerClientFactory.create(
                applicationModuleParam, busProvider, restAdapterProvider, networkConfigurationProvider));
    // These two upstream-backed providers must be set before rxConsumerProvider captures them.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.retrofitObservableStorageProvider = new RetrofitObservableStorageProvider(appComponentParam);
    this.rxConsumerProvider =
        DoubleCheck.provider(
            JEApplicationModule_ProvidesRxConsumerClientFactory.create(
                applicationModuleParam,
                retrofitProvider,
                retrofitObservableStorageProvider,
                networkConfigurationProvider));
    // The feature flag, environment and address-book feature providers must precede the dispatcher
    // and intent creator built from them.
    this.featureFlagManagerProvider = new FeatureFlagManagerProvider(appComponentParam);
    this.environmentProvider = new EnvironmentProvider(appComponentParam);
    this.globalAddressBookFeatureProvider = new GlobalAddressBookFeatureProvider(appComponentParam);
    // Not wrapped in DoubleCheck. It is cast to a raw Provider when handed to the intent creator
    // factory below.
    this.addressBookDispatcherProvider =
        AddressBookDispatcher_Factory.create(globalAddressBookFeatureProvider);
    // Cached. The raw cast on the dispatcher provider is what the unchecked warning suppression on
    // this method covers.
    this.intentCreatorProvider =
        DoubleCheck.provider(
            CountryAppModule_ProvidesIntentCreatorFactory.create(
                countryAppModuleParam,
                featureFlagManagerProvider,
                environmentProvider,
                (Provider) addressBookDispatcherProvider));
    // dynamicConfigProvider must be set before the money formatter captures it.
    this.dynamicConfigProvider = new DynamicConfigProvider(appComponentParam);
    // Uses applicationProvider from the start of this method together with the dynamic config.
    this.moneyFormatterProvider =
        DoubleCheck.provider(
            CountryAppModule_ProvidesMoneyFormatterFactory.create(
                countryAppModuleParam, applicationProvider, dynamicConfigProvider));
    // Assigned last because it captures moneyFormatterProvider. Moving it earlier would hand the
    // factory a null provider.
    this.dealFormatterProvider =
        DoubleCheck.provider(
            CountryAppModule_ProvidesDealFormatterFactory.create(
                countryAppModuleParam, moneyFormatterProvider));
  }

  /**
   * Returns a new AccountRepository on every call. Each call builds four authorization clients, a
   * global account client, an account service client with both regional clients, an event
   * dispatcher and a logout cleaner. Callers that need one shared repository must keep the
   * instance themselves.
   */
  @Override
  public AccountRepository accountRepositoryProvider() {
    return new AccountRepository(
        authorizationServiceClient(),
        globalAccountClient(),
        accountServiceClient(),
        Preconditions.checkNotNull(
            appComponent.accountStore(),
            "Cannot return null from a non-@Nullable component method"),
        authEventDispatcher(),
        logoutCleaner(),
        Preconditions.checkNotNull(
            appComponent.coroutineContexts(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The feature accessors up to allergyReminderDialogFeature forward to appComponent and throw
   * NullPointerException when it returns null.
   */
  @Override
  public AllergyDialogPhoneNumberFeature allergyDialogPhoneNumberFeature() {
    return Preconditions.checkNotNull(
        appComponent.allergyDialogPhoneNumberFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AllergyDialogUrlFeature allergyDialogUrlFeature() {
    return Preconditions.checkNotNull(
        appComponent.allergyDialogUrlFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AllergyReminderDialogFeature allergyReminderDialogFeature() {
    return Preconditions.checkNotNull(
        appComponent.allergyReminderDialogFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to appComponent, like the other pass-through accessors.
   */
  @Override
  public Analytics analytics() {
    return Preconditions.checkNotNull(
        appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AndroidEventLogger androidEventLogger() {
    return Preconditions.checkNotNull(
        appComponent.androidEventLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls the module factory directly rather than appboyProvider, with the same effect: a new
   * providesAppboy result on each call.
   */
  @Override
  public Appboy appBoy() {
    return BrazeModule_ProvidesAppboyFactory.providesAppboy(
        brazeModule,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(
        appComponent.application(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls JEApplicationModule on each request; no cached AssetManager is kept.
   */
  @Override
  public AssetManager assetManager() {
    return JEApplicationModule_ProvidesAssetManagerFactory.providesAssetManager(applicationModule);
  }

  /**
   * Each call builds a new IdentifyEventLogger, and with it an AccountRepository and a
   * ConsumerRepository.
   */
  @Override
  public AuthEventLogger authEventLogger() {
    return CommonAuthModule_ProvidesAuthEventLoggerFactory.providesAuthEventLogger(
        Preconditions.checkNotNull(
            appComponent.eventLogger(),
            "Cannot return null from a non-@Nullable component method"),
        identifyEventLogger());
  }

  @Override
  public AuthStateProvider authStateProvider() {
    return Preconditions.checkNotNull(
        appComponent.authStateProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the single cached Authorize. The first call also creates the rest adapter, the status
   * publisher and whatever else it depends on.
   */
  @Override
  public Authorize authorize() {
    return authorizeProvider.get();
  }

  /**
   * Reads appComponent.baseBaseOkHttpClient(), the same source okHttpClient2() builds on.
   */
  @Override
  public OkHttpClient baseOkHttpClient() {
    return Preconditions.checkNotNull(
        appComponent.baseBaseOkHttpClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildDateVersionCheckFeature buildDateVersionCheckFeature() {
    return Preconditions.checkNotNull(
        appComponent.buildDateVersionCheckFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Builds a new BuildDateVersionChecker for every delegate it returns.
   */
  @Override
  public BuildDateVersionCheckDelegate buildVersionCheckDelegate() {
    return AppSupportModule_ProvidesBuildVersionCheckDelegateFactory.providesBuildVersionCheckDelegate(
        buildDateVersionChecker());
  }

  @Override
  public Bus bus() {
    return Preconditions.checkNotNull(
        appComponent.bus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CacheCleaner cacheCleaner() {
    return Preconditions.checkNotNull(
        appComponent.cacheCleaner(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the upstream sharedPreferences() value under a different accessor name.
   */
  @Override
  public SharedPreferences commonPreferences() {
    return Preconditions.checkNotNull(
        appComponent.sharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Asks the module for a CompositeSubscription on every call; nothing here stores or reuses the
   * result.
   */
  @Override
  public CompositeSubscription compositeSubscription() {
    return JEApplicationModule_ProvidesCompositeSubscriptionFactory.providesCompositeSubscription(applicationModule);
  }

  /**
   * Returns the upstream featureFlagManager() value.
   */
  @Override
  public FeatureFlagManager configFeatureFlagManager() {
    return Preconditions.checkNotNull(
        appComponent.featureFlagManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityChecker connectivityChecker() {
    return Preconditions.checkNotNull(
        appComponent.connectivityChecker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return Preconditions.checkNotNull(
        appComponent.connectivityManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the cached Consumer, which shares its RestAdapter with authorize().
   */
  @Override
  public Consumer consumer() {
    return consumerProvider.get();
  }

  /**
   * The cached providers below return the same instance on every call for the life of this
   * component.
   */
  @Override
  public ContentResolver contentResolver() {
    return contentResolverProvider.get();
  }

  @Override
  public CoroutineContexts coroutineContexts() {
    return Preconditions.checkNotNull(
        appComponent.coroutineContexts(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CountryCode countryCode() {
    return Preconditions.checkNotNull(
        appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrashLogger crashLogger() {
    return Preconditions.checkNotNull(
        appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DaoModelMapper daoModelMapper() {
    return daoModelMapperProvider.get();
  }

  @Override
  public DealFormatter dealFormatter() {
    return dealFormatterProvider.get();
  }

  @Override
  public DebugPreferences debugPreferences() {
    return Preconditions.checkNotNull(
        appComponent.debugPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DynamicConfig dynamicConfig() {
    return Preconditions.checkNotNull(
        appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Environment environment() {
    return Preconditions.checkNotNull(
        appComponent.environment(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the set exactly as appComponent supplies it. Only a null set is rejected.
   */
  @Override
  public Set<Environment> environments() {
    return Preconditions.checkNotNull(
        appComponent.environments(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventLogger eventLogger() {
    return Preconditions.checkNotNull(
        appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Executor executor() {
    return executorProvider.get();
  }

  @Override
  public ExecutorService executorService() {
    return executorServiceProvider.get();
  }

  @Override
  public ExperimentImpressionTracker experimentImpressionTracker() {
    return Preconditions.checkNotNull(
        appComponent.experimentImpressionTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentManager experimentManager() {
    return Preconditions.checkNotNull(
        appComponent.experimentManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentStateKeeper experimentStateKeeper() {
    return Preconditions.checkNotNull(
        appComponent.experimentStateKeeper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeocodableAddressValidationFeature geocodableAddressValidationFeature() {
    return Preconditions.checkNotNull(
        appComponent.geocodableAddressValidationFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Builds the whole location chain anew on each call: repository, service client, service,
   * Retrofit and OkHttpClient.
   */
  @Override
  public Geolocator geolocator() {
    return LocationModule_ProvidesGeolocatorFactory.providesGeolocator(geolocationRepository());
  }

  /**
   * Returns the com.renvalio.app.prefs preferences from appComponent, unlike
   * renvaLioPreferences(), which returns the content-package type from the module.
   */
  @Override
  public RenvaLioPreferences globalRenvaLioPreferences() {
    return Preconditions.checkNotNull(
        appComponent.renvaLioPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalMenuFeature globalMenuFeature() {
    return Preconditions.checkNotNull(
        appComponent.globalMenuFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GrowthOfferFeature growthOfferFeature() {
    return Preconditions.checkNotNull(
        appComponent.growthOfferFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Handler handler() {
    return handlerProvider.get();
  }

  /**
   * The method name is the one ApplicationComponent declares. It returns the cached sanitizer.
   */
  @Override
  public HtmlSanitizer htmmlSanitizer() {
    return htmlSanitizerProvider.get();
  }

  @Override
  public HungryJacksProductImageFeature hungryJacksProductImageFeature() {
    return Preconditions.checkNotNull(
        appComponent.hungryJacksProductImageFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IconographyFormatFactory iconographyFormatFactory() {
    return Preconditions.checkNotNull(
        appComponent.iconographyFormatFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IconographyLruCache iconographyLruCache() {
    return Preconditions.checkNotNull(
        appComponent.iconographyLruCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageLoader imageLoader() {
    return Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IntentCreator intentCreator() {
    return intentCreatorProvider.get();
  }

  /**
   * Unboxes the cached Boolean, so a null from the module would throw NullPointerException here.
   */
  @Override
  public boolean isInstrumentationMockMode() {
    return isInstrumentationMockModeProvider.get();
  }

  /**
   * Also unboxes a cached Boolean. That value was computed from the instrumentation flag on first
   * use.
   */
  @Override
  public boolean isMockMode() {
    return isMockModeProvider.get();
  }

  /**
   * The same instance that injectReorderOperation places into ReorderOperation.
   */
  @Override
  public JEServiceClient jeServiceClient() {
    return jeServiceClientProvider.get();
  }

  /**
   * The return type is com.renvalio.app.content.RenvaLioPreferences, not the imported
   * com.renvalio.app.prefs type that globalRenvaLioPreferences() returns. The full name is needed
   * because the simple names clash. This value comes from JEApplicationModule, not AppComponent,
   * and is not cached here.
   */
  @Override
  public com.renvalio.app.content.RenvaLioPreferences renvaLioPreferences() {
    // Runs the module factory on every call, so each caller may get a different object.
    return JEApplicationModule_ProvideInternationalRenvaLioPreferencesFactory.provideInternationalRenvaLioPreferences(applicationModule);
  }

  @Override
  public Kirk kirk() {
    return Preconditions.checkNotNull(
        appComponent.kirk(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MenuDaoModelMapper menuDaoModelMapper() {
    return menuDaoModelMapperProvider.get();
  }

  @Override
  public MenuHeroCloudinaryFeature menuHeroCloudinaryFeature() {
    return Preconditions.checkNotNull(
        appComponent.menuHeroCloudinaryFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Cached mapper, created with the mock-mode flag as it stood on first use.
   */
  @Override
  public MockRequestMapper mockRequestMapper() {
    return mockRequestMapperProvider.get();
  }

  @Override
  public MoneyFormatter moneyFormatter() {
    return moneyFormatterProvider.get();
  }

  @Override
  public NetworkConfiguration networkConfiguration() {
    return Preconditions.checkNotNull(
        appComponent.networkConfiguration(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads appComponent.baseOkHttpClient(), the same source that baseOkHttpClientProvider forwards
   * to.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return Preconditions.checkNotNull(
        appComponent.baseOkHttpClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OpsServiceListener opsServiceListener() {
    return opsServiceListenerProvider.get();
  }

  @Override
  public PerformanceLogger performanceLogger() {
    return Preconditions.checkNotNull(
        appComponent.performanceLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(
        appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The accessor name here is singular, but it reads
   * appComponent.prepopulateNewAddressesFeature().
   */
  @Override
  public PrepopulateNewAddressesFeature prepopulateNewAddressFeature() {
    return Preconditions.checkNotNull(
        appComponent.prepopulateNewAddressesFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PrettyDateFormatter prettyDateFormatter() {
    return prettyDateFormatterProvider.get();
  }

  /**
   * Builds a new RemoveIngredients per call from the module, using upstream observable storage,
   * Retrofit and network configuration.
   */
  @Override
  public RemoveIngredients removeIngredients() {
    return JEApplicationModule_ProvideRemoveIngredientsFactory.provideRemoveIngredients(applicationModule,
        Preconditions.checkNotNull(
            appComponent.retrofitObservableStorage(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.networkConfiguration(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Resources resources() {
    return resourcesProvider.get();
  }

  @Override
  public RestAdapter restAdapter() {
    return restAdapterProvider.get();
  }

  @Override
  public RestaurantImageProvider restaurantImageProvider() {
    return restaurantImageProviderProvider.get();
  }

  /**
   * Builds a new helper per call, but hands it the cached DealFormatter, so every helper shares
   * that formatter and its MoneyFormatter.
   */
  @Override
  public RestaurantInsertHelper restaurantInsertHelper() {
    return CountryAppModule_ProvidesRestaurantInsertHelperFactory.providesRestaurantInsertHelper(
        countryAppModule,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"),
        dealFormatterProvider.get());
  }

  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(
        appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitObservableStorage retrofitObservableStorage() {
    return Preconditions.checkNotNull(
        appComponent.retrofitObservableStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxConsumer rxConsumer() {
    return rxConsumerProvider.get();
  }

  @Override
  public ScreenUtils screenUtils() {
    return Preconditions.checkNotNull(
        appComponent.screenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the upstream method named tokeUserDetailsProvider, which is also what
   * identifyEventLogger() receives.
   */
  @Override
  public TokenUserDetailsProvider tokenUserDetailsProvider() {
    return Preconditions.checkNotNull(
        appComponent.tokeUserDetailsProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Asks countryAppModule for a Views object on every call.
   */
  @Override
  public Views views() {
    return CountryAppModule_ProvideViewsFactory.provideViews(countryAppModule);
  }

  /**
   * Delegates to the private injector that sets every JEBaseApplication field.
   */
  @Override
  public void inject(JEBaseApplication jeBaseApplication) {
    injectJEBaseApplication(jeBaseApplication);
  }

  @Override
  public void inject(ReorderOperation reorderOperation) {
    injectReorderOperation(reorderOperation);
  }

  /**
   * The body is empty, so this call makes no change to the view.
   */
  @Override
  public void inject(StaticMapView staticMapView) {}

  @Override
  public void inject(CollapsibleTextViewForMenu collapsibleTextViewForMenu) {
    injectCollapsibleTextViewForMenu(collapsibleTextViewForMenu);
  }

  @Override
  public void inject(ChallengeWebView challengeWebView) {
    injectChallengeWebView(challengeWebView);
  }

  @Override
  public void inject(JEAppRate jeAppRate) {
    injectJEAppRate(jeAppRate);
  }

  /**
   * Sets each JEBaseApplication field in turn, mixing upstream values, module factories and new
   * instances from the private helpers. The call builds three separate AccountRepository
   * instances: one inside globalAuthStateProvider(), one injected directly, and one inside
   * applicationLifeCycleTracker() through identifyEventLogger(). Any upstream value that is null
   * stops injection with a NullPointerException, and the fields before it stay set.
   */
  private JEBaseApplication injectJEBaseApplication(JEBaseApplication instance) {
    JEBaseApplication_MembersInjector.injectKirk(
        instance,
        Preconditions.checkNotNull(
            appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
    JEBaseApplication_MembersInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEBaseApplication_MembersInjector.injectCrashLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.crashLogger(),
            "Cannot return null from a non-@Nullable component method"));
    JEBaseApplication_MembersInjector.injectNetworkConfiguration(
        instance,
        Preconditions.checkNotNull(
            appComponent.networkConfiguration(),
            "Cannot return null from a non-@Nullable component method"));
    // Uses the module's content-package preferences. The next field gets the prefs-package
    // preferences from appComponent instead.
    JEBaseApplication_MembersInjector.injectPreferences(
        instance,
      JEApplicationModule_ProvideInternationalRenvaLioPreferencesFactory
          .provideInternationalRenvaLioPreferences(applicationModule));
    JEBaseApplication_MembersInjector.injectGlobalPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.renvaLioPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    JEBaseApplication_MembersInjector.injectSharedPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.sharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    JEBaseApplication_MembersInjector.injectFeatureFlagManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.featureFlagManager(),
            "Cannot return null from a non-@Nullable component method"));
    JEBaseApplication_MembersInjector.injectExperimentManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"));
    JEBaseApplication_MembersInjector.injectExperimentImpressionTracker(
        instance,
        Preconditions.checkNotNull(
            appComponent.experimentImpressionTracker(),
            "Cannot return null from a non-@Nullable component method"));
    // The tracker and braze() below both receive appboyProvider, so neither holds an Appboy
    // resolved at injection time.
    JEBaseApplication_MembersInjector.injectOfferBrazeSynchronizationTracker(
        instance, offerBrazeSynchronizationTracker());
    JEBaseApplication_MembersInjector.injectBraze(instance, braze());
    // This provider holds its own AccountRepository, separate from the one injected two steps
    // later.
    JEBaseApplication_MembersInjector.injectGlobalAuthStateProvider(
        instance, globalAuthStateProvider());
    JEBaseApplication_MembersInjector.injectGlobalTokenUserDetailsProvider(
        instance, globalTokenUserDetailsProvider());
    // A new repository, separate from the ones inside the auth state provider and the lifecycle
    // tracker.
    JEBaseApplication_MembersInjector.injectAccountRepository(
        instance, accountRepositoryProvider());
    JEBaseApplication_MembersInjector.injectParseTokenUseCase(instance, parseTokenUseCase());
    // The SnowPlowTracker is what fills the field the injector calls the SnowPlow initializer.
    JEBaseApplication_MembersInjector.injectSnowPlowInitializer(instance, snowPlowTracker());
    // Takes the application scope straight from the module each time injection runs.
    JEBaseApplication_MembersInjector.injectApplicationScope(
        instance, JEApplicationModule_ProvideInternationalApplicationScopeFactory
            .provideInternationalApplicationScope(applicationModule));
    // Its IdentifyEventLogger builds a third AccountRepository and a ConsumerRepository for this
    // injection.
    JEBaseApplication_MembersInjector.injectApplicationLifeCycleTracker(
        instance, applicationLifeCycleTracker());
    return instance;
  }

  /**
   * The client is the cached JEServiceClient. The preferences come from the module factory, which
   * nothing here caches.
   */
  private ReorderOperation injectReorderOperation(ReorderOperation instance) {
    ReorderOperation_MembersInjector.injectMClient(instance, jeServiceClientProvider.get());
    ReorderOperation_MembersInjector.injectMPreferences(
        instance,
        JEApplicationModule_ProvideInternationalRenvaLioPreferencesFactory
            .provideInternationalRenvaLioPreferences(applicationModule));
    return instance;
  }

  /**
   * Injects only the upstream event logger, after null-checking it.
   */
  private CollapsibleTextViewForMenu injectCollapsibleTextViewForMenu(
      CollapsibleTextViewForMenu instance) {
    CollapsibleTextViewForMenu_MembersInjector.injectMEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the network configuration from appComponent.
   */
  private ChallengeWebView injectChallengeWebView(ChallengeWebView instance) {
    ChallengeWebView_MembersInjector.injectMNetworkConfiguration(
        instance,
        Preconditions.checkNotNull(
            appComponent.networkConfiguration(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the upstream event logger.
   */
  private JEAppRate injectJEAppRate(JEAppRate instance) {
    JEAppRate_MembersInjector.injectEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the AppComponent and the JEApplicationModule can be supplied. The Braze, country, service
   * client, data and integration modules are always created with their no-argument constructors in
   * build().
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private JEApplicationModule applicationModule;

    private AppComponent appComponent;

    /**
     * A null argument throws NullPointerException at once instead of waiting for build().
     */
    @Override
    public ApplicationComponent.Builder applicationModule(JEApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    /**
     * Calling this again replaces the earlier component; the last non-null value wins.
     */
    @Override
    public ApplicationComponent.Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException if either required part was never set. The AppComponent is
     * checked first.
     */
    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(applicationModule, JEApplicationModule.class);
      // The argument order must match the private constructor: Braze module, application module,
      // country module, service client module, data module, integration module, then the
      // AppComponent.
      return new DaggerApplicationComponent(new BrazeModule(),
          applicationModule,
          new CountryAppModule(),
          new ServiceClientModule(),
          new DataModule(),
          new JEIntegrationModule(),
          appComponent);
    }
  }

  /**
   * Adapts one AppComponent method to Provider. It keeps no cache, so each get() calls
   * appComponent and null-checks the result. The other nested providers below follow this same
   * pattern for their own upstream method.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkConfigurationProvider implements Provider<NetworkConfiguration> {
    private final AppComponent appComponent;

    NetworkConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(
          appComponent.networkConfiguration(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads baseOkHttpClient() from appComponent, not baseBaseOkHttpClient().
   */
  private static class BaseOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    BaseOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.baseOkHttpClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only user is jeServiceClientProvider, which is cached. So in practice this get() runs at
   * most once.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    SharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BusProvider implements Provider<Bus> {
    private final AppComponent appComponent;

    BusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Bus get() {
      return Preconditions.checkNotNull(
          appComponent.bus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CrashLoggerProvider implements Provider<CrashLogger> {
    private final AppComponent appComponent;

    CrashLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CrashLogger get() {
      return Preconditions.checkNotNull(
          appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetched by rxConsumerProvider, which is cached. The on-demand methods read
   * appComponent.retrofit() directly instead.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitObservableStorageProvider
      implements Provider<RetrofitObservableStorage> {
    private final AppComponent appComponent;

    RetrofitObservableStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetrofitObservableStorage get() {
      return Preconditions.checkNotNull(
          appComponent.retrofitObservableStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeatureFlagManagerProvider implements Provider<FeatureFlagManager> {
    private final AppComponent appComponent;

    FeatureFlagManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlagManager get() {
      return Preconditions.checkNotNull(
          appComponent.featureFlagManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EnvironmentProvider implements Provider<Environment> {
    private final AppComponent appComponent;

    EnvironmentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Environment get() {
      return Preconditions.checkNotNull(
          appComponent.environment(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the uncached AddressBookDispatcher factory, so it is read again whenever a dispatcher is
   * created.
   */
  private static class GlobalAddressBookFeatureProvider
      implements Provider<GlobalAddressBookFeature> {
    private final AppComponent appComponent;

    GlobalAddressBookFeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GlobalAddressBookFeature get() {
      return Preconditions.checkNotNull(
          appComponent.globalAddressBookFeature(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by moneyFormatterProvider. Methods such as authorizationServiceClient() read
   * appComponent.dynamicConfig() themselves.
   */
  private static class DynamicConfigProvider implements Provider<DynamicConfig> {
    private final AppComponent appComponent;

    DynamicConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DynamicConfig get() {
      return Preconditions.checkNotNull(
          appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
