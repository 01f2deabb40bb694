/*
 * Builds and wires the objects for the home screen and its ValreNia dialog. It draws shared
 * services from an AppComponent, plus the host Activity, an optional Fragment and an optional
 * ComponentFor, all supplied through the Builder. The constructor stores those inputs, then
 * initialize() creates Provider chains; the ones wrapped in DoubleCheck keep one instance for the
 * component's lifetime. The private factory methods, by contrast, build new objects on every call.
 * The two inject methods fill a fragment's members through those factory methods, so each
 * injection gets new assemblers, repositories and validators but shares the memoized clock,
 * location resolver, Google API client and smart lock. Every value read from AppComponent passes
 * Preconditions.checkNotNull, so a null there throws NullPointerException while the dependent
 * object is being built.
 */
package com.renvalio.home.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.appboy.Appboy;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.renvalio.app.prefs.RenvaLioPreferences;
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
import com.renvalio.authorization.api.user.ParseTokenUseCase;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesAuthEventDispatcherFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesAuthEventLoggerFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesAuthorizationClientFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesIdentityEventLoggerFactory;
import com.renvalio.authorization.ui.di.CommonAuthModule_ProvidesLogoutCleanerFactory;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.authorization.ui.tracking.IdentifyEventLogger;
import com.renvalio.braze.di.BrazeModule;
import com.renvalio.braze.di.BrazeModule_ProvidesAppboyFactory;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.cuisines.api.CuisineService;
import com.renvalio.di.AppComponent;
import com.renvalio.di.modules.CommonRavelinModule_ProvidesRavelinProviderFactory;
import com.renvalio.dispatcher.OfferListDispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.experiment.fullstack.DynamicAcceptLanguageHeaderValue;
import com.renvalio.experiment.fullstack.Favourites2Feature;
import com.renvalio.experiment.fullstack.GlobalMenuKongMigrationFeature;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.experiment.fullstack.SerpDynamicAcceptLanguageHeaderFeature;
import com.renvalio.home.GetUserLastSearchLocationUseCase;
import com.renvalio.home.HomeContentAssembler;
import com.renvalio.home.HomeFragment;
import com.renvalio.home.HomeFragment_MembersInjector;
import com.renvalio.home.HomeViewModel;
import com.renvalio.home.api.HomeContentervice;
import com.renvalio.home.featureflags.DishRecommendationsOnHomeFeature;
import com.renvalio.home.valrenia.model.ValreNiaEventLogger;
import com.renvalio.home.valrenia.view.ValreNiaDialogFragment;
import com.renvalio.home.valrenia.view.ValreNiaDialogFragment_MembersInjector;
import com.renvalio.home.valrenia.viewmodel.ValreNiaViewModelFactory;
import com.renvalio.home.repository.HomeContentRepository;
import com.renvalio.home.tracking.HomeTracker;
import com.renvalio.kirk.Kirk;
import com.renvalio.location.LocationFinder;
import com.renvalio.location.di.ComponentFor;
import com.renvalio.location.di.LocationModule_ProvideGoogleApiClientBuilderFactory;
import com.renvalio.location.di.LocationModule_ProvideLastEnteredLocationManagerFactory;
import com.renvalio.location.di.LocationModule_ProvideSafeGoogleApiClientFactory;
import com.renvalio.location.di.LocationModule_ProvidesAppIndexApiBundleFactory;
import com.renvalio.location.di.LocationModule_ProvidesLocationApiBundleFactory;
import com.renvalio.location.di.LocationModule_ProvidesLocationFinderFactory;
import com.renvalio.location.di.LocationModule_ProvidesPermissionUtilFactory;
import com.renvalio.location.di.LocationModule_ProvidesSystemPromptLauncherFactory;
import com.renvalio.location.di.LocationOverridableModule;
import com.renvalio.location.di.LocationOverridableModule_ProvidesLocationResolverFactory;
import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.geo.DefaultLocationPermissionTool_Factory;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.ui.searchbox.LastEnteredLocationManager;
import com.renvalio.location.util.ProductionSuggestionSourceChecker;
import com.renvalio.location.util.ProductionSuggestionSourceChecker_Factory;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.offers.analytics.CardAnalytics;
import com.renvalio.offers.di.OffersAnalyticsModule_ProvideOffersAnalyticsFactory;
import com.renvalio.offers.featureflags.FirstTimeCustomerFeature;
import com.renvalio.offers.featureflags.FirstTimeCustomerFeature_Factory;
import com.renvalio.offers.featureflags.HomeOfferBannerFeature;
import com.renvalio.offers.featureflags.HomePromotion1Feature;
import com.renvalio.offers.featureflags.HomePromotion2Feature;
import com.renvalio.offers.featureflags.HomePromotionsBrandFilterFeature;
import com.renvalio.offers.logging.OffersLogger;
import com.renvalio.offers.logging.OffersLogger_Factory;
import com.renvalio.offers.ui.homepromotion.HomePromotion1UseCase;
import com.renvalio.offers.ui.homepromotion.HomePromotion1UseCaseV2;
import com.renvalio.offers.ui.homepromotion.HomePromotion1UseCaseV2_Factory;
import com.renvalio.offers.ui.homepromotion.HomePromotion1UseCase_Factory;
import com.renvalio.offers.ui.homepromotion.HomePromotion2UseCase;
import com.renvalio.offers.ui.homepromotion.HomePromotion2UseCaseV2;
import com.renvalio.offers.ui.homepromotion.HomePromotion2UseCaseV2_Factory;
import com.renvalio.offers.ui.homepromotion.HomePromotion2UseCase_Factory;
import com.renvalio.offers.ui.homepromotion.HomePromotions;
import com.renvalio.offers.ui.viewoffers.OffersBannerContentDescriptionProvider;
import com.renvalio.offers.ui.viewoffers.OffersBannerViewHolderFactory;
import com.renvalio.offers.ui.viewoffers.OffersBannerVisibilityUseCase;
import com.renvalio.offers.validation.CardAuthValidator;
import com.renvalio.offers.validation.CardAuthValidator_Factory;
import com.renvalio.offers.validation.CardDataValidator;
import com.renvalio.offers.validation.CardDataValidator_Factory;
import com.renvalio.offers.validation.CardFeatureValidator;
import com.renvalio.offers.validation.CardFeatureValidator_Factory;
import com.renvalio.offers.validation.CardTimeValidator;
import com.renvalio.offers.validation.CardTimeValidator_Factory;
import com.renvalio.offers.validation.CardValidator;
import com.renvalio.offers.validation.CardValidator_Factory;
import com.renvalio.ordersapi.di.OrdersApiModule_ProvideNetworkExecutor$orders_api_renvalioReleaseFactory;
import com.renvalio.ordersapi.di.OrdersApiModule_ProvideOrderOrchestratorKongService$orders_api_renvalioReleaseFactory;
import com.renvalio.ordersapi.di.OrdersApiModule_ProvideOrderOrchestratorService$orders_api_renvalioReleaseFactory;
import com.renvalio.ordersapi.di.OrdersApiModule_ProvideOrdersRepository$orders_api_renvalioReleaseFactory;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.ordersapi.service.OOService;
import com.renvalio.ordersapi.service.OrderOrchestratorKongService;
import com.renvalio.ordersapi.service.OrderOrchestratorService;
import com.renvalio.smartlock.SimpleSmartLock;
import com.renvalio.smartlock.di.SmartLockModule_ProvidesSimpleSmartLockFactory;
import com.renvalio.utilities.api.google.GoogleApiBundle;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.compatibility.PermissionUtil;
import com.renvalio.utilities.language.LanguageFactory;
import com.renvalio.utilities.language.QualifyAcceptLanguageHeaderValue;
import com.renvalio.utilities.system.SystemPromptLauncher;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import org.threeten.bp.Clock;

