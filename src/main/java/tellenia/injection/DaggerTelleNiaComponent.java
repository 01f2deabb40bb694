/*
 * Builds the dependency graph for the two activities on top of an AppGraph from the host.
 * builder() collects that graph, build() pairs it with new ServiceModule and NetworkModule
 * instances, and the component constructor wires a chain of providers once, in initialize(). Most
 * leaf providers read straight from AppGraph on every get(), and the Rewards, tracking and
 * stamp-card factories stack on top of them. Both view models end up in a class-keyed map behind
 * one memoized ViewModelFactory. The two inject methods then push AppGraph values, a LinkBuilder,
 * that shared factory and a ServiceModule logger into activity fields, so they can run only after
 * build() has returned.
 */
package tellenia.injection;

import android.app.Application;
import android.webkit.CookieManager;

import androidx.lifecycle.ViewModel;

import app.routing.EventLogger;
import api.StampCardsServiceFactory;
import appconfig.AppComponentConfig;
import auth.AuthManager;
import basket.BasketRepository;
import booking.BookingRepository;
import app.analytics.buffer.AnalyticsEventBuffer;
import cards.CardRepository;
import config.CountryCode;
import config.Environment;
import data.StampCardsRepository;
import data.StampCardsRepository_Factory;
import di.TrackingApiFactory;
import di.TrackingStoreFactory;
import dispatchers.CoroutineContexts;
import app.factory2.DrawableIdsFactory;
import domain.DrawableIdsFactory_Factory;
import events.RewardsEventTracker;
import events.RewardsEventTracker_Factory;
import app.featureflags.Feature;
import app.featureflags.RewardsGuestUserLoginFeature;
import featureflags.RewardsGuestUserLoginFeatureFactory;
import format.DateFormatter;
import format.DateFormatter_Factory;
import graph.AppGraph;
import http.HttpClient;
import language.LanguageProvider;
import language.LanguageProvider_Factory;
import links.LinkBuilder;
import locale.LocaleResolver;
import locale.LocaleResolver_Factory;
import localization.AppLocaleManager;
import logging.CrashLogger;
import logging.Logger;
import loyalty.LoyaltyRepository;
import menu.MenuLogger;
import app.format.PriceFormatter;
import presentation.CardMapper_Factory;
import presentation.GetStampCardsUseCase;
import presentation.GetStampCardsUseCase_Factory;
import presentation.StampCardFormatter;
import presentation.StampCardFormatter_Factory;
import remote.TrackingApi;
import reporting.StampCardsAnalytics;
import reporting.StampCardsAnalytics_Factory;
import rewards.RewardsLocalDataSource;
import rewards.RewardsLocalDataSource_Factory;
import rewards.RewardsRepository;
import rewards.RewardsRepository_Factory;
import source.RewardsDataSource;
import source.RewardsDataSource_Factory;
import storage.KeyValueStore;
import store.TrackingStore;
import sync.RewardsSyncManager;
import sync.RewardsSyncManager_Factory;
import sync.RewardsSyncService;
import sync.RewardsSyncService_Factory;
import time.Clock;
import tracker.AnalyticsTracker;
import tracker.AnalyticsTracker_Factory;
import tracking.StampCardsTracking;
import tracking.StampCardsTracking_Factory;
import ui.TelleNiaActivityInjector;
import ui.TelleNiaViewModel_Factory;
import ui.TelleNiaWebPageActivityInjector;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactory_Factory;
import web.NetworkModule;
import web.NetworkModule_ProvideCookieManagerFactory;
import web.WebPageViewModel;
import web.WebPageViewModel_Factory;

