/*
 * Wires the settings screens' dependencies by adapting accessors of a parent AppGraph into
 * providers and chaining generated factories up to two view model providers. A caller sets both
 * the activity and the AppGraph on the builder, then build() constructs SettingsComponentImpl,
 * whose initialize assigns each provider field in dependency order. The two view model providers
 * sit in a class-keyed map behind one ViewModelFactory provider. inject() and
 * injectSettingsActivity() hand that factory to MainSettingsFragment and MainSettingsActivity. The
 * fragment also receives a router, list adapter and navigator built at injection time.
 */
package app.di.settings;

import android.app.Application;

import com.renvalio.bottomnavigation.settings.ui.MainSettingsActivity;
import com.renvalio.bottomnavigation.settings.ui.MainSettingsFragment;
import com.renvalio.lanralia.api.network.LanraLiaAccountService;
import com.renvalio.lanralia.api.network.LanraLiaAllowanceService;

import accountmenu.AccountMenuMapperFactory;
import accountmenu.AccountMenuViewModel;
import accountmenu.AccountMenuViewModelFactory;
import adapters.SettingsListAdapter;
import analytics.AnalyticsTracker;
import analytics.AnalyticsTrackerFactory;
import app.featureflags.AlcoholSelfExclusionFeature;
import app.featureflags.AlcoholSelfExclusionFeatureFactory;
import app.featureflags.BraneNexFeature;
import app.featureflags.BraneNexFeatureFactory;
import app.featureflags.DataConsentFlag;
import app.featureflags.DataConsentFlagFactory;
import app.featureflags.Feature;
import app.featureflags.GooglePlacesSearchFlags;
import app.featureflags.GooglePlacesSearchFlagsFactory;
import app.featureflags.HuaweiFeatureFactory;
import app.featureflags.LanraliaFeature;
import app.featureflags.LanraliaFeatureFactory;
import app.featureflags.LanguageSelectorFeature;
import app.featureflags.LanguageSelectorFeatureFactory;
import app.featureflags.PlayStoreFeatureFactory;
import app.featureflags.RewardsFeature;
import app.featureflags.RewardsFeatureFactory;
import app.routing.EventLogger;
import appconfig.AppComponentConfig;
import appconfig.AppSettingsStore;
import auth.AuthConfig;
import auth.GoogleAuthConfig;
import cache.CacheCleaner;
import cache.CacheCleanerFactory;
import concurrency.CoroutineContexts;
import core.ApiConfig;
import core.AppBuildInfo;
import core.CountryCode;
import core.CountrySettings;
import core.UserSettings;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import device.ConnectivityChecker;
import device.DeviceInfo;
import events.EventBus;
import flags.FeatureFlagManager;
import graph.AppGraph;
import help.HelpSection;
import help.HelpSectionFactory;
import lanralia.LanraliaAvailability;
import lanralia.LanraliaAvailabilityFactory;
import jetpaydata.LanraliaRepository;
import jetpaydata.LanraliaRepositoryFactory;
import jetpaydomain.LanraliaAllowanceLoader;
import jetpaydomain.LanraliaAllowanceLoaderFactory;
import jetpaydomain.LanraliaBalanceLoader;
import jetpaydomain.LanraliaBalanceLoaderFactory;
import jetpaynetwork.LanraLiaAccountServiceFactory;
import jetpaynetwork.LanraLiaAllowanceServiceFactory;
import lifecycle.AppStateMonitor;
import links.CookiesLink;
import links.CookiesLinkFactory;
import links.HelpLink;
import links.HelpLinkFactory;
import links.ImprintLink;
import links.ImprintLinkFactory;
import links.LicensesLink;
import links.LicensesLinkFactory;
import links.LinkNavigator;
import links.LinkNavigatorFactory;
import links.PrivacyLink;
import links.PrivacyLinkFactory;
import links.TermsLink;
import links.TermsLinkFactory;
import locale.AppLocaleManager;
import localization.CountryNameFormatter;
import localization.CountryNameFormatterFactory;
import localization.LanguageRepository;
import localization.LanguageRepositoryFactory;
import logging.CrashLogger;
import login.SessionRepository;
import login.SessionRepositoryFactory;
import logout.AppDataCleaner;
import logout.AppDataCleanerFactory;
import logout.LogoutUseCase;
import logout.LogoutUseCaseFactory;
import menu.MenuLogger;
import mobileservices.MobileServicesChecker;
import mobileservices.MobileServicesCheckerFactory;
import nav.Navigator;
import navigation.Router;
import notifications.NotificationService;
import preferences.UserPreferences;
import remote.TrackingApi;
import sections.AccountSection;
import sections.AccountSectionFactory;
import sections.JetpaySection;
import sections.JetpaySectionFactory;
import sections.LanguageSection;
import sections.LanguageSectionFactory;
import sections.PreferencesSection;
import sections.PreferencesSectionFactory;
import settingsmenu.MenuLayoutFeature;
import settingsmenu.MenuLayoutFeatureFactory;
import settingsmenu.MenuOrderFeature;
import settingsmenu.MenuOrderFeatureFactory;
import settingsmenu.SettingsMenu;
import settingsmenu.SettingsMenuBuilderFactory;
import settingsmenu.SettingsMenuFeatures;
import settingsmenu.SettingsMenuFeaturesFactory;
import settingsui.MainSettingsActivityInjector;
import settingsui.MainSettingsFragmentInjector;
import settingsui.MainSettingsViewModel;
import settingsui.MainSettingsViewModelFactory;
import settingsui.SettingsRouter;
import signout.SignOutCoordinator;
import signout.SignOutCoordinatorFactory;
import signout.SignOutHandler;
import signout.SignOutHandlerFactory;
import storage.TrackingStorage;
import theme.ThemeSettings;
import tracking.TrackingApiFactory;
import tracking.TrackingStorageFactory;
import urls.BaseUrlResolver;
import urls.BaseUrlResolverFactory;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactoryFactory;
import wallet.WalletRepository;
import walletdomain.WalletBalanceLoader;
import walletdomain.WalletBalanceLoaderFactory;

