/*
 * Builds and hands out the sample app's object graph. The Builder collects nine required runtime
 * instances, and build() pairs them with fresh module objects. The constructor then stores what
 * the accessor methods read directly and calls initialize(), which wires a Provider for every
 * binding that other bindings depend on. Providers wrapped in DoubleCheck create their object once
 * and return it afterwards; the other providers, and most accessor methods, run their module
 * method or constructor again on every call. The main chains run from network configuration and
 * the crash logger into a base OkHttp client, then into a token-fetching Kong client and a fully
 * intercepted Retrofit client. A second chain runs from the experiment manager into analytics
 * tools, whose event logger in turn feeds a network interceptor.
 */
package com.renvalio.di.sampleapps;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.AnalyticsTools;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.analyticstools.FacebookAnalyticsTool;
import com.renvalio.analytics.analyticstools.FirebaseAnalyticsTool;
import com.renvalio.analytics.analyticstools.OptimizelyAnalyticsTool;
import com.renvalio.analytics.analyticstools.SnowPlowAnalyticsTool;
import com.renvalio.analytics.analyticstools.SnowPlowAnalyticsTool_Factory;
import com.renvalio.analytics.base.AndroidEventLogger;
import com.renvalio.analytics.carousel.EventTracker;
import com.renvalio.analytics.gtm.GtmCustomTagManager;
import com.renvalio.analytics.sdkwrapper.FirebaseSdkWrapper;
import com.renvalio.analytics.snowplowtracker.IsSnowPlowTrackerEnabled;
import com.renvalio.analytics.snowplowtracker.SnowPlowContextGenerator;
import com.renvalio.analytics.snowplowtracker.SnowPlowContextGenerator_Factory;
import com.renvalio.analytics.snowplowtracker.SnowPlowScreenViewEventParser;
import com.renvalio.analytics.snowplowtracker.SnowPlowScreenViewEventParser_Factory;
import com.renvalio.analytics.snowplowtracker.SnowPlowTracker;
import com.renvalio.analytics.snowplowtracker.SnowPlowTracker_Factory;
import com.renvalio.analytics.snowplowtracker.SnowPlowUnstructuredEventParser;
import com.renvalio.analytics.snowplowtracker.SnowPlowUnstructuredEventParser_Factory;
import com.renvalio.analytics.trackers.FirebaseTracker;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.kong.KongTokenServiceClient;
import com.renvalio.authorization.api.kong.service.model.request.ClientRequestParams;
import com.renvalio.authorization.api.store.AccountKeysProvider;
import com.renvalio.authorization.api.store.AccountStore;
import com.renvalio.authorization.api.store.FBGraphHelper_Factory;
import com.renvalio.authorization.api.store.SocialAccountNameProvider;
import com.renvalio.authorization.api.store.SocialAccountNameProvider_Factory;
import com.renvalio.authorization.api.user.ParseTokenUseCase;
import com.renvalio.authorization.api.user.ParseTokenUseCase_Factory;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.SystemTimeProvider;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.experiment.ExperimentStateKeeper;
import com.renvalio.configuration.experiment.OptimizelyLogger;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfig_Factory;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.configuration.network.VersionNameProvider;
import com.renvalio.di.modules.AccountStoreModule_ProvideAccountKeys$di_releaseFactory;
import com.renvalio.di.modules.AccountStoreModule_ProvideAccountManagerFactory;
import com.renvalio.di.modules.AccountStoreModule_ProvideAccountTypeFactory;
import com.renvalio.di.modules.AccountStoreModule_ProvidesAccountStoreFactory;
import com.renvalio.di.modules.AnalyticsModule;
import com.renvalio.di.modules.AnalyticsModule_ProvidesAnalyticsFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesAnalyticsToolsFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesAndroidEventLoggerFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesFacebookAnalyticsToolFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesFirebaseAnalyticsFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesFirebaseSdkWrapperFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesFirebaseTrackerFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesGtmCustomTagManagerFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory;
import com.renvalio.di.modules.AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory;
import com.renvalio.di.modules.ConfigurationModule;
import com.renvalio.di.modules.ConfigurationModule_DynamicConfigFactory;
import com.renvalio.di.modules.ConfigurationModule_ExperimentManagerFactory;
import com.renvalio.di.modules.ConfigurationModule_NetworkConfigurationFactory;
import com.renvalio.di.modules.ConfigurationModule_ProvideCountriesFactory;
import com.renvalio.di.modules.ConfigurationModule_ProvideEnvironmentsFactory;
import com.renvalio.di.modules.ConfigurationModule_ProvideSystemTimeProviderFactory;
import com.renvalio.di.modules.ConfigurationModule_ProvideVersionNameProviderFactory;
import com.renvalio.di.modules.ConfigurationModule_ProvidesExperimentStateKeeperFactory;
import com.renvalio.di.modules.ConfigurationModule_ProvidesLastSessionCrashReporterFactory;
import com.renvalio.di.modules.ConfigurationModule_ProvidesOptimizelyLoggerFactory;
import com.renvalio.di.modules.EventsModule;
import com.renvalio.di.modules.EventsModule_ProvideEventTrackerFactory;
import com.renvalio.di.modules.EventsModule_ProvidesEventLoggerFactory;
import com.renvalio.di.modules.ExperimentsApiModule;
import com.renvalio.di.modules.ExperimentsApiModule_ProvidesExperimentApi$di_releaseFactory;
import com.renvalio.di.modules.FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory;
import com.renvalio.di.modules.KirkModule;
import com.renvalio.di.modules.KirkModule_ProvideKirkFactory;
import com.renvalio.di.modules.KirkModule_ProvideKirkSanitizerFactory;
import com.renvalio.di.modules.MediaModule;
import com.renvalio.di.modules.MediaModule_ProvidesImageLoaderFactory;
import com.renvalio.di.modules.MediaModule_ProvidesImageUriProviderFactory;
import com.renvalio.di.modules.NetworkModule;
import com.renvalio.di.modules.NetworkModule_ProvideOkHttp3Downloader$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidePicasso$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvideTLSSocketFactory$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvideX509TrustManager$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesAnnotatedConverterFactory$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesBearerAuthorizationInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesCacheCleaner$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesClientTokenInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesClientTokenProviderFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesCommonCache$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesConnectivityManager$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesConversationNetworkInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesDefaultHeadersInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesExperimentsRequestInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesGson$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesKongOkHttpClientFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesKongRetrofit$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesKongTokenRequestParamsFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesKongTokenServiceClientFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesPersonalisationInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesRestaurantsExperimentsRequestInterceptor$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesRetrofit$di_releaseFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesRetrofitOkHttpClientFactory;
import com.renvalio.di.modules.NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory;
import com.renvalio.di.modules.PreferencesModule;
import com.renvalio.di.modules.PreferencesModule_ProvideRenvaLioDebugPreferences$di_releaseFactory;
import com.renvalio.di.modules.PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory;
import com.renvalio.di.modules.PreferencesModule_ProvidesPreferences$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule;
import com.renvalio.di.modules.UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvideDistanceFormatter$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvideIconographyFormatterFactory$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvideIconographyLruCache$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvideMoneyFormatter$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvideMoneyFormatterConfig$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvideRetrofitObservableStorage$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvideSpannableBuilder$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvidesPreferences$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvidesPrettyDateFormatter$di_releaseFactory;
import com.renvalio.di.modules.UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory;
import com.renvalio.experiment.ExperimentApi;
import com.renvalio.experiment.ExperimentApiManager;
import com.renvalio.experiment.ExperimentApiManager_Factory;
import com.renvalio.experiment.ExperimentsMapper;
import com.renvalio.experiment.ExperimentsRequestFactory;
import com.renvalio.experiment.ExperimentsTransformer;
import com.renvalio.experiment.api.ValidateApiExperimentUseCase;
import com.renvalio.experiment.api.ValidateApiExperimentsUseCase;
import com.renvalio.experiment.fullstack.ActiveBasketFinderFeature;
import com.renvalio.experiment.fullstack.AllergyDialogPhoneNumberFeature;
import com.renvalio.experiment.fullstack.AllergyDialogUrlFeature;
import com.renvalio.experiment.fullstack.AllergyReminderDialogFeature;
import com.renvalio.experiment.fullstack.BrandedCrossSellFeature;
import com.renvalio.experiment.fullstack.BuildDateVersionCheckFeature;
import com.renvalio.experiment.fullstack.CallRestaurantButtonOrderDetailsFeature;
import com.renvalio.experiment.fullstack.CheekyTuesdaySerpPromoTextFeature;
import com.renvalio.experiment.fullstack.CountdownTimerFeature;
import com.renvalio.experiment.fullstack.CrossSellFeature;
import com.renvalio.experiment.fullstack.CuisineCarouselSeeMoreFeature;
import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature;
import com.renvalio.experiment.fullstack.ExperimentImpressionTracker;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.GlazeOrderHistoryFeature;
import com.renvalio.experiment.fullstack.GlobalAddressBookFeature;
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature;
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature;
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature;
import com.renvalio.experiment.fullstack.GlobalMenuFeature;
import com.renvalio.experiment.fullstack.GooglePayVoucherFeature;
import com.renvalio.experiment.fullstack.GrowthOfferFeature;
import com.renvalio.experiment.fullstack.HelpCentreFeature;
import com.renvalio.experiment.fullstack.HelpChatRoutingDeliveryTypeFeature;
import com.renvalio.experiment.fullstack.HighlightedAllergensInfoFeature;
import com.renvalio.experiment.fullstack.HomeValreNiaFeature;
import com.renvalio.experiment.fullstack.HungryJacksProductImageFeature;
import com.renvalio.experiment.fullstack.LocateMeFeature;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.experiment.fullstack.MenuHeroCloudinaryFeature;
import com.renvalio.experiment.fullstack.OpenHomeFeature;
import com.renvalio.experiment.fullstack.OrderItAgainSeeMoreFeature;
import com.renvalio.experiment.fullstack.OrderTrackingFeedbackFeature;
import com.renvalio.experiment.fullstack.OrdersAwaitingConfirmationOrderStatusFeature;
import com.renvalio.experiment.fullstack.OrdersEtaInThePastFeature;
import com.renvalio.experiment.fullstack.OrdersKongMigrationFeature;
import com.renvalio.experiment.fullstack.PersonalisedTopCuisinesFeature;
import com.renvalio.experiment.fullstack.PlasticWasteInfoFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.experiment.fullstack.PubNubOrderStatusFeature;
import com.renvalio.experiment.fullstack.RecommendedRestaurantsFeature;
import com.renvalio.experiment.fullstack.RecommendedRestaurantsSeeAllFeature;
import com.renvalio.experiment.fullstack.ReorderGlazeFeature;
import com.renvalio.experiment.fullstack.SnowPlowTrackerFeature;
import com.renvalio.experiment.fullstack.SnowPlowTrackerFeature_Factory;
import com.renvalio.experiment.fullstack.UsabillaFeature;
import com.renvalio.imageprovider.ImageProvider;
import com.renvalio.kirk.Kirk;
import com.renvalio.kirk.KirkLogSanitizer;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.logging.session.LastSessionCrashReporter;
import com.renvalio.media.ImageLoader;
import com.renvalio.network.AnnotatedConverterFactory;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.network.BearerAuthorizationInterceptor;
import com.renvalio.network.CacheCleaner;
import com.renvalio.network.CacheFolders;
import com.renvalio.network.CacheFolders_Factory;
import com.renvalio.network.ClientTokenInterceptor;
import com.renvalio.network.ClientTokenProvider;
import com.renvalio.network.ConversationNetworkInterceptor;
import com.renvalio.network.DefaultHeadersInterceptor;
import com.renvalio.network.DefaultHeadersInterceptor_Factory;
import com.renvalio.network.ExperimentsRequestInterceptor;
import com.renvalio.network.ExperimentsUsedResponseInterceptor;
import com.renvalio.network.GetExperimentValuesUseCase_Factory;
import com.renvalio.network.LogExperimentAndAddToCacheUseCase;
import com.renvalio.network.LogExperimentAndAddToCacheUseCase_Factory;
import com.renvalio.network.LogstashInterceptor;
import com.renvalio.network.PersonalisationInterceptor;
import com.renvalio.network.RestApiHeadersInterceptor;
import com.renvalio.network.TLSSocketFactory;
import com.renvalio.network.UserAgentInterceptor;
import com.renvalio.transformationsprovider.CloudinaryTransformationsProvider_Factory;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.renvalio.utilities.di.MoneyFormatterConfig;
import com.renvalio.utilities.formatting.DistanceFormatter;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.utilities.type.Optional;
import com.renvalio.utilities.ui.ScreenUtils;
import com.renvalio.utilities.ui.SpannableBuilder;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;
import com.renvalio.utilities.ui.icons.IconographyLruCache;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements SampleAppComponent with two kinds of state. Final fields hold the bound instances and
 * the module objects. Non-final Provider fields are set once, inside initialize() during
 * construction, and are not reassigned afterwards.
 */
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class DaggerSampleAppComponent implements SampleAppComponent {
  // Module objects are kept after construction so accessor methods can call their factories'
  // static provide methods directly, without going through the Provider fields. The media and
  // sample logging modules are not stored, because only initialize() uses them.
  private final KirkModule kirkModule;

  // Handed out unchanged by bus(); no binding in initialize() is built from it.
  private final Bus bus;

  // Boxed flag that build() checks is non-null. The constructor is private and only build() calls
  // it, so the unboxing in runningUiTest() and kirk() cannot meet a null here.
  private final Boolean runningUiTest;

  private final Environment environment;

  private final UtilitiesModule utilitiesModule;

  // The accessor paths pass this field straight into the Facebook tool and the Android event
  // logger. The provider paths read the same Boolean through enableAnalyticsProvider, so both
  // paths see one flag value.
  private final Boolean enableAnalytics;

  private final AnalyticsModule analyticsModule;

  private final Application application;

  // Returned as-is by tokeUserDetailsProvider(); no binding in initialize() depends on it.
  private final TokenUserDetailsProvider tokenUserDetailsProvider;

  private final PreferencesModule preferencesModule;

  private final EventsModule eventsModule;

  // Returned as-is by coroutineContexts(); like bus, it feeds no other binding here.
  private final CoroutineContexts coroutineContexts;

  private final ExperimentsApiModule experimentsApiModule;

  // authStateProvider() returns this field. The personalisation and bearer authorization
  // interceptors receive the same instance through authStateProviderProvider.
  private final AuthStateProvider authStateProvider;

  private final ConfigurationModule configurationModule;

  // This is the same instance that countryCodeProvider wraps, because InstanceFactory returns what
  // it was given. So countryCode() and every countryCodeProvider.get() call return one object.
  private final CountryCode countryCode;

  private final NetworkModule networkModule;

  // Each Provider field below is assigned exactly once, in initialize(). Those wrapped with
  // DoubleCheck.provider cache their first result with double-checked locking, and those from
  // InstanceFactory return the bound instance. The rest rerun their factory on every get().
  private Provider<VersionNameProvider> provideVersionNameProvider;

  private Provider<Environment> environmentProvider;

  private Provider<IconographyFormatFactory> iconographyFormatFactoryProvider;

  private Provider<ImageProvider> imageUriProvider;

  private Provider<LogExperimentAndAddToCacheUseCase> logExperimentAndAddToCacheUseCaseProvider;

  private Provider<Boolean> enableAnalyticsProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<Boolean> runningUiTestProvider;

  private Provider<SnowPlowTrackerFeature> snowPlowTrackerFeatureProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  // Not memoized, so each get() runs the feature flag module with the current country code and
  // application.
  private Provider<FeatureFlagManager> providesFeatureFlagManager$di_releaseProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<Kirk> kirkProvider;

  private Provider<KirkLogSanitizer> kirkSanitizerProvider;

  private Provider<MoneyFormatterConfig> provideMoneyFormatterConfig$di_releaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> providesPreferences$di_releaseProvider;

  private Provider<Gson> providesGson$di_releaseProvider;

  private Provider<ClientRequestParams> providesKongTokenRequestParamsProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  // Holds the ExperimentsUsedResponseInterceptor that the network module's restaurants-experiments
  // provider method builds from the log-experiment use case. This is the point where the analytics
  // graph enters the Retrofit client.
  private Provider<ExperimentsUsedResponseInterceptor> restaurantsExperimentsRequestInterceptorProvider;

  private Provider<ConversationNetworkInterceptor> conversationNetworkInterceptorProvider;

  // Memoized client behind baseOkHttpClient() and retrofit(). It is built from the base client
  // provider plus seven interceptor providers, so its first get() pulls in the whole token and
  // analytics chains.
  private Provider<OkHttpClient> retrofitOkHttpClientProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<CacheFolders> cacheFoldersProvider;

  private Provider<LogstashInterceptor> logstashInterceptorProvider;

  private Provider<CacheCleaner> cacheCleanerProvider;

  private Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Cache> commonCacheProvider;

  private Provider<IconographyLruCache> iconographyLruCacheProvider;

  // Wrapped in Optional, so the TLS socket factory and the base client must both handle an absent
  // trust manager.
  private Provider<Optional<X509TrustManager>> x509TrustManagerProvider;

  private Provider<Optional<TLSSocketFactory>> tlsSocketFactoryProvider;

  // Memoized: one crash logger is shared by the base client, the SnowPlow parts, the crash
  // reporter, the Optimizely logger, the experiment manager, token parsing and the account store.
  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  // Not memoized. The Kong client, the Retrofit client and the Picasso downloader each get their
  // base client from a separate call to the module's base client method.
  private Provider<OkHttpClient> baseOkHttpClientProvider;

  private Provider<AccountManager> accountManagerProvider;

  // Added to both the Kong client and the Retrofit client, each from its own get() on this
  // unmemoized provider.
  private Provider<RestApiHeadersInterceptor> restApiHeadersInterceptorProvider;

  // String binding, memoized; accountType() and the account store both read this one value.
  private Provider<String> accountTypeProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<AccountKeysProvider> accountKeysProvider;

  private Provider<PersonalisationInterceptor> personalisationInterceptorProvider;

  private Provider<SocialAccountNameProvider> socialAccountNameProvider;

  private Provider<BearerAuthorizationInterceptor> bearerAuthorizationInterceptorProvider;

  private Provider<ParseTokenUseCase> parseTokenUseCaseProvider;

  private Provider<TelephonyManager> telephonyManagerProvider;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  // Memoized. It carries only the base client plus REST API headers, so token requests do not pass
  // through the client-token interceptor, which itself depends on this client through the token
  // service.
  private Provider<OkHttpClient> kongOkHttpClientProvider;

  private Provider<Retrofit> kongRetrofitProvider;

  private Provider<KongTokenServiceClient> kongTokenServiceClientProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  // Not memoized, but its only consumer is the client-token interceptor provider, which feeds only
  // the memoized Retrofit client. So in practice it is built once.
  private Provider<ClientTokenProvider> clientTokenProvider;

  private Provider<ClientTokenInterceptor> clientTokenInterceptorProvider;

  private Provider<ExperimentsRequestInterceptor> experimentsRequestInterceptorProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<FirebaseSdkWrapper> firebaseSdkWrapperProvider;

  private Provider<FirebaseTracker> firebaseTrackerProvider;

  private Provider<FirebaseAnalyticsTool> firebaseAnalyticsToolProvider;

  private Provider<FacebookAnalyticsTool> facebookAnalyticsToolProvider;

  private Provider<SystemTimeProvider> systemTimeProvider;

  private Provider<LastSessionCrashReporter> lastSessionCrashReporterProvider;

  private Provider<ExperimentStateKeeper> experimentStateKeeperProvider;

  private Provider<OptimizelyLogger> optimizelyLoggerProvider;

  private Provider<OptimizelyAnalyticsTool> optimizelyAnalyticsToolProvider;

  private Provider<IsSnowPlowTrackerEnabled> isSnowPlowTrackerEnabledProvider;

  private Provider<SnowPlowTracker> snowPlowTrackerProvider;

  private Provider<SnowPlowUnstructuredEventParser> snowPlowUnstructuredEventParserProvider;

  private Provider<MoneyFormatter> moneyFormatterProvider;

  private Provider<SnowPlowContextGenerator> snowPlowContextGeneratorProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<SnowPlowAnalyticsTool> snowPlowAnalyticsToolProvider;

  private Provider<AnalyticsTools> analyticsToolsProvider;

  private Provider<GtmCustomTagManager> gtmCustomTagManagerProvider;

  // Used inside initialize() only to feed the event logger provider. The public analytics()
  // accessor builds its own chain through private helper methods instead.
  private Provider<Analytics> analyticsProvider;

  // Feeds the log-experiment use case. eventLogger() does not use this provider; it builds a new
  // logger each call.
  private Provider<EventLogger> eventLoggerProvider;

  // Stores the bound instances and the modules that accessors reach directly, then builds the
  // providers from the same arguments. The constructor is private, so Builder.build() is its only
  // caller, and every non-module argument has already passed a null check there.
  private DaggerSampleAppComponent(AnalyticsModule analyticsModuleParam,
      ConfigurationModule configurationModuleParam, EventsModule eventsModuleParam,
      ExperimentsApiModule experimentsApiModuleParam, KirkModule kirkModuleParam,
      SampleLoggingModule sampleLoggingModuleParam, PreferencesModule preferencesModuleParam,
      MediaModule mediaModuleParam, NetworkModule networkModuleParam,
      UtilitiesModule utilitiesModuleParam, Application applicationParam,
      CountryCode countryCodeParam, Environment environmentParam, Bus busParam,
      Boolean enableAnalyticsParam, Boolean runningUiTestParam,
      AuthStateProvider authStateProviderParam,
      TokenUserDetailsProvider tokenUserDetailsProviderParam,
      CoroutineContexts coroutineContextsParam) {
    this.kirkModule = kirkModuleParam;
    this.bus = busParam;
    this.runningUiTest = runningUiTestParam;
    this.environment = environmentParam;
    this.utilitiesModule = utilitiesModuleParam;
    this.enableAnalytics = enableAnalyticsParam;
    this.analyticsModule = analyticsModuleParam;
    this.application = applicationParam;
    this.tokenUserDetailsProvider = tokenUserDetailsProviderParam;
    this.preferencesModule = preferencesModuleParam;
    this.eventsModule = eventsModuleParam;
    this.coroutineContexts = coroutineContextsParam;
    this.experimentsApiModule = experimentsApiModuleParam;
    this.authStateProvider = authStateProviderParam;
    this.configurationModule = configurationModuleParam;
    this.countryCode = countryCodeParam;
    this.networkModule = networkModuleParam;
    // The provider fields stay null until this call returns, so no statement before it may call an
    // accessor or helper that reads a provider.
    initialize(analyticsModuleParam, configurationModuleParam, eventsModuleParam, experimentsApiModuleParam, kirkModuleParam, sampleLoggingModuleParam, preferencesModuleParam, mediaModuleParam, networkModuleParam, utilitiesModuleParam, applicationParam, countryCodeParam, environmentParam, busParam, enableAnalyticsParam, runningUiTestParam, authStateProviderParam, tokenUserDetailsProviderParam, coroutineContextsParam);
  }

  // Entry point for creating the component. The returned Builder's build() throws unless all nine
  // instance setters were called.
  public static SampleAppComponent.Builder builder() {
    return new Builder();
  }

  // Builds all four tools anew on each call. That includes a new Firebase wrapper chain, a new
  // Facebook tool, an Optimizely tool over the shared experiment manager, and a SnowPlow tool
  // whose gate reads a freshly built feature flag manager.
  private AnalyticsTools analyticsTools() {
    return AnalyticsModule_ProvidesAnalyticsToolsFactory.providesAnalyticsTools(analyticsModule, firebaseAnalyticsTool(), facebookAnalyticsTool(), optimizelyAnalyticsTool(), snowPlowAnalyticsTool());
  }

  // Calls the module's Gson method directly for a new Gson and wraps it in the module's annotated
  // converter factory. retrofit() is the only caller, so each Retrofit gets its own converter and
  // Gson.
  private AnnotatedConverterFactory annotatedConverterFactory() {
    return NetworkModule_ProvidesAnnotatedConverterFactory$di_releaseFactory.providesAnnotatedConverterFactory$di_release(networkModule, NetworkModule_ProvidesGson$di_releaseFactory.providesGson$di_release(networkModule));
  }

  // Built the same way as defaultHeadersInterceptorProvider, but called directly by
  // baseBaseOkHttpClient(). It shares the memoized NetworkConfiguration with every other
  // interceptor.
  private DefaultHeadersInterceptor defaultHeadersInterceptor() {
    return new DefaultHeadersInterceptor(networkConfigurationProvider.get());
  }

  // Each call builds a new Retrofit through retrofit(), which still sits on the shared intercepted
  // client, plus a new request factory and transformer. experimentApiManager() is its only caller.
  private ExperimentApi experimentApi() {
    return ExperimentsApiModule_ProvidesExperimentApi$di_releaseFactory.providesExperimentApi$di_release(experimentsApiModule, retrofit(), experimentsRequestFactory(), experimentsTransformer(), networkConfigurationProvider.get());
  }

  // Reads the version name and SharedPreferences through the public accessors, so each request
  // factory gets fresh results of those module methods, together with the memoized network
  // configuration.
  private ExperimentsRequestFactory experimentsRequestFactory() {
    return new ExperimentsRequestFactory(networkConfigurationProvider.get(), versionNameProvider(), sharedPreferences());
  }

  // Pairs a new ExperimentsMapper with a new validation use case. Nothing in this chain is cached
  // between calls.
  private ExperimentsTransformer experimentsTransformer() {
    return new ExperimentsTransformer(new ExperimentsMapper(), validateApiExperimentsUseCase());
  }

  // Takes the raw enableAnalytics field and the application, matching what
  // facebookAnalyticsToolProvider passes through its two InstanceFactory providers.
  private FacebookAnalyticsTool facebookAnalyticsTool() {
    return AnalyticsModule_ProvidesFacebookAnalyticsToolFactory.providesFacebookAnalyticsTool(analyticsModule, enableAnalytics, application);
  }

  private FirebaseAnalytics firebaseAnalytics() {
    return AnalyticsModule_ProvidesFirebaseAnalyticsFactory.providesFirebaseAnalytics(analyticsModule, application);
  }

  // Calls firebaseSdkWrapper() once directly and once more inside firebaseTracker(). So the tool
  // and its tracker each receive the result of a separate wrapper call.
  private FirebaseAnalyticsTool firebaseAnalyticsTool() {
    return AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory.providesFirebaseAnalyticsTool(analyticsModule, firebaseSdkWrapper(), firebaseTracker());
  }

  // Each call reruns both the Firebase analytics method and the wrapper method of the analytics
  // module over the application.
  private FirebaseSdkWrapper firebaseSdkWrapper() {
    return AnalyticsModule_ProvidesFirebaseSdkWrapperFactory.providesFirebaseSdkWrapper(analyticsModule, firebaseAnalytics());
  }

  private FirebaseTracker firebaseTracker() {
    return AnalyticsModule_ProvidesFirebaseTrackerFactory.providesFirebaseTracker(analyticsModule, firebaseSdkWrapper());
  }

  // Wraps a new AnalyticsTools set, so every GTM tag manager built here has its own four tools.
  private GtmCustomTagManager gtmCustomTagManager() {
    return AnalyticsModule_ProvidesGtmCustomTagManagerFactory.providesGtmCustomTagManager(analyticsModule, analyticsTools());
  }

  // Decides whether SnowPlow is enabled from a freshly built SnowPlowTrackerFeature, which reads
  // the memoized experiment manager and a new feature flag manager.
  private IsSnowPlowTrackerEnabled isSnowPlowTrackerEnabled() {
    return AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory.providesIsSnowPlowTrackerEnabled(analyticsModule, snowPlowTrackerFeature());
  }

  // Gets a new Kirk and a new ConnectivityManager lookup on every call through the public
  // accessors. baseBaseOkHttpClient() is its caller.
  private LogstashInterceptor logstashInterceptor() {
    return NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory.providesLogstashInterceptor$di_release(networkModule, kirk(), connectivityManager());
  }

  // Shares the one memoized ExperimentManager, so this tool sees the same experiment state as
  // every feature accessor.
  private OptimizelyAnalyticsTool optimizelyAnalyticsTool() {
    return AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory.providesOptimizelyAnalyticsTool(analyticsModule, experimentManagerProvider.get());
  }

  // Calls the module's trust manager method directly and passes its Optional result on, the same
  // way tlsSocketFactoryProvider does with x509TrustManagerProvider.
  private Optional<TLSSocketFactory> tlsSocketFactory() {
    return NetworkModule_ProvideTLSSocketFactory$di_releaseFactory.provideTLSSocketFactory$di_release(networkModule, NetworkModule_ProvideX509TrustManager$di_releaseFactory.provideX509TrustManager$di_release(networkModule));
  }

  // Builds new parsers, a new context generator and a new tracker on each call. All of them, and
  // the tool itself, share the single memoized crash logger.
  private SnowPlowAnalyticsTool snowPlowAnalyticsTool() {
    return new SnowPlowAnalyticsTool(isSnowPlowTrackerEnabled(), snowPlowTracker(), crashLoggerProvider.get(), new SnowPlowScreenViewEventParser(), snowPlowUnstructuredEventParser(), snowPlowContextGenerator());
  }

  private SnowPlowContextGenerator snowPlowContextGenerator() {
    return new SnowPlowContextGenerator(crashLoggerProvider.get());
  }

  private SnowPlowTracker snowPlowTracker() {
    return new SnowPlowTracker(crashLoggerProvider.get());
  }

  // Same construction as every ...Feature accessor: the shared experiment manager plus a feature
  // flag manager that is rebuilt per call.
  private SnowPlowTrackerFeature snowPlowTrackerFeature() {
    return new SnowPlowTrackerFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  private SnowPlowUnstructuredEventParser snowPlowUnstructuredEventParser() {
    return new SnowPlowUnstructuredEventParser(crashLoggerProvider.get());
  }

  // Passes the memoized network configuration, so the user agent comes from the same configuration
  // object the other interceptors read.
  private UserAgentInterceptor userAgentInterceptor() {
    return NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory.providesUserAgentInterceptor$di_release(networkModule, networkConfigurationProvider.get());
  }

  // Both use cases are created new and hold no state from this component.
  private ValidateApiExperimentsUseCase validateApiExperimentsUseCase() {
    return new ValidateApiExperimentsUseCase(new ValidateApiExperimentUseCase());
  }

  // Creates one provider per binding, in dependency order. Each create() call receives the current
  // values of the provider fields it names. Moving a line above the line that assigns one of its
  // inputs would therefore hand that factory a null provider, even though the field is set later.
  @SuppressWarnings("unchecked")
  private void initialize(final AnalyticsModule analyticsModuleParam,
      final ConfigurationModule configurationModuleParam, final EventsModule eventsModuleParam,
      final ExperimentsApiModule experimentsApiModuleParam, final KirkModule kirkModuleParam,
      final SampleLoggingModule sampleLoggingModuleParam,
      final PreferencesModule preferencesModuleParam, final MediaModule mediaModuleParam,
      final NetworkModule networkModuleParam, final UtilitiesModule utilitiesModuleParam,
      final Application applicationParam, final CountryCode countryCodeParam,
      final Environment environmentParam, final Bus busParam, final Boolean enableAnalyticsParam,
      final Boolean runningUiTestParam, final AuthStateProvider authStateProviderParam,
      final TokenUserDetailsProvider tokenUserDetailsProviderParam,
      final CoroutineContexts coroutineContextsParam) {
    // Country code comes first because the money formatter config, the network configuration,
    // feature flags, the Kong token parameters, image URIs and the account providers all take it.
    this.countryCodeProvider = InstanceFactory.create(countryCodeParam);
    this.provideMoneyFormatterConfig$di_releaseProvider = UtilitiesModule_ProvideMoneyFormatterConfig$di_releaseFactory.create(utilitiesModuleParam, countryCodeProvider);
    // The config provider is not memoized, but the formatter is. So the config factory runs once,
    // when the formatter's first get() happens through moneyFormatter().
    this.moneyFormatterProvider = DoubleCheck.provider(UtilitiesModule_ProvideMoneyFormatter$di_releaseFactory.create(utilitiesModuleParam, provideMoneyFormatterConfig$di_releaseProvider));
    // Used only by the base client provider; each base client built there gets its own logging
    // interceptor.
    this.httpLoggingInterceptorProvider = NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory.create(networkModuleParam);
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.environmentProvider = InstanceFactory.create(environmentParam);
    // Not memoized SharedPreferences provider, shared by Kirk, the REST API headers interceptor,
    // the experiments request interceptor and the log-experiment use case. Each get() reruns the
    // preferences module method.
    this.providesPreferences$di_releaseProvider = PreferencesModule_ProvidesPreferences$di_releaseFactory.create(preferencesModuleParam, applicationProvider);
    this.provideVersionNameProvider = ConfigurationModule_ProvideVersionNameProviderFactory.create(configurationModuleParam, applicationProvider);
    // Memoized because many network pieces read it. It is built from a NetworkConfig factory bound
    // to the application, the version name provider, the country code and the environment.
    this.networkConfigurationProvider = DoubleCheck.provider(ConfigurationModule_NetworkConfigurationFactory.create(configurationModuleParam, NetworkConfig_Factory.create(applicationProvider), provideVersionNameProvider, countryCodeProvider, environmentProvider));
    this.kirkSanitizerProvider = KirkModule_ProvideKirkSanitizerFactory.create(kirkModuleParam);
    this.runningUiTestProvider = InstanceFactory.create(runningUiTestParam);
    // Not memoized, so every logstash interceptor get() produces its own Kirk. Each Kirk reads the
    // application, environment, preferences, network configuration, a sanitizer and the UI test
    // flag.
    this.kirkProvider = KirkModule_ProvideKirkFactory.create(kirkModuleParam, applicationProvider, environmentProvider, providesPreferences$di_releaseProvider, networkConfigurationProvider, kirkSanitizerProvider, runningUiTestProvider);
    this.connectivityManagerProvider = NetworkModule_ProvidesConnectivityManager$di_releaseFactory.create(networkModuleParam, applicationProvider);
    // Also rebuilt per get(), and its only consumer here is the base client provider.
    this.logstashInterceptorProvider = NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory.create(networkModuleParam, kirkProvider, connectivityManagerProvider);
    this.defaultHeadersInterceptorProvider = DefaultHeadersInterceptor_Factory.create(networkConfigurationProvider);
    this.userAgentInterceptorProvider = NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory.create(networkModuleParam, networkConfigurationProvider);
    // Memoized, so every base client built from this provider shares one Cache instance.
    // baseBaseOkHttpClient() reaches the same Cache through commonCacheProvider.get().
    this.commonCacheProvider = DoubleCheck.provider(NetworkModule_ProvidesCommonCache$di_releaseFactory.create(networkModuleParam, applicationProvider));
    this.x509TrustManagerProvider = NetworkModule_ProvideX509TrustManager$di_releaseFactory.create(networkModuleParam);
    // The socket factory provider pulls its own trust manager on each get(), while the base client
    // factory pulls another. So the two are results of separate module calls.
    this.tlsSocketFactoryProvider = NetworkModule_ProvideTLSSocketFactory$di_releaseFactory.create(networkModuleParam, x509TrustManagerProvider);
    // Memoized. The first get() from any consumer creates the crash logger that all later
    // consumers share.
    this.crashLoggerProvider = DoubleCheck.provider(SampleLoggingModule_ProvidesCrashLoggerFactory.create(sampleLoggingModuleParam));
    // Combines the logging, logstash, default-header and user-agent interceptors, the shared
    // cache, the TLS parts and the crash logger. The Kong and Retrofit clients below each extend a
    // base client from this provider.
    this.baseOkHttpClientProvider = NetworkModule_ProvidesBaseOkHttpClientFactory.create(networkModuleParam, httpLoggingInterceptorProvider, logstashInterceptorProvider, defaultHeadersInterceptorProvider, userAgentInterceptorProvider, commonCacheProvider, x509TrustManagerProvider, tlsSocketFactoryProvider, crashLoggerProvider);
    // The RestApiHeadersInterceptor comes from the network module's
    // providesDefaultHeadersInterceptor$di_release method, using network configuration and
    // preferences.
    this.restApiHeadersInterceptorProvider = NetworkModule_ProvidesDefaultHeadersInterceptor$di_releaseFactory.create(networkModuleParam, networkConfigurationProvider, providesPreferences$di_releaseProvider);
    this.authStateProviderProvider = InstanceFactory.create(authStateProviderParam);
    // The personalisation and bearer authorization interceptors both read the one bound
    // AuthStateProvider.
    this.personalisationInterceptorProvider = NetworkModule_ProvidesPersonalisationInterceptor$di_releaseFactory.create(networkModuleParam, authStateProviderProvider);
    this.bearerAuthorizationInterceptorProvider = NetworkModule_ProvidesBearerAuthorizationInterceptor$di_releaseFactory.create(networkModuleParam, authStateProviderProvider);
    this.telephonyManagerProvider = UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory.create(utilitiesModuleParam, applicationProvider);
    // The checker reads connectivity, telephony and the UI test flag. Its only consumer here is
    // the client token provider, because connectivityChecker() builds its own checker.
    this.connectivityCheckerProvider = UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory.create(utilitiesModuleParam, connectivityManagerProvider, telephonyManagerProvider, runningUiTestProvider);
    // Memoized, so the token service always talks through one Kong client.
    this.kongOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesKongOkHttpClientFactory.create(networkModuleParam, baseOkHttpClientProvider, restApiHeadersInterceptorProvider));
    // Not memoized; the Kong Retrofit gets its own Gson from this provider.
    this.providesGson$di_releaseProvider = NetworkModule_ProvidesGson$di_releaseFactory.create(networkModuleParam);
    // Not memoized, but the only path that reaches it ends in the memoized Retrofit client, so it
    // is built once in practice.
    this.kongRetrofitProvider = NetworkModule_ProvidesKongRetrofit$di_releaseFactory.create(networkModuleParam, kongOkHttpClientProvider, providesGson$di_releaseProvider, networkConfigurationProvider);
    // Memoized DynamicConfig, shared by the Kong token parameters and dynamicConfig().
    this.dynamicConfigProvider = DoubleCheck.provider(ConfigurationModule_DynamicConfigFactory.create(configurationModuleParam, applicationProvider));
    // The token request parameters depend on the dynamic config, the country code and the UI test
    // flag.
    this.providesKongTokenRequestParamsProvider = NetworkModule_ProvidesKongTokenRequestParamsFactory.create(networkModuleParam, dynamicConfigProvider, countryCodeProvider, runningUiTestProvider);
    this.kongTokenServiceClientProvider = NetworkModule_ProvidesKongTokenServiceClientFactory.create(networkModuleParam, kongRetrofitProvider, providesKongTokenRequestParamsProvider);
    // Not memoized; the client token provider, the last-session crash reporter and the account
    // store each get one from their own call.
    this.renvaLioPreferencesProvider = PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory.create(preferencesModuleParam, applicationProvider);
    // The token provider needs the connectivity checker, the Kong token service client, the UI
    // test flag and RenvaLio preferences.
    this.clientTokenProvider = NetworkModule_ProvidesClientTokenProviderFactory.create(networkModuleParam, connectivityCheckerProvider, kongTokenServiceClientProvider, runningUiTestProvider, renvaLioPreferencesProvider);
    this.clientTokenInterceptorProvider = NetworkModule_ProvidesClientTokenInterceptor$di_releaseFactory.create(networkModuleParam, clientTokenProvider);
    // Gets its own GetExperimentValuesUseCase factory; the log-experiment use case below gets
    // another.
    this.experimentsRequestInterceptorProvider = NetworkModule_ProvidesExperimentsRequestInterceptor$di_releaseFactory.create(networkModuleParam, providesPreferences$di_releaseProvider, GetExperimentValuesUseCase_Factory.create());
    this.enableAnalyticsProvider = InstanceFactory.create(enableAnalyticsParam);
    this.firebaseAnalyticsProvider = AnalyticsModule_ProvidesFirebaseAnalyticsFactory.create(analyticsModuleParam, applicationProvider);
    // Not memoized, so the Firebase tracker factory and the Firebase tool factory each get a
    // wrapper from their own call.
    this.firebaseSdkWrapperProvider = AnalyticsModule_ProvidesFirebaseSdkWrapperFactory.create(analyticsModuleParam, firebaseAnalyticsProvider);
    this.firebaseTrackerProvider = AnalyticsModule_ProvidesFirebaseTrackerFactory.create(analyticsModuleParam, firebaseSdkWrapperProvider);
    this.firebaseAnalyticsToolProvider = AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory.create(analyticsModuleParam, firebaseSdkWrapperProvider, firebaseTrackerProvider);
    this.facebookAnalyticsToolProvider = AnalyticsModule_ProvidesFacebookAnalyticsToolFactory.create(analyticsModuleParam, enableAnalyticsProvider, applicationProvider);
    this.systemTimeProvider = ConfigurationModule_ProvideSystemTimeProviderFactory.create(configurationModuleParam);
    // The crash reporter, the experiment state keeper and the Optimizely logger are memoized, so
    // the experiment manager's single Optimizely logger holds the one reporter and the one state
    // keeper.
    this.lastSessionCrashReporterProvider = DoubleCheck.provider(ConfigurationModule_ProvidesLastSessionCrashReporterFactory.create(configurationModuleParam, renvaLioPreferencesProvider, crashLoggerProvider));
    this.experimentStateKeeperProvider = DoubleCheck.provider(ConfigurationModule_ProvidesExperimentStateKeeperFactory.create(configurationModuleParam));
    this.optimizelyLoggerProvider = DoubleCheck.provider(ConfigurationModule_ProvidesOptimizelyLoggerFactory.create(configurationModuleParam, crashLoggerProvider, lastSessionCrashReporterProvider, experimentStateKeeperProvider));
    // Memoized. Every feature accessor, the Optimizely tool and SnowPlow's feature gate share this
    // one ExperimentManager, built from the application, system time, the crash logger, a
    // performance logger, the UI test flag and the Optimizely logger.
    this.experimentManagerProvider = DoubleCheck.provider(ConfigurationModule_ExperimentManagerFactory.create(configurationModuleParam, applicationProvider, systemTimeProvider, crashLoggerProvider, SamplePerformanceModule_ProvidePerformanceLoggerFactory.create(), runningUiTestProvider, optimizelyLoggerProvider));
    this.optimizelyAnalyticsToolProvider = AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory.create(analyticsModuleParam, experimentManagerProvider);
    // Takes no module object, only the country code and application providers.
    this.providesFeatureFlagManager$di_releaseProvider = FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory.create(countryCodeProvider, applicationProvider);
    // SnowPlow's enablement is gated through a feature object, which reads the shared experiment
    // manager and a fresh flag manager on each get().
    this.snowPlowTrackerFeatureProvider = SnowPlowTrackerFeature_Factory.create(experimentManagerProvider, providesFeatureFlagManager$di_releaseProvider);
    this.isSnowPlowTrackerEnabledProvider = AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory.create(analyticsModuleParam, snowPlowTrackerFeatureProvider);
    this.snowPlowTrackerProvider = SnowPlowTracker_Factory.create(crashLoggerProvider);
    this.snowPlowUnstructuredEventParserProvider = SnowPlowUnstructuredEventParser_Factory.create(crashLoggerProvider);
    this.snowPlowContextGeneratorProvider = SnowPlowContextGenerator_Factory.create(crashLoggerProvider);
    // A new screen-view parser factory is passed in, while the unstructured parser and context
    // generator come from crash-logger-backed providers.
    this.snowPlowAnalyticsToolProvider = SnowPlowAnalyticsTool_Factory.create(isSnowPlowTrackerEnabledProvider, snowPlowTrackerProvider, crashLoggerProvider, SnowPlowScreenViewEventParser_Factory.create(), snowPlowUnstructuredEventParserProvider, snowPlowContextGeneratorProvider);
    // Aggregates the Firebase, Facebook, Optimizely and SnowPlow tool providers. None of them is
    // memoized, so each AnalyticsTools get() builds all four tools.
    this.analyticsToolsProvider = AnalyticsModule_ProvidesAnalyticsToolsFactory.create(analyticsModuleParam, firebaseAnalyticsToolProvider, facebookAnalyticsToolProvider, optimizelyAnalyticsToolProvider, snowPlowAnalyticsToolProvider);
    this.gtmCustomTagManagerProvider = AnalyticsModule_ProvidesGtmCustomTagManagerFactory.create(analyticsModuleParam, analyticsToolsProvider);
    // Analytics combines the GTM tag manager with a Firebase tracker that comes from a separate
    // wrapper call.
    this.analyticsProvider = AnalyticsModule_ProvidesAnalyticsFactory.create(analyticsModuleParam, gtmCustomTagManagerProvider, firebaseTrackerProvider);
    this.eventLoggerProvider = EventsModule_ProvidesEventLoggerFactory.create(eventsModuleParam, enableAnalyticsProvider, analyticsProvider);
    // Here the analytics graph reaches the network stack: the use case logs through the event
    // logger. So every analytics provider above must exist before retrofitOkHttpClientProvider is
    // created.
    this.logExperimentAndAddToCacheUseCaseProvider = LogExperimentAndAddToCacheUseCase_Factory.create(providesPreferences$di_releaseProvider, eventLoggerProvider, GetExperimentValuesUseCase_Factory.create());
    this.restaurantsExperimentsRequestInterceptorProvider = NetworkModule_ProvidesRestaurantsExperimentsRequestInterceptor$di_releaseFactory.create(networkModuleParam, logExperimentAndAddToCacheUseCaseProvider);
    this.conversationNetworkInterceptorProvider = NetworkModule_ProvidesConversationNetworkInterceptor$di_releaseFactory.create(networkModuleParam);
    // Memoized, fully intercepted client. Its first get() builds a base client and, through the
    // client-token interceptor, the whole Kong token chain once.
    this.retrofitOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitOkHttpClientFactory.create(networkModuleParam, baseOkHttpClientProvider, restApiHeadersInterceptorProvider, personalisationInterceptorProvider, bearerAuthorizationInterceptorProvider, clientTokenInterceptorProvider, experimentsRequestInterceptorProvider, restaurantsExperimentsRequestInterceptorProvider, conversationNetworkInterceptorProvider));
    this.cacheFoldersProvider = CacheFolders_Factory.create(applicationProvider);
    // The cache cleaner is memoized and built from the application and a CacheFolders provider
    // that is bound to the application.
    this.cacheCleanerProvider = DoubleCheck.provider(NetworkModule_ProvidesCacheCleaner$di_releaseFactory.create(networkModuleParam, applicationProvider, cacheFoldersProvider));
    // The downloader wraps a base client of its own, separate from the Kong and Retrofit clients.
    this.okHttp3DownloaderProvider = NetworkModule_ProvideOkHttp3Downloader$di_releaseFactory.create(networkModuleParam, baseOkHttpClientProvider);
    // Memoized, so imageLoader() and picasso() share one Picasso and the downloader factory runs
    // once.
    this.picassoProvider = DoubleCheck.provider(NetworkModule_ProvidePicasso$di_releaseFactory.create(networkModuleParam, applicationProvider, okHttp3DownloaderProvider));
    this.iconographyLruCacheProvider = DoubleCheck.provider(UtilitiesModule_ProvideIconographyLruCache$di_releaseFactory.create(utilitiesModuleParam, applicationProvider));
    // The format factory is memoized and built over the memoized LRU cache, so it shares the cache
    // that iconographyLruCache() returns.
    this.iconographyFormatFactoryProvider = DoubleCheck.provider(UtilitiesModule_ProvideIconographyFormatterFactory$di_releaseFactory.create(utilitiesModuleParam, iconographyLruCacheProvider));
    // Memoized image URI provider, built from a Cloudinary transformations factory, the country
    // code, the application, network configuration and the UI test flag.
    this.imageUriProvider = DoubleCheck.provider(MediaModule_ProvidesImageUriProviderFactory.create(mediaModuleParam, CloudinaryTransformationsProvider_Factory.create(), countryCodeProvider, applicationProvider, networkConfigurationProvider, runningUiTestProvider));
    // Combines the shared Picasso with the shared image URI provider.
    this.imageLoaderProvider = DoubleCheck.provider(MediaModule_ProvidesImageLoaderFactory.create(mediaModuleParam, picassoProvider, imageUriProvider));
    this.accountManagerProvider = DoubleCheck.provider(AccountStoreModule_ProvideAccountManagerFactory.create(applicationProvider));
    this.accountTypeProvider = DoubleCheck.provider(AccountStoreModule_ProvideAccountTypeFactory.create(applicationProvider));
    // The account keys depend on the application and the country code, so keys differ by bound
    // country.
    this.accountKeysProvider = AccountStoreModule_ProvideAccountKeys$di_releaseFactory.create(applicationProvider, countryCodeProvider);
    this.socialAccountNameProvider = SocialAccountNameProvider_Factory.create(countryCodeProvider, FBGraphHelper_Factory.create());
    this.parseTokenUseCaseProvider = ParseTokenUseCase_Factory.create(crashLoggerProvider);
    // Memoized, so the providers for keys, the social account name and token parsing run once,
    // when the store is first requested.
    this.accountStoreProvider = DoubleCheck.provider(AccountStoreModule_ProvidesAccountStoreFactory.create(accountManagerProvider, accountTypeProvider, accountKeysProvider, socialAccountNameProvider, parseTokenUseCaseProvider, renvaLioPreferencesProvider, crashLoggerProvider));
  }

  // Returns the memoized account manager, the same instance the account store was built with.
  @Override
  public AccountManager accountManager() {
    return accountManagerProvider.get();
  }

  // Returns the one AccountStore, built the first time any caller asks for it.
  @Override
  public AccountStore accountStore() {
    return accountStoreProvider.get();
  }

  // Returns the memoized account type string.
  @Override
  public String accountType() {
    return accountTypeProvider.get();
  }

  // Each call returns a new feature object over the shared ExperimentManager and a newly built
  // FeatureFlagManager. Every ...Feature accessor below follows this pattern.
  @Override
  public ActiveBasketFinderFeature activeBasketFinderFeature() {
    return new ActiveBasketFinderFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public AllergyDialogPhoneNumberFeature allergyDialogPhoneNumberFeature() {
    return new AllergyDialogPhoneNumberFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public AllergyDialogUrlFeature allergyDialogUrlFeature() {
    return new AllergyDialogUrlFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public AllergyReminderDialogFeature allergyReminderDialogFeature() {
    return new AllergyReminderDialogFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  // Builds a complete new analytics stack on each call: a new GTM tag manager over four new tools,
  // and a new Firebase tracker. Only the experiment manager and crash logger inside it are shared.
  @Override
  public Analytics analytics() {
    return AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics(analyticsModule, gtmCustomTagManager(), firebaseTracker());
  }

  @Override
  public AndroidEventLogger androidEventLogger() {
    // Uses the raw enableAnalytics field and a new stack from analytics(), so two calls return
    // loggers over different Analytics objects.
    return AnalyticsModule_ProvidesAndroidEventLoggerFactory.providesAndroidEventLogger(analyticsModule, enableAnalytics, analytics());
  }

  @Override
  public Application application() {
    // Returns the bound Application; applicationProvider wraps the same instance.
    return application;
  }

  @Override
  public AuthStateProvider authStateProvider() {
    return authStateProvider;
  }

  @Override
  public OkHttpClient baseBaseOkHttpClient() {
    // Unlike baseOkHttpClient(), this builds a new client on each call with only the base
    // interceptors: logging, logstash, default headers and user agent. It shares the cache and
    // crash logger, while its trust manager and socket factory come from separate module calls.
    return NetworkModule_ProvidesBaseOkHttpClientFactory.providesBaseOkHttpClient(networkModule, NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory.providesHttpLoggingInterceptor$di_release(networkModule), logstashInterceptor(), defaultHeadersInterceptor(), userAgentInterceptor(), commonCacheProvider.get(), NetworkModule_ProvideX509TrustManager$di_releaseFactory.provideX509TrustManager$di_release(networkModule), tlsSocketFactory(), crashLoggerProvider.get());
  }

  @Override
  public OkHttpClient baseOkHttpClient() {
    // Returns the memoized, fully intercepted client that retrofit() also uses, not a bare base
    // client.
    return retrofitOkHttpClientProvider.get();
  }

  @Override
  public BrandedCrossSellFeature brandedCrossSellFeature() {
    // Country-aware feature: it receives the bound country code in addition to the experiment and
    // flag managers, as do the other accessors that pass countryCodeProvider.get().
    return new BrandedCrossSellFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public BuildDateVersionCheckFeature buildDateVersionCheckFeature() {
    return new BuildDateVersionCheckFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public Bus bus() {
    return bus;
  }

  @Override
  public CacheCleaner cacheCleaner() {
    // Returns the memoized cache cleaner, so the whole component uses one instance.
    return cacheCleanerProvider.get();
  }

  @Override
  public CallRestaurantButtonOrderDetailsFeature callRestaurantButtonOrderDetailsFeature() {
    return new CallRestaurantButtonOrderDetailsFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public CheekyTuesdaySerpPromoTextFeature cheekyTuesdaySerpPromoTextFeature() {
    return new CheekyTuesdaySerpPromoTextFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public ConnectivityChecker connectivityChecker() {
    // Builds a new checker each call from fresh ConnectivityManager and TelephonyManager lookups.
    // The token provider uses connectivityCheckerProvider instead.
    return UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory.provideConnectivityChecker$di_release(utilitiesModule, connectivityManager(), telephonyManager(), runningUiTestProvider.get());
  }

  @Override
  public ConnectivityManager connectivityManager() {
    // Reruns the network module method over the bound application on every call.
    return NetworkModule_ProvidesConnectivityManager$di_releaseFactory.providesConnectivityManager$di_release(networkModule, application);
  }

  @Override
  public CoroutineContexts coroutineContexts() {
    return coroutineContexts;
  }

  @Override
  public CountdownTimerFeature countdownTimerFeature() {
    return new CountdownTimerFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public Set<CountryCode> countries() {
    // Each call asks the configuration module for the set of countries; it does not depend on the
    // bound country code.
    return ConfigurationModule_ProvideCountriesFactory.provideCountries(configurationModule);
  }

  @Override
  public CountryCode countryCode() {
    return countryCode;
  }

  @Override
  public CrashLogger crashLogger() {
    // Returns the shared crash logger, creating it if no other binding has yet.
    return crashLoggerProvider.get();
  }

  @Override
  public CrossSellFeature crossSellFeature() {
    return new CrossSellFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public CuisineCarouselSeeMoreFeature cuisineSeeMoreFeature() {
    return new CuisineCarouselSeeMoreFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public DebugPreferences debugPreferences() {
    // Takes only the preferences module, with no application, unlike renvaLioPreferences().
    return PreferencesModule_ProvideRenvaLioDebugPreferences$di_releaseFactory.provideRenvaLioDebugPreferences$di_release(preferencesModule);
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    // Formats distances for the bound country; a new formatter is built per call.
    return UtilitiesModule_ProvideDistanceFormatter$di_releaseFactory.provideDistanceFormatter$di_release(utilitiesModule, countryCodeProvider.get());
  }

  @Override
  public DynamicConfig dynamicConfig() {
    // Returns the memoized DynamicConfig that also shapes the Kong token request parameters.
    return dynamicConfigProvider.get();
  }

  @Override
  public DynamicDeliveryFeesFeature dynamicDeliveryFeesFeature() {
    return new DynamicDeliveryFeesFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public Environment environment() {
    return environment;
  }

  @Override
  public Set<Environment> environments() {
    // Builds a new NetworkConfig from the application rather than using the memoized
    // NetworkConfiguration, and pairs it with the bound country code to list the environments.
    return ConfigurationModule_ProvideEnvironmentsFactory.provideEnvironments(configurationModule, NetworkConfig_Factory.newInstance(applicationProvider.get()), countryCodeProvider.get());
  }

  @Override
  public EventLogger eventLogger() {
    // Reads the flag through enableAnalyticsProvider, the same Boolean as the field, and wraps a
    // new analytics() stack. It does not return the eventLoggerProvider instance.
    return EventsModule_ProvidesEventLoggerFactory.providesEventLogger(eventsModule, enableAnalyticsProvider.get(), analytics());
  }

  @Override
  public EventTracker eventTracker() {
    // Each tracker wraps a newly built event logger.
    return EventsModule_ProvideEventTrackerFactory.provideEventTracker(eventsModule, eventLogger());
  }

  @Override
  public ExperimentApiManager experimentApiManager() {
    // Each call builds a new ExperimentApi and reads SharedPreferences afresh. The API's Retrofit
    // still sits on the shared intercepted client.
    return ExperimentApiManager_Factory.newInstance(experimentApi(), sharedPreferences());
  }

  @Override
  public ExperimentImpressionTracker experimentImpressionTracker() {
    // The impression tracker logs through its own new event logger.
    return new ExperimentImpressionTracker(eventLogger());
  }

  @Override
  public ExperimentManager experimentManager() {
    // Returns the single ExperimentManager that every feature object also holds.
    return experimentManagerProvider.get();
  }

  @Override
  public ExperimentStateKeeper experimentStateKeeper() {
    // Returns the memoized state keeper that the Optimizely logger was built with.
    return experimentStateKeeperProvider.get();
  }

  @Override
  public FeatureFlagManager featureFlagManager() {
    // Not cached: every call, including each one made by the feature accessors, runs the feature
    // flag module with the bound country code and application.
    return FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory.providesFeatureFlagManager$di_release(countryCodeProvider.get(), applicationProvider.get());
  }

  @Override
  public GeocodableAddressValidationFeature geocodableAddressValidationFeature() {
    return new GeocodableAddressValidationFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature() {
    return new GeocodableDeliveryBasketFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public GlazeOrderHistoryFeature glazeOrderHistoryFeature() {
    return new GlazeOrderHistoryFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public GlobalAddressBookFeature globalAddressBookFeature() {
    return new GlobalAddressBookFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public GlobalBasketKongMigrationFeature globalBasketKongMigrationFeature() {
    return new GlobalBasketKongMigrationFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public GlobalBasketOrchestratorFeature globalBasketOrchestratorFeature() {
    return new GlobalBasketOrchestratorFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public GlobalCheckoutOrderDetailsApiFeature globalCheckoutOrderDetailsApiFeature() {
    return new GlobalCheckoutOrderDetailsApiFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public GlobalMenuFeature globalMenuFeature() {
    return new GlobalMenuFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public GooglePayVoucherFeature googlePayVoucherFeature() {
    return new GooglePayVoucherFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public GrowthOfferFeature growthOfferFeature() {
    return new GrowthOfferFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public Gson gson() {
    // Calls the module's Gson method on each call, so callers get the result of a new module call
    // rather than the Kong client's Gson.
    return NetworkModule_ProvidesGson$di_releaseFactory.providesGson$di_release(networkModule);
  }

  @Override
  public HelpCentreFeature helpCentreFeature() {
    return new HelpCentreFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public HelpChatRoutingDeliveryTypeFeature helpChatRoutingDeliveryTypeFeature() {
    return new HelpChatRoutingDeliveryTypeFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public HighlightedAllergensInfoFeature highlightedAllergensInfoFeature() {
    return new HighlightedAllergensInfoFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public HomeValreNiaFeature homeValreNiaFeature() {
    return new HomeValreNiaFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public HungryJacksProductImageFeature hungryJacksProductImageFeature() {
    return new HungryJacksProductImageFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public IconographyFormatFactory iconographyFormatFactory() {
    // Returns the memoized format factory, which shares the LRU cache below.
    return iconographyFormatFactoryProvider.get();
  }

  @Override
  public IconographyLruCache iconographyLruCache() {
    return iconographyLruCacheProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    // Returns the single ImageLoader, which is built on the shared Picasso.
    return imageLoaderProvider.get();
  }

  @Override
  public RenvaLioPreferences renvaLioPreferences() {
    // Goes through application(), so it uses the same Application as every other binding.
    return PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory.provideRenvaLioPreferences$di_release(preferencesModule, application());
  }

  @Override
  public Kirk kirk() {
    // Builds a new Kirk each call. Its preferences come from sharedPreferences() and its sanitizer
    // from a direct module call, while the network configuration is the memoized one.
    return KirkModule_ProvideKirkFactory.provideKirk(kirkModule, application(), environment(), sharedPreferences(), networkConfigurationProvider.get(), KirkModule_ProvideKirkSanitizerFactory.provideKirkSanitizer(kirkModule), runningUiTest);
  }

  @Override
  public LocateMeFeature locateMeFeature() {
    return new LocateMeFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public LocationSelectionFeature locationSelectionFeature() {
    return new LocationSelectionFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public MenuHeroCloudinaryFeature menuHeroCloudinaryFeature() {
    return new MenuHeroCloudinaryFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public MoneyFormatter moneyFormatter() {
    // Returns the formatter whose config was derived once from the bound country code.
    return moneyFormatterProvider.get();
  }

  @Override
  public NetworkConfiguration networkConfiguration() {
    // Returns the memoized NetworkConfiguration shared by the interceptors, Retrofit, Kirk and the
    // image URI provider.
    return networkConfigurationProvider.get();
  }

  @Override
  public OpenHomeFeature openHomeFeature() {
    return new OpenHomeFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public OrderItAgainSeeMoreFeature orderItAgainSeeMoreFeature() {
    return new OrderItAgainSeeMoreFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public OrderTrackingFeedbackFeature orderTrackingFeedbackFeature() {
    return new OrderTrackingFeedbackFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public OrdersAwaitingConfirmationOrderStatusFeature ordersAwaitingConfirmationOrderStatusFeature(
      ) {
    return new OrdersAwaitingConfirmationOrderStatusFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public OrdersEtaInThePastFeature ordersEtaInThePast() {
    return new OrdersEtaInThePastFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public OrdersKongMigrationFeature ordersKongMigrationFeature() {
    return new OrdersKongMigrationFeature(experimentManagerProvider.get(), featureFlagManager(), countryCodeProvider.get());
  }

  @Override
  public PerformanceLogger performanceLogger() {
    // Static module method with no module object. The experiment manager got its own performance
    // logger through a factory in initialize(), not from this accessor.
    return SamplePerformanceModule_ProvidePerformanceLoggerFactory.providePerformanceLogger();
  }

  @Override
  public PersonalisedTopCuisinesFeature personalisedTopCuisinesFeature() {
    return new PersonalisedTopCuisinesFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public Picasso picasso() {
    // Returns the shared Picasso, whose downloader wraps its own base OkHttp client.
    return picassoProvider.get();
  }

  @Override
  public PlasticWasteInfoFeature plasticWasteInfoFeature() {
    return new PlasticWasteInfoFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public PrepopulateNewAddressesFeature prepopulateNewAddressesFeature() {
    return new PrepopulateNewAddressesFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public PrettyDateFormatter prettyDateFormatter() {
    // A new formatter is built per call from the application.
    return UtilitiesModule_ProvidesPrettyDateFormatter$di_releaseFactory.providesPrettyDateFormatter$di_release(utilitiesModule, application());
  }

  @Override
  public PubNubOrderStatusFeature pubNubOrderStatusFeature() {
    return new PubNubOrderStatusFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public RecommendedRestaurantsFeature recommendedRestaurantsFeature() {
    return new RecommendedRestaurantsFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public RecommendedRestaurantsSeeAllFeature recommendedRestaurantsSeeAllFeature() {
    return new RecommendedRestaurantsSeeAllFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public ReorderGlazeFeature reorderGlazeFeature() {
    return new ReorderGlazeFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public Retrofit retrofit() {
    // Returns a new Retrofit per call, but every one shares the memoized intercepted client and
    // NetworkConfiguration; the converter factory and its Gson are new each time.
    return NetworkModule_ProvidesRetrofit$di_releaseFactory.providesRetrofit$di_release(networkModule, retrofitOkHttpClientProvider.get(), annotatedConverterFactory(), networkConfigurationProvider.get());
  }

  @Override
  public RetrofitObservableStorage retrofitObservableStorage() {
    // Delegates to the utilities module each call with no other inputs.
    return UtilitiesModule_ProvideRetrofitObservableStorage$di_releaseFactory.provideRetrofitObservableStorage$di_release(utilitiesModule);
  }

  @Override
  public boolean runningUiTest() {
    // Unboxes the stored Boolean; the builder ensures it was set, so this returns the value given
    // to runningUiTest(boolean).
    return runningUiTest;
  }

  @Override
  public ScreenUtils screenUtils() {
    // Comes from the utilities module's providesPreferences$di_release method, called with the
    // application.
    return UtilitiesModule_ProvidesPreferences$di_releaseFactory.providesPreferences$di_release(utilitiesModule, application());
  }

  @Override
  public SharedPreferences sharedPreferences() {
    // Reruns the preferences module on each call. kirk(), experimentsRequestFactory() and
    // experimentApiManager() all read preferences through it.
    return PreferencesModule_ProvidesPreferences$di_releaseFactory.providesPreferences$di_release(preferencesModule, application());
  }

  @Override
  public SpannableBuilder spannableBuilder() {
    return UtilitiesModule_ProvideSpannableBuilder$di_releaseFactory.provideSpannableBuilder$di_release(utilitiesModule);
  }

  @Override
  public TelephonyManager telephonyManager() {
    // Looked up afresh per call; connectivityChecker() calls it each time it builds a checker.
    return UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory.providesTelephonyManager$di_release(utilitiesModule, application());
  }

  @Override
  public TokenUserDetailsProvider tokeUserDetailsProvider() {
    // Returns the TokenUserDetailsProvider given to the builder, unchanged.
    return tokenUserDetailsProvider;
  }

  @Override
  public UsabillaFeature usabillaFeature() {
    return new UsabillaFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public VersionNameProvider versionNameProvider() {
    // Asks the configuration module on each call, while network configuration received its version
    // name through provideVersionNameProvider.
    return ConfigurationModule_ProvideVersionNameProviderFactory.provideVersionNameProvider(configurationModule, application());
  }

  // Collects the nine runtime instances. Each setter rejects null at once through
  // Preconditions.checkNotNull, and build() rejects any that was never set. A setter may be called
  // more than once, and the last value wins.
  private static final class Builder implements SampleAppComponent.Builder {
    private Application application;

    private CoroutineContexts coroutineContexts;

    private Environment environment;

    private Boolean enableAnalytics;

    private Bus bus;

    private AuthStateProvider authStateProvider;

    private Boolean runningUiTest;

    private TokenUserDetailsProvider tokenUserDetailsProvider;

    private CountryCode countryCode;

    @Override
    public SampleAppComponent.Builder application(Application application) {
      // Required; the application feeds preferences, caches, Firebase, the account manager and
      // most system-service lookups.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public SampleAppComponent.Builder coroutineContexts(CoroutineContexts coroutineContexts) {
      this.coroutineContexts = Preconditions.checkNotNull(coroutineContexts);
      return this;
    }

    @Override
    public SampleAppComponent.Builder countryCode(CountryCode countryCode) {
      // Required; this country code is shared by every country-aware binding.
      this.countryCode = Preconditions.checkNotNull(countryCode);
      return this;
    }

    @Override
    public SampleAppComponent.Builder enableAnalytics(boolean enableAnalytics) {
      // The primitive argument is boxed before the check, so it is never null. The Boolean field
      // stays null only until this setter runs, and that null is what build() tests for.
      this.enableAnalytics = Preconditions.checkNotNull(enableAnalytics);
      return this;
    }

    @Override
    public SampleAppComponent.Builder environment(Environment environment) {
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    @Override
    public SampleAppComponent.Builder runningUiTest(boolean runningUiTest) {
      // Same boxing as enableAnalytics: build() fails only if this setter is never called.
      this.runningUiTest = Preconditions.checkNotNull(runningUiTest);
      return this;
    }

    @Override
    public SampleAppComponent.Builder bus(Bus bus) {
      this.bus = Preconditions.checkNotNull(bus);
      return this;
    }

    @Override
    public SampleAppComponent.Builder authStateProvider(AuthStateProvider authStateProvider) {
      this.authStateProvider = Preconditions.checkNotNull(authStateProvider);
      return this;
    }

    @Override
    public SampleAppComponent.Builder tokenUserDetailsProvider(TokenUserDetailsProvider tokenUserDetailsProvider) {
      this.tokenUserDetailsProvider = Preconditions.checkNotNull(tokenUserDetailsProvider);
      return this;
    }

    @Override
    public SampleAppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. For example,
      // omitting bus(...) fails here, even though no other binding reads the bus.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(countryCode, CountryCode.class);
      Preconditions.checkBuilderRequirement(environment, Environment.class);
      Preconditions.checkBuilderRequirement(bus, Bus.class);
      Preconditions.checkBuilderRequirement(enableAnalytics, Boolean.class);
      Preconditions.checkBuilderRequirement(runningUiTest, Boolean.class);
      Preconditions.checkBuilderRequirement(authStateProvider, AuthStateProvider.class);
      Preconditions.checkBuilderRequirement(tokenUserDetailsProvider, TokenUserDetailsProvider.class);
      Preconditions.checkBuilderRequirement(coroutineContexts, CoroutineContexts.class);
      // Modules are created fresh with no-arg constructors, so callers cannot supply their own
      // module instances. The instance arguments follow the constructor's parameter order, with
      // the country code before the environment.
      return new DaggerSampleAppComponent(new AnalyticsModule(), new ConfigurationModule(), new EventsModule(), new ExperimentsApiModule(), new KirkModule(), new SampleLoggingModule(), new PreferencesModule(), new MediaModule(), new NetworkModule(), new UtilitiesModule(), application, countryCode, environment, bus, enableAnalytics, runningUiTest, authStateProvider, tokenUserDetailsProvider, coroutineContexts);
    }
  }
}