import com.privomex.tellenia.TelleNiaActivity;
import com.privomex.tellenia.TelleNiaViewModel;
import com.privomex.tellenia.TelleNiaWebPageActivity;
import com.privomex.tellenia.api.network.TelleNiaService;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerTelleNiaComponent {
  /**
   * Each call returns a new, empty Builder; nothing set on one builder carries over into another.
   */
  public static TelleNiaComponent.ComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Holds only the AppGraph. appComponent(...) may be called again to replace it, and build() may
   * be called more than once, each time making a separate component.
   */
  private static final class Builder implements TelleNiaComponent.ComponentBuilder {
    private AppGraph appComponent;

    @Override
    public Builder appComponent(AppGraph appComponent) {
      // Rejects null at once with a NullPointerException instead of waiting for build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TelleNiaComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called, so no component exists
      // without its AppGraph.
      Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
      // Both modules are created here with no arguments. Each component therefore gets its own
      // ServiceModule, which backs the Logger and TelleNiaViewModel bindings, and its own
      // NetworkModule for the CookieManager.
      return new ComponentImpl(new ServiceModule(),  new NetworkModule(), appComponent);
    }
  }

  /**
   * Implements TelleNiaComponent over one AppGraph. Its fields hold providers built once in
   * initialize(), and the inject methods read either those providers or AppGraph directly.
   */
  private static final class ComponentImpl implements TelleNiaComponent {
    /**
     * Read directly by linkBuilder() and by both inject methods, bypassing the provider fields.
     */
    private final AppGraph appComponent;

    /**
     * Kept for injectTelleNiaActivity, which asks ServiceProvider.provideService for the Logger
     * directly instead of going through serviceProvider.
     */
    private final ServiceModule module;

    private final ComponentImpl self = this;

    private Provider<CardRepository> cardRepositoryProvider;

    private Provider<BookingRepository> bookingRepositoryProvider;

    /**
     * Holds the Feature.Factory from AppGraph.featureFactory(); its only consumer is the
     * guest-login feature factory.
     */
    private Provider<Feature.Factory> prefsProvider;

    private Provider<RewardsGuestUserLoginFeature> rewardsGuestUserLoginFeatureProvider;

    private Provider<LoyaltyRepository> loyaltyRepositoryProvider;

    private Provider<Application> applicationProvider;

    /**
     * Filled by UserAccountProvider, which returns AppGraph.crashLogger(). It is shared by the
     * local data source, the event tracker and both sync classes.
     */
    private Provider<CrashLogger> crashLogProvider;

    private Provider<KeyValueStore> keyValueStoreProvider;

    private Provider<RewardsLocalDataSource> rewardsLocalDataSourceProvider;

    private Provider<CoroutineContexts> coroutineContextsProvider;

    private Provider<MenuLogger> menuLoggerProvider;

    private Provider<RewardsEventTracker> rewardsEventTrackerProvider;

    private Provider<RewardsDataSource> rewardsDataSourceProvider;

    private Provider<EventLogger> eventLoggerProvider;

    private Provider<CountryCode> countryCodeProvider;

    private Provider<LocaleResolver> localeResolverProvider;

    private Provider<HttpClient> httpClientProvider;

    private Provider<Environment> environmentProvider;

    private Provider<TrackingApi> trackingApiProvider;

    private Provider<TrackingStore> trackingStoreProvider;

    private Provider<BasketRepository> basketRepositoryProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<AnalyticsEventBuffer> analyticsEventBufferProvider;

    private Provider<RewardsSyncService> rewardsSyncServiceProvider;

    private Provider<RewardsSyncManager> rewardsSyncManagerProvider;

    private Provider<RewardsRepository> rewardsRepositoryProvider;

    private Provider<DrawableIdsFactory> drawableIdsFactoryProvider;

    private Provider<TelleNiaService> telleNiaServiceProvider;

    private Provider<AppLocaleManager> appLocaleManagerProvider;

    private Provider<LanguageProvider> languageProviderProvider;

    private Provider<StampCardsAnalytics> telleNiaAnalyticsProvider;

    private Provider<StampCardsRepository> telleNiaRepositoryProvider;

    private Provider<GetStampCardsUseCase> getTelleNiaUseCaseProvider;

    private Provider<Clock> clockProvider;

    private Provider<DateFormatter> dateFormatterProvider;

    private Provider<StampCardFormatter> stampCardFormatterProvider;

    private Provider<PriceFormatter> priceFormatterProvider;

    /**
     * Logger from ServiceModule.provideLogger(), used only to build StampCardsTracking.
     */
    private Provider<Logger> serviceProvider;

    private Provider<StampCardsTracking> telleNiaTrackingProvider;

    private Provider<AppComponentConfig> appComponentConfigProvider;

    private Provider<TelleNiaViewModel> telleNiaViewModelProvider;

    /**
     * TelleNiaViewModel bound as a ViewModel through ServiceModule; it is the first entry of the
     * view model map.
     */
    private Provider<ViewModel> provideViewModelProvider;

    private Provider<CookieManager> cookieManagerProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<WebPageViewModel> webPageViewModelProvider;

    /**
     * Raw Provider whose value is the map from view model class to that model's provider; it is
     * built near the end of initialize().
     */
    private Provider mapOfClassOfAndProviderOfProvider;

    /**
     * The only memoized provider here. DoubleCheck makes the ViewModelFactory once and hands that
     * same instance to every injected activity.
     */
    private Provider<ViewModelFactory> bindViewModelFactoryProvider;

    private ComponentImpl(ServiceModule serviceModuleParam, NetworkModule networkModuleParam,
        AppGraph appComponentParam) {
      // Both fields are assigned before initialize() runs. initialize() itself uses only its
      // parameters, while the inject methods later read these fields.
      this.appComponent = appComponentParam;
      this.module = serviceModuleParam;
      initialize(serviceModuleParam, networkModuleParam, appComponentParam);

    }

    /**
     * A new LinkBuilder is made for every TelleNiaActivity injection from the current country
     * code and environment. A null from either lookup throws NullPointerException before the
     * activity receives anything.
     */
    private LinkBuilder linkBuilder() {
      return new LinkBuilder(Preconditions.checkNotNullFromComponent(appComponent.countryCode()), Preconditions.checkNotNullFromComponent(appComponent.environment()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ServiceModule serviceModuleParam,
        final NetworkModule networkModuleParam, final AppGraph appComponentParam) {
      // Statements run in dependency order, because each create(...) captures the provider objects
      // passed to it; a field used before its assignment would be passed as null. The leaf
      // providers only store AppGraph, so no lookup happens during wiring.
      this.cardRepositoryProvider = new CardRepositoryProvider(appComponentParam);
      this.bookingRepositoryProvider = new BookingRepositoryProvider(appComponentParam);
      this.prefsProvider = new PrefsProvider(appComponentParam);
      this.rewardsGuestUserLoginFeatureProvider = RewardsGuestUserLoginFeatureFactory.create(prefsProvider);
      this.loyaltyRepositoryProvider = new LoyaltyRepositoryProvider(appComponentParam);
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      this.crashLogProvider = new UserAccountProvider(appComponentParam);
      this.keyValueStoreProvider = new KeyValueStoreProvider(appComponentParam);
      // The local Rewards store needs the Application, the CrashLogger from UserAccountProvider
      // and the KeyValueStore, all of which come from AppGraph.
      this.rewardsLocalDataSourceProvider = RewardsLocalDataSource_Factory.create(applicationProvider, crashLogProvider, keyValueStoreProvider);
      this.coroutineContextsProvider = new CoroutineContextsProvider(appComponentParam);
      this.menuLoggerProvider = new MenuLoggerProvider(appComponentParam);
      this.rewardsEventTrackerProvider = RewardsEventTracker_Factory.create(menuLoggerProvider, crashLogProvider);
      // The Rewards data source combines the loyalty and card repositories with the local store,
      // the coroutine contexts and the event tracker wired just above.
      this.rewardsDataSourceProvider = RewardsDataSource_Factory.create(loyaltyRepositoryProvider, cardRepositoryProvider, rewardsLocalDataSourceProvider, coroutineContextsProvider, rewardsEventTrackerProvider);
      this.eventLoggerProvider = new EventLoggerProvider(appComponentParam);
      this.countryCodeProvider = new CountryCodeProvider(appComponentParam);
      this.localeResolverProvider = LocaleResolver_Factory.create(countryCodeProvider);
      this.httpClientProvider = new HttpClientProvider(appComponentParam);
      this.environmentProvider = new EnvironmentProvider(appComponentParam);
      // The tracking API takes the locale resolver, which depends on the country code, plus the
      // HTTP client and the environment. That same HTTP client and environment later feed the
      // stamp-card service.
      this.trackingApiProvider = TrackingApiFactory.create(localeResolverProvider, httpClientProvider, environmentProvider);
      this.trackingStoreProvider = TrackingStoreFactory.create(applicationProvider);
      this.basketRepositoryProvider = new BasketRepositoryProvider(appComponentParam);
      // AnalyticsTracker joins the tracking API and tracking store with the basket repository;
      // RewardsSyncService is its only consumer.
      this.analyticsTrackerProvider = AnalyticsTracker_Factory.create(trackingApiProvider, trackingStoreProvider, coroutineContextsProvider, basketRepositoryProvider);
      this.coroutineScopeProvider = new CoroutineScopeProvider(appComponentParam);
      this.analyticsEventBufferProvider = new AnalyticsEventBufferProvider(appComponentParam);
      // Takes seven inputs, including the AppGraph CoroutineScope and AnalyticsEventBuffer, which
      // no other binding here uses.
      this.rewardsSyncServiceProvider = RewardsSyncService_Factory.create(coroutineContextsProvider, eventLoggerProvider, bookingRepositoryProvider, analyticsTrackerProvider, crashLogProvider, coroutineScopeProvider, analyticsEventBufferProvider);
      this.rewardsSyncManagerProvider = RewardsSyncManager_Factory.create(eventLoggerProvider, rewardsSyncServiceProvider, coroutineContextsProvider, crashLogProvider);
      // RewardsRepository is where the data-source branch and the sync branch meet;
      // DrawableIdsFactory is its only consumer.
      this.rewardsRepositoryProvider = RewardsRepository_Factory.create(rewardsDataSourceProvider, rewardsSyncManagerProvider);
      this.drawableIdsFactoryProvider = DrawableIdsFactory_Factory.create(bookingRepositoryProvider, rewardsGuestUserLoginFeatureProvider, rewardsRepositoryProvider);
      this.telleNiaServiceProvider = StampCardsServiceFactory.create(httpClientProvider, environmentProvider);
      this.appLocaleManagerProvider = new AppLocaleManagerProvider(appComponentParam);
      this.languageProviderProvider = LanguageProvider_Factory.create(appLocaleManagerProvider);
      this.telleNiaAnalyticsProvider = StampCardsAnalytics_Factory.create(eventLoggerProvider);
      // The stamp-card repository reuses countryCodeProvider, so it and the locale resolver read
      // the same AppGraph country code.
      this.telleNiaRepositoryProvider = StampCardsRepository_Factory.create(telleNiaServiceProvider, coroutineContextsProvider, countryCodeProvider, languageProviderProvider, telleNiaAnalyticsProvider);
      // CardMapper_Factory.create() is made inline and kept in no field; the use case is its only
      // user.
      this.getTelleNiaUseCaseProvider = GetStampCardsUseCase_Factory.create(telleNiaRepositoryProvider, CardMapper_Factory.create());
      this.clockProvider = new ClockProvider(appComponentParam);
      this.dateFormatterProvider = DateFormatter_Factory.create(clockProvider);
      // Dates are formatted against AppGraph's Clock, and StampCardFormatter combines that
      // formatter with the country code.
      this.stampCardFormatterProvider = StampCardFormatter_Factory.create(countryCodeProvider, dateFormatterProvider);
      this.priceFormatterProvider = new PriceFormatterProvider(appComponentParam);
      // Wraps this component's ServiceModule, and each get() calls provideLogger() anew.
      this.serviceProvider = ServiceProvider.create(serviceModuleParam);
      this.telleNiaTrackingProvider = StampCardsTracking_Factory.create(eventLoggerProvider, priceFormatterProvider, serviceProvider);
      this.appComponentConfigProvider = new AppComponentConfigProvider(appComponentParam);
      // Takes seven inputs. The card repository, coroutine contexts and config come straight from
      // AppGraph, and the rest are the chains built above. Nothing in this component caches the
      // result.
      this.telleNiaViewModelProvider = TelleNiaViewModel_Factory.create(cardRepositoryProvider, drawableIdsFactoryProvider, getTelleNiaUseCaseProvider, stampCardFormatterProvider, telleNiaTrackingProvider, coroutineContextsProvider, appComponentConfigProvider);
      // TelleNiaViewModel reaches the map only through ServiceModule.provideViewModel(), while
      // WebPageViewModel goes in directly.
      this.provideViewModelProvider = ViewModelProvider.create(serviceModuleParam, telleNiaViewModelProvider);
      // The CookieManager is the only binding taken from NetworkModule.
      this.cookieManagerProvider = NetworkModule_ProvideCookieManagerFactory.create(networkModuleParam);
      this.authManagerProvider = new AuthManagerProvider(appComponentParam);
      // WebPageViewModel needs no Rewards or stamp-card bindings. It uses only AppGraph values,
      // the CookieManager, and the shared coroutine contexts and event logger.
      this.webPageViewModelProvider = WebPageViewModel_Factory.create(cookieManagerProvider, environmentProvider, bookingRepositoryProvider, authManagerProvider, coroutineContextsProvider, eventLoggerProvider);
      // View model providers keyed by view model class, backing the shared view model factory
      this.mapOfClassOfAndProviderOfProvider = MapFactory.<Class<?>, ViewModel>builder(2).put(TelleNiaViewModel.class, provideViewModelProvider).put(WebPageViewModel.class, (Provider) webPageViewModelProvider).build();
      // The factory, and with it the map of providers, is created when the first activity is
      // injected and is reused after that.
      this.bindViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfProvider));
    }

    /**
     * Fields are filled in the order below. A null from any AppGraph lookup throws
     * NullPointerException at that step, after the earlier fields have already been set. Example:
     * if appConfig() returns null, localPrefs, crashLogger and linkBuilder are assigned and the
     * remaining four fields are not.
     */
    private TelleNiaActivity injectTelleNiaActivity(TelleNiaActivity instance) {
      TelleNiaActivityInjector.injectLocalPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.localPrefs()));
      TelleNiaActivityInjector.injectCrashLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.crashLogger()));
      TelleNiaActivityInjector.injectLinkBuilder(instance, linkBuilder());
      TelleNiaActivityInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.appConfig()));
      // The first call to either inject method creates the factory, and later calls receive the
      // same one.
      TelleNiaActivityInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      TelleNiaActivityInjector.injectPriceFormatter(instance, Preconditions.checkNotNullFromComponent(appComponent.priceFormatter()));
      TelleNiaActivityInjector.injectClock(instance, Preconditions.checkNotNullFromComponent(appComponent.clock()));
      // Calls ServiceModule.provideLogger() directly, so this Logger and the one given to
      // StampCardsTracking come from separate calls.
      TelleNiaActivityInjector.injectService(instance, ServiceProvider.provideService(module));
      return instance;
    }

    /**
     * Same partial-injection rule as for TelleNiaActivity. The ViewModelFactory is the same
     * cached instance.
     */
    private TelleNiaWebPageActivity injectTelleNiaWebPageActivity(
        TelleNiaWebPageActivity instance) {
      // Example: a null environment() throws before any of the four fields is set, while a null
      // appLocaleManager() leaves environment and appConfig already assigned.
      TelleNiaWebPageActivityInjector.injectEnvironment(instance, Preconditions.checkNotNullFromComponent(appComponent.environment()));
      TelleNiaWebPageActivityInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.appConfig()));
      TelleNiaWebPageActivityInjector.injectAppLocaleManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appLocaleManager()));
      TelleNiaWebPageActivityInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Public entry point; the helper's return value is ignored because the caller already holds
     * the activity.
     */
    @Override
    public void injectWebPageActivity(TelleNiaWebPageActivity activity) {
      injectTelleNiaWebPageActivity(activity);
    }

    /**
     * Same shape for TelleNiaActivity: it delegates and ignores the returned instance.
     */
    @Override
    public void injectActivity(TelleNiaActivity activity) {
      injectTelleNiaActivity(activity);
    }

    /**
     * Every nested provider below follows one pattern: keep the AppGraph and, on every get(), call
     * one accessor and pass the result through checkNotNullFromComponent. A null therefore
     * surfaces as a NullPointerException at use time, not during initialize(). None of them
     * caches, so each get() sees whatever AppGraph currently returns.
     */
    private static final class CardRepositoryProvider implements Provider<CardRepository> {
      private final AppGraph appComponent;

      CardRepositoryProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CardRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.cardRepository());
      }
    }

    /**
     * Shared by the sync service, DrawableIdsFactory and WebPageViewModel.
     */
    private static final class BookingRepositoryProvider implements Provider<BookingRepository> {
      private final AppGraph appComponent;

      BookingRepositoryProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BookingRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.bookingRepository());
      }
    }

    /**
     * Supplies the Feature.Factory read by RewardsGuestUserLoginFeatureFactory.
     */
    private static final class PrefsProvider implements Provider<Feature.Factory> {
      private final AppGraph appComponent;

      PrefsProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Feature.Factory get() {
        return Preconditions.checkNotNullFromComponent(appComponent.featureFactory());
      }
    }

    /**
     * Used only by the Rewards data source.
     */
    private static final class LoyaltyRepositoryProvider implements Provider<LoyaltyRepository> {
      private final AppGraph appComponent;

      LoyaltyRepositoryProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LoyaltyRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.loyaltyRepository());
      }
    }

    /**
     * Feeds both the local Rewards store and the tracking store.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final AppGraph appComponent;

      ApplicationProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(appComponent.application());
      }
    }

    /**
     * Supplies the CrashLogger, the same AppGraph accessor the activity reads for
     * injectCrashLogger.
     */
    private static final class UserAccountProvider implements Provider<CrashLogger> {
      private final AppGraph appComponent;

      UserAccountProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CrashLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.crashLogger());
      }
    }

    /**
     * Only the local Rewards store reads it.
     */
    private static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
      private final AppGraph appComponent;

      KeyValueStoreProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyValueStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.keyValueStore());
      }
    }

    /**
     * The most widely shared input here: seven consumers, from the data source to both view
     * models.
     */
    private static final class CoroutineContextsProvider implements Provider<CoroutineContexts> {
      private final AppGraph appComponent;

      CoroutineContextsProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CoroutineContexts get() {
        return Preconditions.checkNotNullFromComponent(appComponent.coroutineContexts());
      }
    }

    /**
     * Only the Rewards event tracker uses it.
     */
    private static final class MenuLoggerProvider implements Provider<MenuLogger> {
      private final AppGraph appComponent;

      MenuLoggerProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MenuLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.menuLogger());
      }
    }

    /**
     * Used by both sync classes, the stamp-card analytics and tracking, and WebPageViewModel.
     */
    private static final class EventLoggerProvider implements Provider<EventLogger> {
      private final AppGraph appComponent;

      EventLoggerProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.eventLogger());
      }
    }

    /**
     * Read by the locale resolver, the stamp-card repository and StampCardFormatter; linkBuilder()
     * reads the country code from AppGraph without it.
     */
    private static final class CountryCodeProvider implements Provider<CountryCode> {
      private final AppGraph appComponent;

      CountryCodeProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CountryCode get() {
        return Preconditions.checkNotNullFromComponent(appComponent.countryCode());
      }
    }

    /**
     * Shared by the tracking API and the stamp-card service.
     */
    private static final class HttpClientProvider implements Provider<HttpClient> {
      private final AppGraph appComponent;

      HttpClientProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public HttpClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.httpClient());
      }
    }

    /**
     * Has three consumers: the tracking API, the stamp-card service and WebPageViewModel.
     * injectTelleNiaWebPageActivity reads the environment from AppGraph on its own.
     */
    private static final class EnvironmentProvider implements Provider<Environment> {
      private final AppGraph appComponent;

      EnvironmentProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Environment get() {
        return Preconditions.checkNotNullFromComponent(appComponent.environment());
      }
    }

    /**
     * Only AnalyticsTracker uses it.
     */
    private static final class BasketRepositoryProvider implements Provider<BasketRepository> {
      private final AppGraph appComponent;

      BasketRepositoryProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BasketRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.basketRepository());
      }
    }

    /**
     * Only RewardsSyncService uses it.
     */
    private static final class CoroutineScopeProvider implements Provider<CoroutineScope> {
      private final AppGraph appComponent;

      CoroutineScopeProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(appComponent.coroutineScope());
      }
    }

    /**
     * Only RewardsSyncService uses it.
     */
    private static final class AnalyticsEventBufferProvider implements Provider<AnalyticsEventBuffer> {
      private final AppGraph appComponent;

      AnalyticsEventBufferProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsEventBuffer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.analyticsEventBuffer());
      }
    }

    /**
     * Feeds LanguageProvider; the web page activity gets its AppLocaleManager from AppGraph
     * directly.
     */
    private static final class AppLocaleManagerProvider implements Provider<AppLocaleManager> {
      private final AppGraph appComponent;

      AppLocaleManagerProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppLocaleManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLocaleManager());
      }
    }

    /**
     * Only DateFormatter uses it; the activity's Clock is looked up separately.
     */
    private static final class ClockProvider implements Provider<Clock> {
      private final AppGraph appComponent;

      ClockProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Clock get() {
        return Preconditions.checkNotNullFromComponent(appComponent.clock());
      }
    }

    /**
     * Only StampCardsTracking uses it; the activity's PriceFormatter is looked up separately.
     */
    private static final class PriceFormatterProvider implements Provider<PriceFormatter> {
      private final AppGraph appComponent;

      PriceFormatterProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PriceFormatter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.priceFormatter());
      }
    }

    /**
     * Only TelleNiaViewModel uses it.
     */
    private static final class AppComponentConfigProvider implements Provider<AppComponentConfig> {
      private final AppGraph appComponent;

      AppComponentConfigProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppComponentConfig get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appComponentConfig());
      }
    }

    /**
     * Only WebPageViewModel uses it.
     */
    private static final class AuthManagerProvider implements Provider<AuthManager> {
      private final AppGraph appComponent;

      AuthManagerProvider(AppGraph appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.authManager());
      }
    }
  }
}