/**
 * Only builder() is public; the builder and implementation are private, so callers reach this
 * graph solely through the SettingsComponent interface.
 */
public final class DaggerSettingsComponent {

    /**
     * Returns a new builder on each call, and each component built from it creates its own
     * provider fields in initialize.
     */
    public static SettingsComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Collects the two required inputs. The setters may be called in any order, and a repeated
     * call replaces the earlier value.
     */
    private static final class ComponentBuilder implements SettingsComponent.Builder {
        private androidx.appcompat.app.AppCompatActivity appCompatActivity;

        /**
         * Holds the AppGraph set through appComponent(); build() passes it as the constructor's
         * first argument.
         */
        private AppGraph loginModule;

        @Override
        public SettingsComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a setter
            // was never called, so build() fails before any provider is created.
            Preconditions.checkBuilderRequirement(this.appCompatActivity, androidx.appcompat.app.AppCompatActivity.class);
            Preconditions.checkBuilderRequirement(this.loginModule, AppGraph.class);
            // The argument order is AppGraph then activity, the reverse of the order in which the
            // builder's fields are declared.
            return new SettingsComponentImpl(this.loginModule, this.appCompatActivity);
        }

        @Override
        public ComponentBuilder activity(androidx.appcompat.app.AppCompatActivity activity) {
            // Returns this so the call can be chained with appComponent() before build().
            this.appCompatActivity = Preconditions.b(activity);
            return this;
        }