import retrofit2.Retrofit;

/**
 * Implements HomeComponent and can only be created through builder(), since the constructor is
 * private. Provider fields are assigned once, in initialize(), and only read after that. The final
 * fields hold the inputs that the direct factory methods read on each call.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Declared first but assigned near the end of initialize(), after appboyProvider and
   * cardValidatorProvider exist. Field order does not matter here; assignment order does.
   * homePromotions() reads this provider only through a Lazy.
   */
  private Provider<HomePromotion2UseCaseV2> homePromotion2UseCaseV2Provider;

  /**
   * The source of every shared service. Direct factory methods call its getters again on each
   * build, so repeated calls fetch and null-check the same values each time.
   */
  private final AppComponent appComponent;

  /**
   * Wraps the required Activity with InstanceFactory. It feeds the Google API client, prompt
   * launcher, permission util, location resolver and smart-lock chains.
   */
  private Provider<Activity> activityProvider;

  private Provider<Set<GoogleApiBundle>> googleApiBundlesProvider;

  private Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider;

  /**
   * The required Activity, kept as a plain field because locationFinder() and activity() need the
   * instance itself rather than a Provider.
   */
  private final Activity activity;

  /**
   * May be null, because the Builder never checks it. permissionUtil() and systemPromptLauncher()
   * pass it on unchanged.
   */
  private final ComponentFor componentFor;

  private Provider<ComponentFor> componentForProvider;

  /**
   * Made with createNullable, so get() returns null when the Builder received no Fragment.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<SystemPromptLauncher> systemPromptLauncherProvider;

  private Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private Provider<PermissionUtil> permissionUtilProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private Provider<DefaultLocationPermissionTool> defaultLocationPermissionToolProvider;

  /**
   * Memoized: the first get() builds one LocationResolver, and every HomeViewModel.Factory from
   * this component reuses it.
   */
  private Provider<LocationResolver> locationResolverProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<LastEnteredLocationManager> lastEnteredLocationManagerProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  private Provider<LocationSelectionFeature> locationSelectionFeatureProvider;

  private Provider<ProductionSuggestionSourceChecker> productionSuggestionSourceCheckerProvider;

  /**
   * Memoized, so each HomeViewModel.Factory built here receives the same use case instance.
   */
  private Provider<GetUserLastSearchLocationUseCase> getUserLastSearchLocationUseCaseProvider;

  private Provider<SimpleSmartLock> simpleSmartLockProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * Memoized in initialize(), so every HomeContentRepository built by homeContentRepository()
   * shares one HomeContentervice.
   */
  private Provider<HomeContentervice> recommendedRestaurantKongServiceProvider;

  /**
   * Memoized clock shared by three users: the CardTimeValidator in the promotion chain, the one
   * made by cardTimeValidator(), and each HomeViewModel.Factory.
   */
  private Provider<Clock> clockProvider;

  private Provider<Application> applicationProvider;

  /**
   * Kept for appboy(), which hands it to the Braze module method. appboyProvider received the same
   * module object in initialize().
   */
  private final BrazeModule brazeModule;

  private Provider<Appboy> appboyProvider;

  private Provider<Kirk> kirkProvider;

  private Provider<OffersLogger> offersLoggerProvider;

  private Provider<CardDataValidator> cardDataValidatorProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<CardAuthValidator> cardAuthValidatorProvider;

  private Provider<Gson> gsonProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<CardTimeValidator> cardTimeValidatorProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<FirstTimeCustomerFeature> firstTimeCustomerFeatureProvider;

  private Provider<CardFeatureValidator> cardFeatureValidatorProvider;

  /**
   * Unmemoized combination of the four validator providers. Each promotion use case created from
   * it gets its own CardValidator.
   */
  private Provider<CardValidator> cardValidatorProvider;

  private Provider<HomePromotion1UseCase> homePromotion1UseCaseProvider;

  private Provider<HomePromotion1UseCaseV2> homePromotion1UseCaseV2Provider;

  private Provider<HomePromotion2UseCase> homePromotion2UseCaseProvider;

  /**
   * Wraps each of the four use case providers in DoubleCheck.lazy, so none is created until
   * HomePromotions calls get() on its Lazy. Each Lazy then keeps the single instance it made. The
   * three feature objects are built immediately on every call, so creating HomePromotions always
   * reads the experiment and feature-flag managers.
   */
  private HomePromotions homePromotions() {
    return new HomePromotions(DoubleCheck.lazy(homePromotion1UseCaseProvider), DoubleCheck.lazy(homePromotion1UseCaseV2Provider), DoubleCheck.lazy(homePromotion2UseCaseProvider), DoubleCheck.lazy(homePromotion2UseCaseV2Provider), homePromotion1Feature(), homePromotion2Feature(), homePromotionsBrandFilterFeature());
  }

  /**
   * Builds a new feature object from the experiment and feature-flag managers on each call. A null
   * from either AppComponent getter throws NullPointerException here, before the object exists.
   */
  private HomePromotionsBrandFilterFeature homePromotionsBrandFilterFeature() {
    return new HomePromotionsBrandFilterFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new HomeTracker per call over AppComponent's event logger. homeContentAssembler() is its
   * only caller.
   */
  private HomeTracker homeTracker() {
    return new HomeTracker(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Adapts AppComponent.locationSelectionFeature() to a Provider so the factories in initialize()
   * can take it. get() asks AppComponent again on every call and keeps nothing, so any caching
   * depends on AppComponent.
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
   * Same adapter pattern for DynamicConfig. No instance is held, and a null result throws
   * NullPointerException with the shared message.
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
   * Collects twelve arguments, in the order the Factory constructor expects. The location
   * resolver, last-search use case, clock and smart lock come from memoized providers and are
   * shared with earlier calls. locationFinder(), ordersRepository(), accountRepository() and
   * authEventLogger() build new objects. Because authEventLogger() reaches identifyEventLogger(),
   * which calls accountRepository() itself, one call here runs accountRepository() twice.
   */
  private HomeViewModel.Factory homeViewModelFactory() {
    return new HomeViewModel.Factory(locationResolverProvider.get(), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"), locationFinder(), productionSuggestionSourceChecker(), getUserLastSearchLocationUseCaseProvider.get(), Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), ordersRepository(), Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"), clockProvider.get(), accountRepository(), authEventLogger(), simpleSmartLockProvider.get());
  }

  /**
   * Adapter for AppComponent.countryCode(). It feeds the last-entered-location and
   * suggestion-source factories, and re-reads the value on every get().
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
   * Passes the event logger to the module method together with a fresh AccountRepository,
   * ConsumerRepository and ParseTokenUseCase. Every call rebuilds the whole account client chain
   * behind accountRepository().
   */
  private IdentifyEventLogger identifyEventLogger() {
    return CommonAuthModule_ProvidesIdentityEventLoggerFactory.providesIdentityEventLogger(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"), accountRepository(), Preconditions.checkNotNull(appComponent.accountStore(), "Cannot return null from a non-@Nullable component method"), consumerRepository(), Preconditions.checkNotNull(appComponent.tokeUserDetailsProvider(), "Cannot return null from a non-@Nullable component method"), parseTokenUseCase());
  }

  /**
   * Calls authorizationServiceClient() for its own copy, so every international account client is
   * built over a separately created authorization client.
   */
  private IntlAccountServiceClient intlAccountServiceClient() {
    return AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory.provideIntlAccountServiceClient$authorization_api_release(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), authorizationServiceClient(), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes preferences as a Lazy over renvaLioPreferencesProvider.
   * AppComponent.renvaLioPreferences() is therefore not called, and its null check not run, until
   * the manager first reads them. The country code, by contrast, is fetched and checked right
   * here.
   */
  private LastEnteredLocationManager lastEnteredLocationManager() {
    return LocationModule_ProvideLastEnteredLocationManagerFactory.provideLastEnteredLocationManager(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), DoubleCheck.lazy(renvaLioPreferencesProvider));
  }

  /**
   * Builds a finder from the stored Activity on every call. HomeViewModel.Factory receives a new
   * one each time it is created.
   */
  private LocationFinder locationFinder() {
    return LocationModule_ProvidesLocationFinderFactory.providesLocationFinder(activity);
  }

  /**
   * Built from the application and crash logger on each call. accountRepository() is its only
   * caller.
   */
  private LogoutCleaner logoutCleaner() {
    return CommonAuthModule_ProvidesLogoutCleanerFactory.providesLogoutCleaner(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Depends only on the Application, fetched and null-checked on every call.
   */
  private NotificationPreferencesLocalDataSource notificationPreferencesLocalDataSource() {
    return ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.providesNotificationPreferencesLocalDataSource(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Always builds both the plain and the Kong orchestrator services, then hands them to OOService
   * together with the orders Kong migration feature.
   */
  private OOService ooService() {
    return new OOService(orderOrchestratorService(), orderOrchestratorKongService(), Preconditions.checkNotNull(appComponent.ordersKongMigrationFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a new OffersBannerViewHolderFactory, so each content assembler gets its own chain of
   * dispatcher and analytics.
   */
  private OffersBannerContentDescriptionProvider offersBannerContentDescriptionProvider() {
    return new OffersBannerContentDescriptionProvider(offersBannerViewHolderFactory());
  }

  /**
   * A new OfferListDispatcher and a new CardAnalytics are made for every factory instance.
   */
  private OffersBannerViewHolderFactory offersBannerViewHolderFactory() {
    return new OffersBannerViewHolderFactory(new OfferListDispatcher(), cardAnalytics());
  }

  /**
   * Uses the direct appboy() and cardValidator() methods rather than appboyProvider and
   * cardValidatorProvider. Its validator chain is therefore a separate set of objects from the one
   * the promotion use cases get, though both read the same memoized Clock.
   */
  private OffersBannerVisibilityUseCase offersBannerVisibilityUseCase() {
    return new OffersBannerVisibilityUseCase(appboy(), cardValidator());
  }

  /**
   * Direct-path logger over AppComponent.kirk(). cardDataValidator() calls it once per
   * CardValidator.
   */
  private OffersLogger offersLogger() {
    return new OffersLogger(Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs both Retrofit and the network configuration. orderOrchestratorService() below takes
   * Retrofit alone.
   */
  private OrderOrchestratorKongService orderOrchestratorKongService() {
    return OrdersApiModule_ProvideOrderOrchestratorKongService$orders_api_renvalioReleaseFactory.provideOrderOrchestratorKongService$orders_api_renvalioRelease(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderOrchestratorService orderOrchestratorService() {
    return OrdersApiModule_ProvideOrderOrchestratorService$orders_api_renvalioReleaseFactory.provideOrderOrchestratorService$orders_api_renvalioRelease(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The network executor comes from a static module method called inline, so a new executor
   * request happens on every repository build. ooService() likewise rebuilds both orchestrator
   * services each time.
   */
  private OrdersRepository ordersRepository() {
    return OrdersApiModule_ProvideOrdersRepository$orders_api_renvalioReleaseFactory.provideOrdersRepository$orders_api_renvalioRelease(ooService(), OrdersApiModule_ProvideNetworkExecutor$orders_api_renvalioReleaseFactory.provideNetworkExecutor$orders_api_renvalioRelease(), Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only the crash logger is needed. Each identifyEventLogger() call gets its own instance.
   */
  private ParseTokenUseCase parseTokenUseCase() {
    return new ParseTokenUseCase(Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes the componentFor field, which may be null, plus Lazy wrappers over the Activity and
   * Fragment providers. The Fragment Lazy can yield null when no Fragment was given to the
   * Builder.
   */
  private PermissionUtil permissionUtil() {
    return LocationModule_ProvidesPermissionUtilFactory.providesPermissionUtil(componentFor, DoubleCheck.lazy(activityProvider), DoubleCheck.lazy(fragmentProvider));
  }

  /**
   * Direct-path twin of productionSuggestionSourceCheckerProvider. It takes the same three
   * AppComponent values, re-read on each call.
   */
  private ProductionSuggestionSourceChecker productionSuggestionSourceChecker() {
    return new ProductionSuggestionSourceChecker(Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.locationSelectionFeature(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the country code with a new LanguageFactory on every call.
   */
  private QualifyAcceptLanguageHeaderValue qualifyAcceptLanguageHeaderValue() {
    return new QualifyAcceptLanguageHeaderValue(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), new LanguageFactory());
  }

  /**
   * Pulls five AppComponent values on each call. authorizationServiceClient() calls this every
   * time it runs, so one accountRepository() build reaches it four times.
   */
  private RavelinIdProvider ravelinIdProvider() {
    return CommonRavelinModule_ProvidesRavelinProviderFactory.providesRavelinProvider(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.performanceLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Logger for the ValreNia dialog, built from the event logger and coroutine contexts.
   */
  private ValreNiaEventLogger valreNiaEventLogger() {
    return new ValreNiaEventLogger(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new factory and a new event logger on each call, used only by
   * injectValreNiaDialogFragment().
   */
  private ValreNiaViewModelFactory valreNiaViewModelFactory() {
    return new ValreNiaViewModelFactory(valreNiaEventLogger());
  }

  private SerpDynamicAcceptLanguageHeaderFeature serpDynamicAcceptLanguageHeaderFeature() {
    return new SerpDynamicAcceptLanguageHeaderFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Building one repository calls authorizationServiceClient() four times: once directly, once
   * inside globalAccountClient(), and once each inside the international and UK clients reached
   * through accountServiceClient(). So four authorization clients and four RavelinIdProvider calls
   * happen per repository, and logoutCleaner() and authEventDispatcher() are also rebuilt.
   */
  private AccountRepository accountRepository() {
    return new AccountRepository(authorizationServiceClient(), globalAccountClient(), accountServiceClient(), Preconditions.checkNotNull(appComponent.accountStore(), "Cannot return null from a non-@Nullable component method"), authEventDispatcher(), logoutCleaner(), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same inputs as permissionUtil(): the nullable componentFor field plus lazy Activity and
   * Fragment. A new launcher is made per call for HomeFragment.
   */
  private SystemPromptLauncher systemPromptLauncher() {
    return LocationModule_ProvidesSystemPromptLauncherFactory.providesSystemPromptLauncher(componentFor, DoubleCheck.lazy(activityProvider), DoubleCheck.lazy(fragmentProvider));
  }

  /**
   * Both the international and the UK clients are fully built before the module method runs,
   * whatever the country code is. The module receives the country code alongside them.
   */
  private AccountServiceClient accountServiceClient() {
    return AccountApiModule_ProvideAccountServiceClient$authorization_api_releaseFactory.provideAccountServiceClient$authorization_api_release(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), intlAccountServiceClient(), ukAccountServiceClient());
  }

  /**
   * Takes seven arguments, including its own authorization client and the preferences, all fetched
   * and checked on this call.
   */
  private UkAccountServiceClient ukAccountServiceClient() {
    return AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory.provideUkAccountServiceClient$authorization_api_release(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), authorizationServiceClient(), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only way to obtain a component, since the constructor is private.
   */
  public static HomeComponent.Builder builder() {
    return new DaggerHomeComponent.Builder();
  }

  /**
   * Called only from offersBannerVisibilityUseCase(). The promotion use cases instead reach the
   * module method through appboyProvider, which holds the same brazeModule.
   */
  private Appboy appboy() {
    return BrazeModule_ProvidesAppboyFactory.providesAppboy(brazeModule, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assigns providers in dependency order. Each factory's create() captures the provider objects
   * as they are at that moment, so a provider must be assigned before any later line passes it on,
   * or the factory would hold null. Only providers wrapped in DoubleCheck.provider keep a single
   * instance; the others produce a new object on each get().
   */
  private void initialize(final BrazeModule brazeModuleParam,
      final LocationOverridableModule locationOverridableModuleParam,
      final AppComponent appComponentParam, final Activity activityParam, final Fragment fragmentParam,
      final ComponentFor componentForParam) {
    // These two adapters re-read AppComponent on each get(). The memoized Kong service built from
    // them needs them only for its first creation.
    this.retrofitProvider = new com_renvalio_di_AppComponent_retrofit(appComponentParam);
    this.networkConfigurationProvider = new com_renvalio_di_AppComponent_networkConfiguration(appComponentParam);
    this.recommendedRestaurantKongServiceProvider = DoubleCheck.provider(HomeModule_ProvidesRecommendedRestaurantKongService$home_renvalioReleaseFactory.create(retrofitProvider, networkConfigurationProvider));
    // Takes no inputs and is memoized, so one Clock serves the whole component.
    this.clockProvider = DoubleCheck.provider(HomeClockModule_ProvidesClock$home_renvalioReleaseFactory.create());
    this.applicationProvider = new com_renvalio_di_AppComponent_application(appComponentParam);
    // Unmemoized: every get(), including one per promotion use case created, calls the Braze
    // module method again.
    this.appboyProvider = BrazeModule_ProvidesAppboyFactory.create(brazeModuleParam, applicationProvider);
    this.kirkProvider = new com_renvalio_di_AppComponent_kirk(appComponentParam);
    // Validator inputs are built bottom-up: logger, then data validator, then the auth, time and
    // feature validators, then the combined validator.
    this.offersLoggerProvider = OffersLogger_Factory.create(kirkProvider);
    this.cardDataValidatorProvider = CardDataValidator_Factory.create(offersLoggerProvider);
    this.authStateProviderProvider = new com_renvalio_di_AppComponent_authStateProvider(appComponentParam);
    this.cardAuthValidatorProvider = CardAuthValidator_Factory.create(authStateProviderProvider);
    this.gsonProvider = new com_renvalio_di_AppComponent_gson(appComponentParam);
    this.crashLoggerProvider = new com_renvalio_di_AppComponent_crashLogger(appComponentParam);
    // Relies on clockProvider assigned earlier, which is why the clock line comes first.
    this.cardTimeValidatorProvider = CardTimeValidator_Factory.create(clockProvider, gsonProvider, crashLoggerProvider);
    this.experimentManagerProvider = new com_renvalio_di_AppComponent_experimentManager(appComponentParam);
    this.featureFlagManagerProvider = new com_renvalio_di_AppComponent_featureFlagManager(appComponentParam);
    this.firstTimeCustomerFeatureProvider = FirstTimeCustomerFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    this.cardFeatureValidatorProvider = CardFeatureValidator_Factory.create(firstTimeCustomerFeatureProvider);
    // Argument order is data, auth, time, feature, the same order cardValidator() uses on the
    // direct path.
    this.cardValidatorProvider = CardValidator_Factory.create(cardDataValidatorProvider, cardAuthValidatorProvider, cardTimeValidatorProvider, cardFeatureValidatorProvider);
    // All four use case providers share appboyProvider and cardValidatorProvider. They are
    // unmemoized, so every get() makes a fresh use case.
    this.homePromotion1UseCaseProvider = HomePromotion1UseCase_Factory.create(appboyProvider, cardValidatorProvider);
    this.homePromotion1UseCaseV2Provider = HomePromotion1UseCaseV2_Factory.create(appboyProvider, cardValidatorProvider);
    this.homePromotion2UseCaseProvider = HomePromotion2UseCase_Factory.create(appboyProvider, cardValidatorProvider);
    this.homePromotion2UseCaseV2Provider = HomePromotion2UseCaseV2_Factory.create(appboyProvider, cardValidatorProvider);
    // InstanceFactory.create throws on null. The Builder's checks already guarantee a non-null
    // Activity by this point.
    this.activityProvider = InstanceFactory.create(activityParam);
    // A set provider over two single-value providers and no collection providers, yielding the
    // location and app-index API bundles for the client builder.
    this.googleApiBundlesProvider = SetFactory.<GoogleApiBundle>builder(2, 0).addProvider(LocationModule_ProvidesLocationApiBundleFactory.create()).addProvider(LocationModule_ProvidesAppIndexApiBundleFactory.create()).build();
    // Memoized, so the SafeGoogleApiClient below is built from one GoogleApiClient.Builder.
    this.googleApiClientBuilderProvider = DoubleCheck.provider(LocationModule_ProvideGoogleApiClientBuilderFactory.create(activityProvider, googleApiBundlesProvider));
    // createNullable lets get() return null, since the Builder treats componentFor as optional.
    this.componentForProvider = InstanceFactory.createNullable(componentForParam);
    this.fragmentProvider = InstanceFactory.createNullable(fragmentParam);
    this.systemPromptLauncherProvider = LocationModule_ProvidesSystemPromptLauncherFactory.create(componentForProvider, activityProvider, fragmentProvider);
    // Memoized, so every HomeFragment injected by this component gets the same
    // SafeGoogleApiClient.
    this.safeGoogleApiClientProvider = DoubleCheck.provider(LocationModule_ProvideSafeGoogleApiClientFactory.create(activityProvider, googleApiClientBuilderProvider, systemPromptLauncherProvider));
    this.permissionUtilProvider = LocationModule_ProvidesPermissionUtilFactory.create(componentForProvider, activityProvider, fragmentProvider);
    this.renvaLioPreferencesProvider = new com_renvalio_di_AppComponent_renvaLioPreferences(appComponentParam);
    // Unmemoized tool built over permissionUtilProvider. Its consumer here is the memoized
    // LocationResolver on the next line.
    this.defaultLocationPermissionToolProvider = DefaultLocationPermissionTool_Factory.create(permissionUtilProvider, renvaLioPreferencesProvider);
    // Uses the LocationOverridableModule passed into initialize(). The module is not stored as a
    // field, so it lives on only inside this factory.
    this.locationResolverProvider = DoubleCheck.provider(LocationOverridableModule_ProvidesLocationResolverFactory.create(locationOverridableModuleParam, activityProvider, defaultLocationPermissionToolProvider, systemPromptLauncherProvider));
    this.countryCodeProvider = new com_renvalio_di_AppComponent_countryCode(appComponentParam);
    this.lastEnteredLocationManagerProvider = LocationModule_ProvideLastEnteredLocationManagerFactory.create(countryCodeProvider, renvaLioPreferencesProvider);
    this.dynamicConfigProvider = new com_renvalio_di_AppComponent_dynamicConfig(appComponentParam);
    this.locationSelectionFeatureProvider = new com_renvalio_di_AppComponent_locationSelectionFeature(appComponentParam);
    this.productionSuggestionSourceCheckerProvider = ProductionSuggestionSourceChecker_Factory.create(dynamicConfigProvider, countryCodeProvider, locationSelectionFeatureProvider);
    // The raw Provider cast lets the suggestion checker provider match the factory's parameter.
    // The result is memoized for the component's lifetime.
    this.getUserLastSearchLocationUseCaseProvider = DoubleCheck.provider(HomeLocationModule_ProvidesGetUserLastSearchLocationUseCase$home_renvalioReleaseFactory.create(lastEnteredLocationManagerProvider, applicationProvider, (Provider) productionSuggestionSourceCheckerProvider, locationSelectionFeatureProvider));
    // Memoized and built from the Activity. Each HomeViewModel.Factory from this component shares
    // it.
    this.simpleSmartLockProvider = DoubleCheck.provider(SmartLockModule_ProvidesSimpleSmartLockFactory.create(activityProvider));
  }

  /**
   * Public component method, also used by injectHomeFragment(). newInstance builds a fresh tool on
   * every call from permissionUtil(), so it is a different object from the tool inside the
   * memoized LocationResolver.
   */
  @Override
  public DefaultLocationPermissionTool defaultGeoLocationPermissionTool() {
    return DefaultLocationPermissionTool_Factory.newInstance(permissionUtil(), Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over AppComponent.bus() on each call. accountRepository() is its only caller.
   */
  private AuthEventDispatcher authEventDispatcher() {
    return CommonAuthModule_ProvidesAuthEventDispatcherFactory.providesAuthEventDispatcher(Preconditions.checkNotNull(appComponent.bus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets fourteen members in the listed order. On each call it builds a new content assembler,
   * permission tool, prompt launcher, view model factory, last-location manager and two promotion
   * feature objects, while the SafeGoogleApiClient is the component-wide instance. A null from
   * AppComponent throws mid-way, leaving the members before it already set.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // homeContentAssembler() builds the largest subgraph, covering repository, tracker, offers
    // banner, promotions and feature objects, so a failure anywhere in it stops injection before
    // any other member is set.
    HomeFragment_MembersInjector.injectContentAssembler(instance, homeContentAssembler());
    HomeFragment_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectLocateMeFeature(instance, Preconditions.checkNotNull(appComponent.locateMeFeature(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectValreNiaFeature(instance, Preconditions.checkNotNull(appComponent.homeValreNiaFeature(), "Cannot return null from a non-@Nullable component method"));
    // Shared instance: repeated inject calls on the same component hand out the same client.
    HomeFragment_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    HomeFragment_MembersInjector.injectGeoLocationPermissionTool(instance, defaultGeoLocationPermissionTool());
    HomeFragment_MembersInjector.injectSystemPromptLauncher(instance, systemPromptLauncher());
    HomeFragment_MembersInjector.injectHomeViewModelFactory(instance, homeViewModelFactory());
    HomeFragment_MembersInjector.injectLastEnteredLocationManager(instance, lastEnteredLocationManager());
    HomeFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectExperimentManager(instance, Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectCoroutineContexts(instance, Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"));
    // homePromotion1Feature() also runs inside homeContentAssembler() via homePromotions(), so one
    // injection creates two objects of each promotion feature type.
    HomeFragment_MembersInjector.injectPromotion1FeatureFlag(instance, homePromotion1Feature());
    HomeFragment_MembersInjector.injectPromotion2FeatureFlag(instance, homePromotion2Feature());
    return instance;
  }

  /**
   * Stores the four inputs that direct factory methods read, then runs initialize() to build the
   * provider chains. The fields must be set first because the direct methods read them.
   */
  private DaggerHomeComponent(BrazeModule brazeModuleParam,
      LocationOverridableModule locationOverridableModuleParam, AppComponent appComponentParam,
      Activity activityParam, Fragment fragmentParam, ComponentFor componentForParam) {
    this.appComponent = appComponentParam;
    this.brazeModule = brazeModuleParam;
    this.componentFor = componentForParam;
    this.activity = activityParam;
    initialize(brazeModuleParam, locationOverridableModuleParam, appComponentParam, activityParam, fragmentParam, componentForParam);
  }

  /**
   * Calls identifyEventLogger(), which builds a second AccountRepository besides the one
   * homeViewModelFactory() passes directly.
   */
  private AuthEventLogger authEventLogger() {
    return CommonAuthModule_ProvidesAuthEventLoggerFactory.providesAuthEventLogger(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"), identifyEventLogger());
  }

  /**
   * Sets two members: a new view model factory and the Picasso instance from AppComponent,
   * null-checked on this call.
   */
  private ValreNiaDialogFragment injectValreNiaDialogFragment(
      ValreNiaDialogFragment instance) {
    ValreNiaDialogFragment_MembersInjector.injectValreNiaViewModelFactory(instance, valreNiaViewModelFactory());
    ValreNiaDialogFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Reads country code, Retrofit, dynamic config and preferences, plus a new RavelinIdProvider, on
   * every call. See accountRepository() for how often one repository build arrives here.
   */
  private AuthorizationServiceClient authorizationServiceClient() {
    return CommonAuthModule_ProvidesAuthorizationClientFactory.providesAuthorizationClient(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"), ravelinIdProvider());
  }

  /**
   * A new analytics object over the event logger for each OffersBannerViewHolderFactory.
   */
  private CardAnalytics cardAnalytics() {
    return OffersAnalyticsModule_ProvideOffersAnalyticsFactory.provideOffersAnalytics(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Direct-path counterpart of cardAuthValidatorProvider. It reads the auth state provider fresh
   * on each call.
   */
  private CardAuthValidator cardAuthValidator2() {
    return new CardAuthValidator(Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardDataValidator cardDataValidator() {
    return new CardDataValidator(offersLogger());
  }

  private CardFeatureValidator cardFeatureValidator() {
    return new CardFeatureValidator(firstTimeCustomerFeature());
  }

  /**
   * Uses clockProvider.get(), so this time validator and the promotion chain's time validator read
   * the same memoized Clock.
   */
  private CardTimeValidator cardTimeValidator() {
    return new CardTimeValidator(clockProvider.get(), Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Direct-path counterpart of cardValidatorProvider, with the same argument order. Each call
   * builds four new validators, including a new OffersLogger and FirstTimeCustomerFeature.
   */
  private CardValidator cardValidator() {
    return new CardValidator(cardDataValidator(), cardAuthValidator2(), cardTimeValidator(), cardFeatureValidator());
  }

  private ConsumerClient consumerClient() {
    return ConsumerModule_Companion_ProvidesConsumerClientFactory.providesConsumerClient(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a fresh client and a fresh local data source on each call. identifyEventLogger() is
   * its only caller.
   */
  private ConsumerRepository consumerRepository() {
    return new ConsumerRepository(consumerClient(), notificationPreferencesLocalDataSource(), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new cuisine service per call, unlike the memoized recommended-restaurant service passed
   * beside it in homeContentRepository().
   */
  private CuisineService cuisineService() {
    return HomeModule_ProvidesCuisinesKongServiceFactory.providesCuisinesKongService(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
  }

  private DishRecommendationsOnHomeFeature dishRecommendationsOnHomeFeature() {
    return new DishRecommendationsOnHomeFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the qualified header value with the feature that governs it. Both are rebuilt for each
   * HomeContentRepository.
   */
  private DynamicAcceptLanguageHeaderValue dynamicAcceptLanguageHeaderValue() {
    return new DynamicAcceptLanguageHeaderValue(qualifyAcceptLanguageHeaderValue(), serpDynamicAcceptLanguageHeaderFeature());
  }

  private Favourites2Feature favourites2Feature() {
    return new Favourites2Feature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private FirstTimeCustomerFeature firstTimeCustomerFeature() {
    return new FirstTimeCustomerFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Another separately built authorization client goes in here, one of the four made per
   * accountRepository() call.
   */
  private GlobalAccountClient globalAccountClient() {
    return AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory.provideGlobalAccountServiceClient$authorization_api_release(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), authorizationServiceClient(), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"));
  }

  private GlobalMenuKongMigrationFeature globalMenuKongMigrationFeature() {
    return new GlobalMenuKongMigrationFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gathers twelve arguments. A new SerpDispatcher and a fresh HomeContentRepository, HomeTracker,
   * offers banner objects, HomePromotions and three feature objects are built each call. The
   * recommended-restaurants and open-home features come straight from AppComponent.
   */
  private HomeContentAssembler homeContentAssembler() {
    return new HomeContentAssembler(Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), homeContentRepository(), new SerpDispatcher(), homeTracker(), Preconditions.checkNotNull(appComponent.recommendedRestaurantsFeature(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.openHomeFeature(), "Cannot return null from a non-@Nullable component method"), offersBannerContentDescriptionProvider(), offersBannerVisibilityUseCase(), homeOfferBannerFeature(), homePromotions(), globalMenuKongMigrationFeature(), favourites2Feature());
  }

  /**
   * Mixes one memoized dependency, the HomeContentervice, with a freshly built cuisine service,
   * language header value and dish feature.
   */
  private HomeContentRepository homeContentRepository() {
    return new HomeContentRepository(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), recommendedRestaurantKongServiceProvider.get(), cuisineService(), dynamicAcceptLanguageHeaderValue(), dishRecommendationsOnHomeFeature());
  }

  private HomeOfferBannerFeature homeOfferBannerFeature() {
    return new HomeOfferBannerFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads four AppComponent values, including shared preferences. It runs twice per HomeFragment
   * injection, once through homePromotions() and once for the fragment's own member.
   */
  private HomePromotion1Feature homePromotion1Feature() {
    return new HomePromotion1Feature(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private HomePromotion2Feature homePromotion2Feature() {
    return new HomePromotion2Feature(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the stored Activity directly, with no null check needed because the Builder required
   * it.
   */
  @Override
  public Activity activity() {
    return activity;
  }

  @Override
  public Application application() {
    // Delegates to AppComponent and throws NullPointerException if it returns null.
    return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Each call injects anew, so injecting the same fragment twice rebuilds and replaces every
    // unshared member.
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ValreNiaDialogFragment fragment) {
    injectValreNiaDialogFragment(fragment);
  }

  /**
   * Adapter for AppComponent.retrofit(), used by the memoized Kong service factory. It re-reads
   * and null-checks on each get().
   */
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
   * Adapter for AppComponent.application(), used by appboyProvider and the last-search use case
   * factory.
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

  /**
   * Adapter for AppComponent.kirk(), feeding offersLoggerProvider on the promotion chain.
   */
  private static class com_renvalio_di_AppComponent_kirk implements Provider<Kirk> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_kirk(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Kirk get() {
      return Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter feeding cardAuthValidatorProvider. The direct path reads the same getter in
   * cardAuthValidator2().
   */
  private static class com_renvalio_di_AppComponent_authStateProvider implements Provider<AuthStateProvider> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_authStateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthStateProvider get() {
      return Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter feeding cardTimeValidatorProvider with Gson.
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

  private static class com_renvalio_di_AppComponent_crashLogger implements Provider<CrashLogger> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_crashLogger(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CrashLogger get() {
      return Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The experiment and feature-flag adapters both feed firstTimeCustomerFeatureProvider.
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
   * Adapter read lazily by lastEnteredLocationManager() and by the last-entered-location and
   * permission tool factories.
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
   * Collects inputs for one component. activity and appComponent are required and checked twice:
   * on set and again in build(). fragment and componentFor may stay null.
   */
  private static final class Builder implements HomeComponent.Builder {
    private Activity activity;

    private ComponentFor componentFor;

    private Fragment fragment;

    private AppComponent appComponent;

    public DaggerHomeComponent.Builder setActivity(Activity activity) {
      // A null Activity throws NullPointerException immediately, before build() is reached.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HomeComponent.Builder activity(Activity activity) {
      return setActivity(activity);
    }

    @Override
    public HomeComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    public DaggerHomeComponent.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a required input was never set.
      // This catches a missing activity or appComponent.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Creates new BrazeModule and LocationOverridableModule objects per build, so separately
      // built components share no module instances.
      return new DaggerHomeComponent(new BrazeModule(), new LocationOverridableModule(), appComponent, activity, fragment, componentFor);
    }

    public DaggerHomeComponent.Builder setComponentFor(ComponentFor componentFor) {
      // Unlike the required setters, this accepts null, which later flows through createNullable
      // and the componentFor field.
      this.componentFor = componentFor;
      return this;
    }

    @Override
    public HomeComponent.Builder componentFor(ComponentFor componentFor) {
      return setComponentFor(componentFor);
    }

    public DaggerHomeComponent.Builder setFragment(Fragment fragment) {
      // Accepts null. fragmentProvider then yields null, and so do the Lazy wrappers built over it
      // in permissionUtil() and systemPromptLauncher().
      this.fragment = fragment;
      return this;
    }

    @Override
    public HomeComponent.Builder fragment(Fragment fragment) {
      return setFragment(fragment);
    }
  }
}