        @Override
        public ComponentBuilder appComponent(AppGraph appComponent) {
            this.loginModule = Preconditions.b(appComponent);
            return this;
        }
    }

    /**
     * Holds one provider per binding, all assigned in initialize. Only the ViewModelFactory
     * provider is read after construction, by the two inject paths. The activity and AppGraph
     * fields back the router, auth config and navigator lookups done at injection time.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsComponentImpl self = this;

        /**
         * Provider fields are non-final because initialize, not the constructor, assigns them;
         * each is written exactly once there and never changed afterwards.
         */
        private dagger.internal.Provider<EventBus> eventBusProvider;

        private dagger.internal.Provider<Application> applicationProvider;

        private dagger.internal.Provider<CoroutineContexts> coroutineContextsProvider;

        private dagger.internal.Provider<UserSettings> userSettingsProvider;

        private dagger.internal.Provider<AppComponentConfig> appComponentConfigProvider;

        private dagger.internal.Provider<LanguageRepository> languageRepositoryProvider;

        private dagger.internal.Provider<AppLocaleManager> appLocaleManagerProvider;

        private dagger.internal.Provider<LanguageSection> languageSectionProvider;

        /**
         * The activity given to the builder; it is read only when settingsScreenArgs builds a
         * SettingsRouter.
         */
        private final androidx.appcompat.app.AppCompatActivity activity;

        /**
         * Parent graph, read directly at injection time by injectFragment, authConfig,
         * googleAuthConfig and settingsScreenArgs rather than through the adapter providers.
         */
        private final AppGraph appGraph;

        private dagger.internal.Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

        private dagger.internal.Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClientProvider;

        private dagger.internal.Provider<NotificationService> notificationProvider;

        private dagger.internal.Provider<UserPreferences> userPreferencesProvider;

        private dagger.internal.Provider<CrashLogger> crashLoggerProvider;

        private dagger.internal.Provider<ThemeSettings> themeSettingsProvider;

        private dagger.internal.Provider<AppDataCleaner> appDataCleanerProvider;

        private dagger.internal.Provider<MenuLogger> menuLoggerProvider;

        private dagger.internal.Provider<CacheCleaner> cacheCleanerProvider;

        private dagger.internal.Provider<SessionRepository> sessionRepositoryProvider;

        private dagger.internal.Provider<EventLogger> eventLoggerProvider;

        private dagger.internal.Provider<CountryCode> countryCodeProvider;

        private dagger.internal.Provider<BaseUrlResolver> baseUrlResolverProvider;

        private dagger.internal.Provider<jx0.t_2> apiClientProvider;

        private dagger.internal.Provider<ApiConfig> apiConfigProvider;

        private dagger.internal.Provider<TrackingApi> trackingApiProvider;

        private dagger.internal.Provider<TrackingStorage> trackingStorageProvider;

        private dagger.internal.Provider<ConnectivityChecker> connectivityCheckerProvider;

        private dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

        private dagger.internal.Provider<mv0.l0_2> appScopeProvider;

        private dagger.internal.Provider<AppStateMonitor> appStateMonitorProvider;

        private dagger.internal.Provider<AccountSection> accountSectionProvider;

        private dagger.internal.Provider<FeatureFlagManager> featureFlagManagerProvider;

        private dagger.internal.Provider<LanraliaAvailability> lanraliaAvailabilityProvider;

        private dagger.internal.Provider<LanraLiaAccountService> lanraLiaAccountServiceProvider;

        private dagger.internal.Provider<LanraliaRepository> lanraliaRepositoryProvider;

        private dagger.internal.Provider<LanraLiaAllowanceService> lanraLiaAllowanceServiceProvider;

        private dagger.internal.Provider<LanraliaBalanceLoader> lanraliaBalanceLoaderProvider;

        private dagger.internal.Provider<LanraliaAllowanceLoader> lanraliaAllowanceLoaderProvider;

        private dagger.internal.Provider<AppBuildInfo> appBuildInfoProvider;

        private dagger.internal.Provider<SignOutHandler> signOutHandlerProvider;

        private dagger.internal.Provider<SignOutCoordinator> signOutCoordinatorProvider;

        private dagger.internal.Provider<LogoutUseCase> logoutUseCaseProvider;

        private dagger.internal.Provider<Feature.FeatureFactory> featureFactoryProvider;

        private dagger.internal.Provider<LanraliaFeature> lanraliaFeatureProvider;

        private dagger.internal.Provider<JetpaySection> lanraliaSectionProvider;

        private dagger.internal.Provider<AppSettingsStore> appSettingsStoreProvider;

        private dagger.internal.Provider<PreferencesSection> preferencesSectionProvider;

        private dagger.internal.Provider<HelpSection> helpSectionProvider;

        private dagger.internal.Provider<LanguageSelectorFeature> languageSelectorFeatureProvider;

        private dagger.internal.Provider<DataConsentFlag> dataConsentFlagProvider;

        private dagger.internal.Provider<DeviceInfo> deviceInfoProvider;

        private dagger.internal.Provider<MobileServicesChecker> mobileServicesCheckerProvider;

        private dagger.internal.Provider<BraneNexFeature.HuaweiFeature> huaweiFeatureProvider;

        private dagger.internal.Provider<BraneNexFeature.PlayStoreFeature> playStoreFeatureProvider;

        private dagger.internal.Provider<CountrySettings> countrySettingsProvider;

        private dagger.internal.Provider<BraneNexFeature> braneNexFeatureProvider;

        private dagger.internal.Provider<AlcoholSelfExclusionFeature> alcoholSelfExclusionFeatureProvider;

        private dagger.internal.Provider<MenuLayoutFeature> menuLayoutFeatureProvider;

        private dagger.internal.Provider<MenuOrderFeature> menuOrderFeatureProvider;

        private dagger.internal.Provider<SettingsMenuFeatures> settingsMenuFeaturesProvider;

        private dagger.internal.Provider<CountryNameFormatter> countryNameFormatterProvider;

        private dagger.internal.Provider<SettingsMenu.Builder> settingsMenuBuilderProvider;

        private dagger.internal.Provider<Router> routerProvider;

        private dagger.internal.Provider<HelpLink> helpLinkProvider;

        private dagger.internal.Provider<TermsLink> termsLinkProvider;

        private dagger.internal.Provider<PrivacyLink> privacyLinkProvider;

        private dagger.internal.Provider<CookiesLink> cookiesLinkProvider;

        private dagger.internal.Provider<ImprintLink> imprintLinkProvider;

        private dagger.internal.Provider<LicensesLink> licensesLinkProvider;

        private dagger.internal.Provider<LinkNavigator> linkNavigatorProvider;

        private dagger.internal.Provider<MainSettingsViewModel> mainSettingsViewModelProvider;

        private dagger.internal.Provider<Navigator> navigatorProvider;

        private dagger.internal.Provider<WalletRepository> walletRepositoryProvider;

        private dagger.internal.Provider<WalletBalanceLoader> walletBalanceLoaderProvider;

        private dagger.internal.Provider<RewardsFeature> rewardsFeatureProvider;

        private dagger.internal.Provider<GooglePlacesSearchFlags> googlePlacesSearchFlagsProvider;

        private dagger.internal.Provider<AccountMenuViewModel> accountMenuViewModelProvider;

        /**
         * Class-keyed map of the two view model providers, built at the end of initialize and read
         * only by the ViewModelFactory factory.
         */
        private dagger.internal.Provider providerMapFactory;

        /**
         * The only provider field read after construction; injectActivity and injectFragment each
         * call get() on it.
         */
        private dagger.internal.Provider<ViewModelFactory> presenterProvider;

        /**
         * Stores the activity and AppGraph for later injection-time lookups, then wires the
         * providers. initialize works from its own parameters, not from these fields.
         */
        private SettingsComponentImpl(AppGraph appGraph, androidx.appcompat.app.AppCompatActivity appCompatActivityParam) {

            this.activity = appCompatActivityParam;
            this.appGraph = appGraph;
            initialize(appGraph, appCompatActivityParam);

        }

        /**
         * Assigns the providers in dependency order. Each create call receives the current value
         * of the fields passed to it, so a provider must be assigned before any line that passes
         * it on. Moving a consumer above one of its dependencies would hand it null. The adapter
         * classes defined below call AppGraph only inside get(), so building them here fetches
         * nothing from AppGraph.
         */
        private void initialize(AppGraph appGraph, androidx.appcompat.app.AppCompatActivity appCompatActivityParam) {
            // The AppGraph adapters for event bus, application, coroutine contexts, user settings
            // and component config come first because the language repository and section right
            // after them consume these.
            this.eventBusProvider = new AnalyticsProvider(appGraph);
            this.applicationProvider = new ApplicationProvider(appGraph);
            this.coroutineContextsProvider = new SessionManagerProvider(appGraph);
            this.userSettingsProvider = new UserProvider(appGraph);
            this.appComponentConfigProvider = new LocalStoreProvider(appGraph);
            // The language repository receives application, coroutine contexts, user settings and
            // component config, and its only consumer is the language section.
            this.languageRepositoryProvider = LanguageRepositoryFactory.create(this.applicationProvider, this.coroutineContextsProvider, this.userSettingsProvider, this.appComponentConfigProvider);
            this.appLocaleManagerProvider = new PricingProvider(appGraph);
            // The language section joins that repository with the locale manager and event bus;
            // MainSettingsViewModel takes it as its second argument.
            this.languageSectionProvider = LanguageSectionFactory.create(this.languageRepositoryProvider, this.appLocaleManagerProvider, this.eventBusProvider);
            // The builder's activity enters the graph here, and the Google sign-in client is its
            // only consumer in initialize.
            this.appCompatActivityProvider = InstanceFactory.a(appCompatActivityParam);
            // The sign-in client comes from SettingsModule through GoogleSignInClientFactory and
            // is consumed only by the account section.
            this.googleSignInClientProvider = mp0.d_2.d(GoogleSignInClientFactory.create(this.appCompatActivityProvider));
            this.notificationProvider = new NotificationProvider(appGraph);
            this.userPreferencesProvider = new PreferencesProvider(appGraph);
            this.crashLoggerProvider = new ConfigProvider(appGraph);
            this.themeSettingsProvider = new ThemeProvider(appGraph);
            // The data cleaner and the cache cleaner both take the crash logger. Together with
            // notification service, preferences and coroutine contexts, they feed the session
            // repository.
            this.appDataCleanerProvider = AppDataCleanerFactory.create(this.applicationProvider, this.crashLoggerProvider, this.themeSettingsProvider);
            this.menuLoggerProvider = new CountryProvider(appGraph);
            this.cacheCleanerProvider = CacheCleanerFactory.create(this.menuLoggerProvider, this.crashLoggerProvider);
            // The session repository is consumed only by the logout use case, which pairs it with
            // the sign-out coordinator.
            this.sessionRepositoryProvider = SessionRepositoryFactory.create(this.notificationProvider, this.userPreferencesProvider, this.appDataCleanerProvider, this.coroutineContextsProvider, this.cacheCleanerProvider);
            // The EventLogger adapter feeds the sign-out handler, sign-out coordinator and help
            // section.
            this.eventLoggerProvider = new ServiceProvider(appGraph);
            this.countryCodeProvider = new TokenProvider(appGraph);
            // The base URL resolver depends only on the country code and is consumed only by the
            // tracking API.
            this.baseUrlResolverProvider = BaseUrlResolverFactory.create(this.countryCodeProvider);
            this.apiClientProvider = new LocationProvider(appGraph);
            this.apiConfigProvider = new AuthProvider(appGraph);
            // Tracking chain: the tracking API is built from URL resolver, API client and API
            // config. Together with tracking storage built from the application, coroutine
            // contexts and connectivity checker, it forms the analytics tracker, whose sole
            // consumer is the sign-out handler.
            this.trackingApiProvider = TrackingApiFactory.create(this.baseUrlResolverProvider, this.apiClientProvider, this.apiConfigProvider);
            this.trackingStorageProvider = TrackingStorageFactory.create(this.applicationProvider);
            this.connectivityCheckerProvider = new ConnectivityCheckerProvider(appGraph);
            this.analyticsTrackerProvider = AnalyticsTrackerFactory.create(this.trackingApiProvider, this.trackingStorageProvider, this.coroutineContextsProvider, this.connectivityCheckerProvider);
            this.appScopeProvider = new AppScopeProvider(appGraph);
            this.appStateMonitorProvider = new AppStateMonitorProvider(appGraph);
            // The sign-out handler takes seven providers: contexts, event logger, event bus,
            // analytics tracker, crash logger, app scope and app state monitor. Each of these must
            // be assigned above it.
            this.signOutHandlerProvider = SignOutHandlerFactory.create(this.coroutineContextsProvider, this.eventLoggerProvider, this.eventBusProvider, this.analyticsTrackerProvider, this.crashLoggerProvider, this.appScopeProvider, this.appStateMonitorProvider);
            // The sign-out coordinator wraps the handler with the event logger, contexts and crash
            // logger. The logout use case then combines it with the session repository.
            this.signOutCoordinatorProvider = SignOutCoordinatorFactory.create(this.eventLoggerProvider, this.signOutHandlerProvider, this.coroutineContextsProvider, this.crashLoggerProvider);
            this.logoutUseCaseProvider = LogoutUseCaseFactory.create(this.sessionRepositoryProvider, this.signOutCoordinatorProvider);
            // The account section receives the result of GoogleApiAvailabilityFactory.create(),
            // which is the one shared holder instance rather than a new factory, alongside the
            // sign-in client, logout use case and crash logger.
            this.accountSectionProvider = AccountSectionFactory.create(this.applicationProvider, GoogleApiAvailabilityFactory.create(), this.googleSignInClientProvider, this.logoutUseCaseProvider, this.crashLoggerProvider);
            this.featureFlagManagerProvider = new DeviceProvider(appGraph);
            // LanraLia availability reads only the feature flag manager, and the balance loader is
            // its only consumer.
            this.lanraliaAvailabilityProvider = LanraliaAvailabilityFactory.create(this.featureFlagManagerProvider);
            // Both LanraLia services are built from the same API config and API client providers.
            this.lanraLiaAccountServiceProvider = LanraLiaAccountServiceFactory.create(this.apiConfigProvider, this.apiClientProvider);
            this.lanraLiaAllowanceServiceProvider = LanraLiaAllowanceServiceFactory.create(this.apiConfigProvider, this.apiClientProvider);
            // The LanraLia repository also takes the country code, and both loaders below read from
            // this repository.
            this.lanraliaRepositoryProvider = LanraliaRepositoryFactory.create(this.coroutineContextsProvider, this.countryCodeProvider, this.lanraLiaAccountServiceProvider, this.lanraLiaAllowanceServiceProvider);
            // Unlike the allowance loader, the balance loader also takes the availability check
            // and the event bus.
            this.lanraliaBalanceLoaderProvider = LanraliaBalanceLoaderFactory.create(this.lanraliaAvailabilityProvider, this.eventBusProvider, this.coroutineContextsProvider, this.lanraliaRepositoryProvider);
            this.lanraliaAllowanceLoaderProvider = LanraliaAllowanceLoaderFactory.create(this.coroutineContextsProvider, this.lanraliaRepositoryProvider);
            // This feature factory provider feeds every feature and flag below: LanraLia, language
            // selector, data consent, Huawei, Play Store, country switch, alcohol self-exclusion,
            // menu layout, menu order, rewards and places search. It must stay above all of them.
            this.featureFactoryProvider = new CheckoutProvider(appGraph);
            // One LanraLia feature provider is shared by the JetpaySection and the settings menu
            // features.
            this.lanraliaFeatureProvider = LanraliaFeatureFactory.create(this.featureFactoryProvider);
            // The field named lanraliaSectionProvider holds the JetpaySection, built from both
            // loaders, the LanraLia feature and the event bus; MainSettingsViewModel takes it
            // fourth.
            this.lanraliaSectionProvider = JetpaySectionFactory.create(this.lanraliaBalanceLoaderProvider, this.lanraliaAllowanceLoaderProvider, this.lanraliaFeatureProvider, this.eventBusProvider);
            this.appSettingsStoreProvider = new TrackingProvider(appGraph);
            this.preferencesSectionProvider = PreferencesSectionFactory.create(this.appSettingsStoreProvider);
            // The help section depends only on the event logger.
            this.helpSectionProvider = HelpSectionFactory.create(this.eventLoggerProvider);
            this.languageSelectorFeatureProvider = LanguageSelectorFeatureFactory.create(this.featureFactoryProvider);
            this.dataConsentFlagProvider = DataConsentFlagFactory.create(this.featureFactoryProvider);
            this.appBuildInfoProvider = new ClockProvider(appGraph);
            this.deviceInfoProvider = new DeviceInfoProvider(appGraph);
            // The mobile services checker combines application, build info and device info. The
            // Huawei and Play Store features and the settings menu builder all read it.
            this.mobileServicesCheckerProvider = MobileServicesCheckerFactory.create(this.applicationProvider, this.appBuildInfoProvider, this.deviceInfoProvider);
            this.huaweiFeatureProvider = HuaweiFeatureFactory.create(this.featureFactoryProvider, this.mobileServicesCheckerProvider);
            this.playStoreFeatureProvider = PlayStoreFeatureFactory.create(this.featureFactoryProvider, this.mobileServicesCheckerProvider);
            this.countrySettingsProvider = new SettingsProvider(appGraph);
            // BraneNex needs the Huawei and Play Store features plus country settings, so those
            // three are assigned just above it.
            this.braneNexFeatureProvider = BraneNexFeatureFactory.create(this.featureFactoryProvider, this.huaweiFeatureProvider, this.playStoreFeatureProvider, this.countrySettingsProvider);
            this.alcoholSelfExclusionFeatureProvider = AlcoholSelfExclusionFeatureFactory.create(this.featureFactoryProvider);
            this.menuLayoutFeatureProvider = MenuLayoutFeatureFactory.create(this.featureFactoryProvider);
            this.menuOrderFeatureProvider = MenuOrderFeatureFactory.create(this.featureFactoryProvider);
            // Eight providers go in positionally: language selector, LanraLia feature, flag
            // manager, data consent, BraneNex, alcohol self-exclusion, menu layout and menu order.
            this.settingsMenuFeaturesProvider = SettingsMenuFeaturesFactory.create(this.languageSelectorFeatureProvider, this.lanraliaFeatureProvider, this.featureFlagManagerProvider, this.dataConsentFlagProvider, this.braneNexFeatureProvider, this.alcoholSelfExclusionFeatureProvider, this.menuLayoutFeatureProvider, this.menuOrderFeatureProvider);
            this.countryNameFormatterProvider = CountryNameFormatterFactory.create(this.countryCodeProvider);
            // The menu builder combines app settings store, menu features, country name formatter
            // and mobile services checker. The formatter built just above from the country code
            // has no other consumer.
            this.settingsMenuBuilderProvider = SettingsMenuBuilderFactory.create(this.appSettingsStoreProvider, this.settingsMenuFeaturesProvider, this.countryNameFormatterProvider, this.mobileServicesCheckerProvider);
            this.routerProvider = new RouterProvider(appGraph);

            // Each of the six link providers depends on the country code alone.
            this.helpLinkProvider = HelpLinkFactory.create(this.countryCodeProvider);

            this.termsLinkProvider = TermsLinkFactory.create(this.countryCodeProvider);

            this.privacyLinkProvider = PrivacyLinkFactory.create(this.countryCodeProvider);

            this.cookiesLinkProvider = CookiesLinkFactory.create(this.countryCodeProvider);

            this.imprintLinkProvider = ImprintLinkFactory.create(this.countryCodeProvider);

            this.licensesLinkProvider = LicensesLinkFactory.create(this.countryCodeProvider);

            // The link navigator takes router and locale manager, then the six links in the order
            // help, terms, privacy, cookies, imprint, licenses.
            this.linkNavigatorProvider = LinkNavigatorFactory.create(this.routerProvider, this.appLocaleManagerProvider, this.helpLinkProvider, this.termsLinkProvider, this.privacyLinkProvider, this.cookiesLinkProvider, this.imprintLinkProvider, this.licensesLinkProvider);
            // MainSettingsViewModel gets nine providers in this order: event bus; the language,
            // account, JetpaySection, preferences and help sections; menu builder; connectivity
            // checker; and link navigator.
            this.mainSettingsViewModelProvider = MainSettingsViewModelFactory.create(this.eventBusProvider, this.languageSectionProvider, this.accountSectionProvider, this.lanraliaSectionProvider, this.preferencesSectionProvider, this.helpSectionProvider, this.settingsMenuBuilderProvider, this.connectivityCheckerProvider, this.linkNavigatorProvider);
            this.navigatorProvider = new ExperimentProvider(appGraph);
            this.walletRepositoryProvider = new WalletProvider(appGraph);
            this.walletBalanceLoaderProvider = WalletBalanceLoaderFactory.create(this.walletRepositoryProvider);
            this.rewardsFeatureProvider = RewardsFeatureFactory.create(this.featureFactoryProvider);
            this.googlePlacesSearchFlagsProvider = GooglePlacesSearchFlagsFactory.create(this.featureFactoryProvider);
            // The account menu view model takes navigator, a mapper factory from
            // AccountMenuMapperFactory.create(), wallet balance loader, rewards feature and places
            // search flags.
            this.accountMenuViewModelProvider = AccountMenuViewModelFactory.create(this.navigatorProvider, AccountMenuMapperFactory.create(), this.walletBalanceLoaderProvider, this.rewardsFeatureProvider, this.googlePlacesSearchFlagsProvider);
            // Registers two entries keyed by view model class. A ViewModel class absent here has
            // no provider in this component, so a new view model needs another .c(Class, provider)
            // entry before the closing .b().
            this.providerMapFactory = mp0.g_2.b(2).c(MainSettingsViewModel.class, this.mainSettingsViewModelProvider).c(AccountMenuViewModel.class, this.accountMenuViewModelProvider).b();
            // The ViewModelFactory provider is built from that map and is what both inject methods
            // read.
            this.presenterProvider = mp0.l_2.a(ViewModelFactoryFactory.create(this.providerMapFactory));

        }

        /**
         * Delegates to injectFragment and discards the returned instance.
         */
        @Override
        public void inject(MainSettingsFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Delegates to injectActivity and discards the returned instance.
         */
        @Override
        public void injectSettingsActivity(MainSettingsActivity activity) {
            injectActivity(activity);
        }

        /**
         * The activity receives only the ViewModelFactory, while the fragment path injects three
         * more members.
         */
        private MainSettingsActivity injectActivity(MainSettingsActivity instance) {
            MainSettingsActivityInjector.injectViewModelFactory(instance, this.presenterProvider.get());

            return instance;
        }

        /**
         * Sets four members in order. The ViewModelFactory comes from the shared provider, and the
         * SettingsRouter is built by settingsScreenArgs on this call. The SettingsListAdapter is
         * new for each injection, and the navigator is read straight from AppGraph.
         */
        private MainSettingsFragment injectFragment(MainSettingsFragment instance) {
            MainSettingsFragmentInjector.injectViewModelFactory(instance, this.presenterProvider.get());
            MainSettingsFragmentInjector.injectSettingsRouter(instance, settingsScreenArgs());
            MainSettingsFragmentInjector.injectListAdapter(instance, new SettingsListAdapter());
            MainSettingsFragmentInjector.injectNavigator(instance, Preconditions.d(this.appGraph.navigator()));

            return instance;
        }

        /**
         * Each adapter class below holds the AppGraph and calls one AppGraph accessor on every
         * get(), returning its result through Preconditions.d. These adapters cache nothing, so
         * repeated get() calls see whatever AppGraph returns at that moment. This one supplies the
         * EventBus used by the language section, LanraLia balance loader and section, sign-out
         * handler and main settings view model.
         */
        private static final class AnalyticsProvider implements dagger.internal.Provider<EventBus> {
            private final AppGraph appGraph;

            AnalyticsProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public EventBus get() {
                return Preconditions.d(this.appGraph.eventBus());
            }
        }

        /**
         * Supplies the Application to the language repository, data cleaner, tracking storage,
         * account section and mobile services checker.
         */
        private static final class ApplicationProvider implements dagger.internal.Provider<Application> {
            private final AppGraph appGraph;

            ApplicationProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public Application get() {
                return Preconditions.d(this.appGraph.application());
            }
        }

        /**
         * Supplies the CoroutineContexts used by the language repository, session repository,
         * tracking, sign-out and LanraLia wiring.
         */
        private static final class SessionManagerProvider implements dagger.internal.Provider<CoroutineContexts> {
            private final AppGraph appGraph;

            SessionManagerProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public CoroutineContexts get() {
                return Preconditions.d(this.appGraph.coroutineContexts());
            }
        }

        /**
         * Supplies UserSettings, read only by the language repository.
         */
        private static final class UserProvider implements dagger.internal.Provider<UserSettings> {
            private final AppGraph appGraph;

            UserProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public UserSettings get() {
                return Preconditions.d(this.appGraph.userSettings());
            }
        }

        /**
         * Supplies AppComponentConfig, also read only by the language repository.
         */
        private static final class LocalStoreProvider implements dagger.internal.Provider<AppComponentConfig> {
            private final AppGraph appGraph;

            LocalStoreProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public AppComponentConfig get() {
                return Preconditions.d(this.appGraph.appComponentConfig());
            }
        }

        /**
         * Supplies the AppLocaleManager shared by the language section and the link navigator.
         */
        private static final class PricingProvider implements dagger.internal.Provider<AppLocaleManager> {
            private final AppGraph appGraph;

            PricingProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public AppLocaleManager get() {
                return Preconditions.d(this.appGraph.appLocaleManager());
            }
        }

        /**
         * Supplies the NotificationService for the session repository.
         */
        private static final class NotificationProvider implements dagger.internal.Provider<NotificationService> {
            private final AppGraph appGraph;

            NotificationProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public NotificationService get() {
                return Preconditions.d(this.appGraph.notificationService());
            }
        }

        /**
         * Supplies UserPreferences for the session repository.
         */
        private static final class PreferencesProvider implements dagger.internal.Provider<UserPreferences> {
            private final AppGraph appGraph;

            PreferencesProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public UserPreferences get() {
                return Preconditions.d(this.appGraph.userPreferences());
            }
        }

        /**
         * Supplies the CrashLogger to the data cleaner, cache cleaner, sign-out handler, sign-out
         * coordinator and account section.
         */
        private static final class ConfigProvider implements dagger.internal.Provider<CrashLogger> {
            private final AppGraph appGraph;

            ConfigProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public CrashLogger get() {
                return Preconditions.d(this.appGraph.crashLogger());
            }
        }

        /**
         * Supplies ThemeSettings, used only by the data cleaner.
         */
        private static final class ThemeProvider implements dagger.internal.Provider<ThemeSettings> {
            private final AppGraph appGraph;

            ThemeProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public ThemeSettings get() {
                return Preconditions.d(this.appGraph.themeSettings());
            }
        }

        /**
         * Supplies the MenuLogger, used only by the cache cleaner.
         */
        private static final class CountryProvider implements dagger.internal.Provider<MenuLogger> {
            private final AppGraph appGraph;

            CountryProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public MenuLogger get() {
                return Preconditions.d(this.appGraph.menuLogger());
            }
        }

        /**
         * Supplies the EventLogger for sign-out handling and the help section.
         */
        private static final class ServiceProvider implements dagger.internal.Provider<EventLogger> {
            private final AppGraph appGraph;

            ServiceProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public EventLogger get() {
                return Preconditions.d(this.appGraph.eventLogger());
            }
        }

        /**
         * Supplies the CountryCode. It feeds the base URL resolver, LanraLia repository, country
         * name formatter and every link, so a change in AppGraph's code reaches them on their next
         * get().
         */
        private static final class TokenProvider implements dagger.internal.Provider<CountryCode> {
            private final AppGraph appGraph;

            TokenProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public CountryCode get() {
                return Preconditions.d(this.appGraph.countryCode());
            }
        }

        /**
         * Supplies the value of AppGraph.apiClient() to the tracking API and both LanraLia
         * services.
         */
        private static final class LocationProvider implements dagger.internal.Provider<jx0.t_2> {
            private final AppGraph appGraph;

            LocationProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public jx0.t_2 get() {
                return Preconditions.d(this.appGraph.apiClient());
            }
        }

        /**
         * Supplies ApiConfig to the tracking API and both LanraLia services; googleAuthConfig
         * calls the same accessor directly.
         */
        private static final class AuthProvider implements dagger.internal.Provider<ApiConfig> {
            private final AppGraph appGraph;

            AuthProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public ApiConfig get() {
                return Preconditions.d(this.appGraph.apiConfig());
            }
        }

        /**
         * Supplies the ConnectivityChecker to the analytics tracker and MainSettingsViewModel.
         */
        private static final class ConnectivityCheckerProvider implements dagger.internal.Provider<ConnectivityChecker> {
            private final AppGraph appGraph;

            ConnectivityCheckerProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public ConnectivityChecker get() {
                return Preconditions.d(this.appGraph.connectivityChecker());
            }
        }

        /**
         * Supplies the value of AppGraph.appScope(), consumed only by the sign-out handler.
         */
        private static final class AppScopeProvider implements dagger.internal.Provider<mv0.l0_2> {
            private final AppGraph appGraph;

            AppScopeProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public mv0.l0_2 get() {
                return Preconditions.d(this.appGraph.appScope());
            }
        }

        /**
         * Supplies the AppStateMonitor, also consumed only by the sign-out handler.
         */
        private static final class AppStateMonitorProvider implements dagger.internal.Provider<AppStateMonitor> {
            private final AppGraph appGraph;

            AppStateMonitorProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public AppStateMonitor get() {
                return Preconditions.d(this.appGraph.appStateMonitor());
            }
        }

        /**
         * Supplies the FeatureFlagManager to the LanraLia availability check and the settings menu
         * features.
         */
        private static final class DeviceProvider implements dagger.internal.Provider<FeatureFlagManager> {
            private final AppGraph appGraph;

            DeviceProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public FeatureFlagManager get() {
                return Preconditions.d(this.appGraph.featureFlagManager());
            }
        }

        /**
         * Supplies the WalletRepository, whose only consumer is the wallet balance loader.
         */
        private static final class WalletProvider implements dagger.internal.Provider<WalletRepository> {
            private final AppGraph appGraph;

            WalletProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public WalletRepository get() {
                return Preconditions.d(this.appGraph.walletRepository());
            }
        }

        /**
         * Supplies AppBuildInfo to the mobile services checker.
         */
        private static final class ClockProvider implements dagger.internal.Provider<AppBuildInfo> {
            private final AppGraph appGraph;

            ClockProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public AppBuildInfo get() {
                return Preconditions.d(this.appGraph.appBuildInfo());
            }
        }

        /**
         * Supplies DeviceInfo to the mobile services checker.
         */
        private static final class DeviceInfoProvider implements dagger.internal.Provider<DeviceInfo> {
            private final AppGraph appGraph;

            DeviceInfoProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public DeviceInfo get() {
                return Preconditions.d(this.appGraph.deviceInfo());
            }
        }

        /**
         * Supplies the Feature.FeatureFactory from AppGraph.featureFactory().
         */
        private static final class CheckoutProvider implements dagger.internal.Provider<Feature.FeatureFactory> {
            private final AppGraph appGraph;

            CheckoutProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public Feature.FeatureFactory get() {
                return Preconditions.d(this.appGraph.featureFactory());
            }
        }

        /**
         * Supplies the AppSettingsStore for the preferences section and the settings menu builder.
         */
        private static final class TrackingProvider implements dagger.internal.Provider<AppSettingsStore> {
            private final AppGraph appGraph;

            TrackingProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public AppSettingsStore get() {
                return Preconditions.d(this.appGraph.appSettingsStore());
            }
        }

        /**
         * Supplies CountrySettings, read only by the BraneNex feature.
         */
        private static final class SettingsProvider implements dagger.internal.Provider<CountrySettings> {
            private final AppGraph appGraph;

            SettingsProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public CountrySettings get() {
                return Preconditions.d(this.appGraph.countrySettings());
            }
        }

        /**
         * Supplies the Router, whose only consumer is the link navigator.
         */
        private static final class RouterProvider implements dagger.internal.Provider<Router> {
            private final AppGraph appGraph;

            RouterProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public Router get() {
                return Preconditions.d(this.appGraph.router());
            }
        }

        /**
         * Supplies the Navigator to the account menu view model; injectFragment calls
         * appGraph.navigator() itself rather than using this provider.
         */
        private static final class ExperimentProvider implements dagger.internal.Provider<Navigator> {
            private final AppGraph appGraph;

            ExperimentProvider(AppGraph appGraphParam) {
                this.appGraph = appGraphParam;
            }

            @Override
            public Navigator get() {
                return Preconditions.d(this.appGraph.navigator());
            }
        }

        /**
         * Builds a new AuthConfig on each call from AppGraph's auth settings and a new
         * GoogleAuthConfig.
         */
        private AuthConfig authConfig() {
            return new AuthConfig(
                    Preconditions.d(this.appGraph.authSettings()), googleAuthConfig());
        }

        /**
         * Reads apiConfig() directly from AppGraph, not through the AuthProvider field, and builds
         * a new GoogleAuthConfig on each call.
         */
        private GoogleAuthConfig googleAuthConfig() {
            return new GoogleAuthConfig(
                    Preconditions.d(this.appGraph.apiConfig()));
        }

        /**
         * Builds the fragment's SettingsRouter on each injection. It uses the activity captured at
         * build time, the country code current at that moment, a new AuthConfig, and AppGraph's
         * web and dialog launchers.
         */
        private SettingsRouter settingsScreenArgs() {
            return new SettingsRouter(this.activity,
                    Preconditions.d(this.appGraph.countryCode()),
                    authConfig(),
                    Preconditions.d(this.appGraph.webLauncher()),
                    Preconditions.d(this.appGraph.dialogLauncher()));
        }
    }
}
