/*
 * Builds the application's object graph behind AppComponent. Builder collects nine required
 * values, creates ten new modules and passes everything to the constructor, which keeps what the
 * accessors need and calls initialize to wire javax.inject providers in dependency order.
 * Providers wrapped in DoubleCheck build their object on the first get() and return that same
 * object afterwards, so the crash logger, ExperimentManager and HTTP clients are shared. Many
 * accessors instead call module methods directly, building a new object and its own subgraph on
 * each call. Requests run on a base OkHttpClient that the Kong and Retrofit clients each extend
 * with interceptors.
 */
package com.renvalio.di;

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
import com.renvalio.di.modules.LoggingModule;
import com.renvalio.di.modules.LoggingModule_ProvidesCrashLoggerFactory;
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
import com.renvalio.logging.performance.di.PerformanceModule_ProvideFirebasePerformanceTimerFactory;
import com.renvalio.logging.performance.di.PerformanceModule_ProvideKibanaPerformanceLoggerFactory;
import com.renvalio.logging.performance.di.PerformanceModule_ProvideLogcatPerformanceLoggerFactory;
import com.renvalio.logging.performance.di.PerformanceModule_ProvidePerformanceLoggerFactory;
import com.renvalio.logging.performance.timer.KibanaPerformanceTimer;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Builds a new SnowPlowTrackerFeature on every call. It pairs the component-wide
   * ExperimentManager, which the DoubleCheck provider returns as the same object each time, with a
   * FeatureFlagManager made fresh from the country code and application.
   * isSnowPlowTrackerEnabled() is its only caller here.
   */
  private SnowPlowTrackerFeature snowPlowTrackerFeature() {
    return new SnowPlowTrackerFeature(
        experimentManagerProvider.get(),
        FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory.providesFeatureFlagManager$di_release(
            this.countryCode,
            application));
  }

  /**
   * Wraps a new ValidateApiExperimentUseCase in a new ValidateApiExperimentsUseCase on every call.
   * experimentsTransformer() is the only caller, so each transformer gets its own pair.
   */
  private ValidateApiExperimentsUseCase validateApiExperimentsUseCase() {
    return new ValidateApiExperimentsUseCase(new ValidateApiExperimentUseCase());
  }

  /**
   * Combines the shared NetworkConfiguration with a VersionNameProvider and SharedPreferences
   * fetched through this component's own accessors, which call their modules again each time. Only
   * experimentApi() uses it, so one factory is built per experimentApiManager() call.
   */
  private ExperimentsRequestFactory experimentsRequestFactory() {
    return new ExperimentsRequestFactory(
        networkConfigurationProvider.get(),
        versionNameProvider(),
        sharedPreferences());
  }

  /**
   * Each parser gets the scoped CrashLogger, so parsers built on different calls still report
   * through one logger instance.
   */
  private SnowPlowUnstructuredEventParser snowPlowUnstructuredEventParser() {
    return new SnowPlowUnstructuredEventParser(crashLoggerProvider.get());
  }

  /**
   * Passes the shared ExperimentManager to the analytics module. The tool is rebuilt on every
   * analyticsTools() call but always wraps that one manager.
   */
  private OptimizelyAnalyticsTool optimizelyAnalyticsTool() {
    return AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory.providesOptimizelyAnalyticsTool(
        analyticsModule,
        experimentManagerProvider.get());
  }

  /**
   * Assembles the SnowPlow tool from six parts created on this call: the enabled check, which
   * itself builds a SnowPlowTrackerFeature, a tracker, the crash logger, a screen-view parser, an
   * unstructured-event parser and a context generator. Only the crash logger is shared. The
   * argument order matches what SnowPlowAnalyticsTool_Factory receives in initialize, so both
   * paths build the same shape.
   */
  private SnowPlowAnalyticsTool snowPlowAnalyticsTool() {
    return new SnowPlowAnalyticsTool(
        isSnowPlowTrackerEnabled(),
        snowPlowTracker(),
        crashLoggerProvider.get(),
        new SnowPlowScreenViewEventParser(),
        snowPlowUnstructuredEventParser(),
        snowPlowContextGenerator());
  }

  /**
   * A new tracker per call, whose only collaborator is the shared crash logger.
   */
  private SnowPlowTracker snowPlowTracker() {
    return new SnowPlowTracker(crashLoggerProvider.get());
  }

  /**
   * Builds a new FirebaseSdkWrapper on each call, and through it asks the module for
   * FirebaseAnalytics. Both analytics() and firebaseAnalyticsTool() call this, so a single
   * analytics() call makes two FirebaseTracker objects.
   */
  private FirebaseTracker firebaseTracker() {
    return AnalyticsModule_ProvidesFirebaseTrackerFactory.providesFirebaseTracker(analyticsModule,
        firebaseSdkWrapper());
  }

  /**
   * Hands the builder's enableAnalytics flag straight to the module, so the Facebook tool sees the
   * value fixed when the component was built.
   */
  private FacebookAnalyticsTool facebookAnalyticsTool() {
    return AnalyticsModule_ProvidesFacebookAnalyticsToolFactory.providesFacebookAnalyticsTool(
        analyticsModule, enableAnalytics, application);
  }

  /**
   * Requests a new trust manager, wrapped in the library's Optional type, and feeds it to
   * provideTLSSocketFactory, which therefore has to cope with an absent trust manager.
   * baseBaseOkHttpClient() reaches this on every call, so each new base client gets its own trust
   * setup.
   */
  private Optional<TLSSocketFactory> tlsSocketFactory() {
    return NetworkModule_ProvideTLSSocketFactory$di_releaseFactory.provideTLSSocketFactory$di_release(
        networkModule,
        NetworkModule_ProvideX509TrustManager$di_releaseFactory.provideX509TrustManager$di_release(networkModule));
  }

  /**
   * Built from kirk(), which constructs a new Kirk on every call, and from connectivityManager().
   * As a result each baseBaseOkHttpClient() call gets its own logstash interceptor and its own
   * Kirk.
   */
  private LogstashInterceptor logstashInterceptor() {
    return NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory.providesLogstashInterceptor$di_release(
        networkModule,
        kirk(),
        connectivityManager());
  }

  /**
   * Built from the shared NetworkConfiguration, the same configuration object that every HTTP
   * client in this component reads.
   */
  private UserAgentInterceptor userAgentInterceptor() {
    return NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory.providesUserAgentInterceptor$di_release(
        networkModule,
        networkConfigurationProvider.get());
  }

  /**
   * Creates a new Gson through the module and wraps it in the converter factory. retrofit() calls
   * this, so every retrofit() call gets its own Gson and converter while sharing the scoped
   * OkHttpClient.
   */
  private AnnotatedConverterFactory annotatedConverterFactory() {
    return NetworkModule_ProvidesAnnotatedConverterFactory$di_releaseFactory.providesAnnotatedConverterFactory$di_release(
        networkModule,
        NetworkModule_ProvidesGson$di_releaseFactory.providesGson$di_release(networkModule));
  }

  /**
   * Calls firebaseSdkWrapper() once directly and once more inside firebaseTracker(). This tool and
   * the tracker it is given therefore each hold a distinct FirebaseSdkWrapper.
   */
  private FirebaseAnalyticsTool firebaseAnalyticsTool() {
    return AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory.providesFirebaseAnalyticsTool(analyticsModule,
        firebaseSdkWrapper(),
        firebaseTracker());
  }

  /**
   * Asks the analytics module for FirebaseAnalytics using the application. Whether repeated calls
   * yield one instance is decided by the module, because nothing here caches the result.
   */
  private FirebaseAnalytics firebaseAnalytics() {
    return AnalyticsModule_ProvidesFirebaseAnalyticsFactory.providesFirebaseAnalytics(analyticsModule,
        application);
  }

  /**
   * Like the other SnowPlow helpers it takes the scoped crash logger, and it is rebuilt for each
   * snowPlowAnalyticsTool() call.
   */
  private SnowPlowContextGenerator snowPlowContextGenerator() {
    return new SnowPlowContextGenerator(crashLoggerProvider.get());
  }

  /**
   * Depends on kirk(), so each performanceLogger() call constructs a new Kirk as well as a new
   * Kibana timer.
   */
  private KibanaPerformanceTimer kibanaPerformanceTimer() {
    return PerformanceModule_ProvideKibanaPerformanceLoggerFactory.provideKibanaPerformanceLogger(kirk());
  }

  /**
   * Constructed directly, not through NetworkModule. Its only input is the shared
   * NetworkConfiguration.
   */
  private DefaultHeadersInterceptor defaultHeadersInterceptor() {
    return new DefaultHeadersInterceptor(networkConfigurationProvider.get());
  }

  /**
   * Gathers five inputs for the experiments API: the module, a Retrofit from retrofit() backed by
   * the scoped retrofit OkHttpClient, a request factory, a transformer and the shared
   * NetworkConfiguration. experimentApiManager() calls this, so it builds a new Retrofit and Gson
   * every time.
   */
  private ExperimentApi experimentApi() {
    return ExperimentsApiModule_ProvidesExperimentApi$di_releaseFactory.providesExperimentApi$di_release(
        experimentsApiModule,
        retrofit(),
        experimentsRequestFactory(),
        experimentsTransformer(),
        networkConfigurationProvider.get());
  }

  /**
   * ExperimentsMapper and both validators are new on each call. Nothing inside this transformer is
   * shared with other parts of the component.
   */
  private ExperimentsTransformer experimentsTransformer() {
    return new ExperimentsTransformer(new ExperimentsMapper(), validateApiExperimentsUseCase());
  }

  /**
   * Derives the SnowPlow enabled check from a newly built SnowPlowTrackerFeature. The check is
   * therefore tied to the shared ExperimentManager and to a fresh FeatureFlagManager.
   */
  private IsSnowPlowTrackerEnabled isSnowPlowTrackerEnabled() {
    return AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory.providesIsSnowPlowTrackerEnabled(analyticsModule,
        snowPlowTrackerFeature());
  }

  /**
   * Every call wraps a FirebaseAnalytics obtained through firebaseAnalytics(). One analytics()
   * call reaches this three times: through firebaseAnalyticsTool() directly, through that tool's
   * firebaseTracker(), and through analytics()'s own firebaseTracker().
   */
  private FirebaseSdkWrapper firebaseSdkWrapper() {
    return AnalyticsModule_ProvidesFirebaseSdkWrapperFactory.providesFirebaseSdkWrapper(
        analyticsModule,
        firebaseAnalytics());
  }

  /**
   * Hands the tag manager a new AnalyticsTools set, so each gtmCustomTagManager() call rebuilds
   * all four tools.
   */
  private GtmCustomTagManager gtmCustomTagManager() {
    return AnalyticsModule_ProvidesGtmCustomTagManagerFactory.providesGtmCustomTagManager(analyticsModule,
        analyticsTools());
  }

  /**
   * Collects four tools in a fixed order, Firebase, Facebook, Optimizely then SnowPlow, which is
   * the same order analyticsToolsProvider uses in initialize. A new tool of each kind is built on
   * every call.
   */
  private AnalyticsTools analyticsTools() {
    return AnalyticsModule_ProvidesAnalyticsToolsFactory.providesAnalyticsTools(
        analyticsModule,
        firebaseAnalyticsTool(),
        facebookAnalyticsTool(),
        optimizelyAnalyticsTool(),
        snowPlowAnalyticsTool());
  }

  /**
   * Supplied by the builder and returned as-is by authStateProvider(). The same instance is
   * wrapped in authStateProviderProvider for the personalisation and bearer interceptors.
   */
  private final AuthStateProvider authStateProvider;

  /**
   * The builder creates this module, and it is kept as a field because accessors such as
   * eventLogger() call its methods directly long after initialize. LoggingModule and MediaModule,
   * by contrast, reach only initialize and have no fields.
   */
  private final EventsModule eventsModule;

  /**
   * The builder's country is used raw by feature objects, formatters and environments(), and is
   * wrapped in countryCodeProvider for the provider graph. Since it is final, a different country
   * needs a new component.
   */
  private final CountryCode countryCode;

  private final NetworkModule networkModule;

  private final CoroutineContexts coroutineContexts;

  private final UtilitiesModule utilitiesModule;

  private final Environment environment;

  private final TokenUserDetailsProvider tokenUserDetailsProvider;

  /**
   * Used raw by accessors that call module methods directly, and wrapped in applicationProvider
   * for the providers. build() refuses to run without it.
   */
  private final Application application;

  /**
   * A boxed flag from the builder, also wrapped in runningUiTestProvider. Through the providers it
   * reaches Kirk, connectivity checking, token request params, the experiment manager and image
   * URIs.
   */
  private final Boolean runningUiTest;

  private final KirkModule kirkModule;

  private final Bus bus;

  private final ConfigurationModule configurationModule;

  /**
   * Fixed at build time and read by the event logger, the Android event logger and the Facebook
   * tool. Because it is final, it cannot change for the component's lifetime.
   */
  private final Boolean enableAnalytics;

  private final PreferencesModule preferencesModule;

  private final ExperimentsApiModule experimentsApiModule;

  private final AnalyticsModule analyticsModule;

  /**
   * Provider fields cannot be final because they are assigned in initialize(), a separate method,
   * and not directly in the constructor. They are null until that call returns.
   */
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Environment> environmentProvider;

  private Provider<Boolean> runningUiTestProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<VersionNameProvider> versionNameProviderProvider;

  /**
   * Scoped. The first get() builds the NetworkConfiguration from NetworkConfig, the version name,
   * country and environment, and every later get() returns that one object, including get() calls
   * from the many direct accessors.
   */
  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<Kirk> kirkProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<Optional<X509TrustManager>> optionalX509TrustManagerProvider;

  private Provider<Cache> cacheProvider;

  private Provider<Optional<TLSSocketFactory>> optionalTlsSocketFactoryProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  /**
   * A single scoped crash logger shared by the base HTTP clients, the SnowPlow helpers, token
   * parsing, the last-session crash reporter and the account store.
   */
  private Provider<CrashLogger> crashLoggerProvider;

  /**
   * Not scoped, so each get() builds a new base client. The Kong client, the retrofit client and
   * the Picasso downloader therefore each receive a separate base client, although all of them
   * share the scoped Cache.
   */
  private Provider<OkHttpClient> baseOkHttpClientProvider;

  private Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider;

  private Provider<LogstashInterceptor> logstashInterceptorProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<PersonalisationInterceptor> personalisationInterceptorProvider;

  private Provider<BearerAuthorizationInterceptor> bearerAuthorizationInterceptorProvider;

  private Provider<TelephonyManager> telephonyManagerProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<OkHttpClient> kongOkHttpClientProvider;

  private Provider<RestApiHeadersInterceptor> restApiHeadersInterceptorProvider;

  /**
   * Holds the Kong Retrofit, built from the Kong client and plain Gson, and feeds
   * kongTokenServiceClientProvider. It is a different setup from the Retrofit that retrofit()
   * returns.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  private Provider<ClientRequestParams> clientRequestParamsProvider;

  private Provider<KongTokenServiceClient> kongTokenServiceClientProvider;

  private Provider<ClientTokenProvider> clientTokenProviderProvider;

  private Provider<ClientTokenInterceptor> clientTokenInterceptorProvider;

  private Provider<ExperimentsRequestInterceptor> experimentsRequestInterceptorProvider;

  private Provider<LogExperimentAndAddToCacheUseCase> logExperimentAndAddToCacheUseCaseProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<ExperimentsUsedResponseInterceptor> experimentsUsedResponseInterceptorProvider;

  private Provider<ConversationNetworkInterceptor> conversationNetworkInterceptorProvider;

  private Provider<OkHttpClient> retrofitOkHttpClientProvider;

  private Provider<CacheFolders> cacheFoldersProvider;

  private Provider<CacheCleaner> cacheCleanerProvider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<IconographyLruCache> iconographyLruCacheProvider;

  private Provider<IconographyFormatFactory> iconographyFormatFactoryProvider;

  private Provider<ImageProvider> imageProviderProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AccountManager> accountManagerProvider;

  /**
   * A scoped String, so accountType() returns the same value on every call.
   */
  private Provider<String> accountTypeProvider;

  private Provider<AccountKeysProvider> accountKeysProvider;

  private Provider<SocialAccountNameProvider> socialAccountNameProvider;

  private Provider<ParseTokenUseCase> parseTokenUseCaseProvider;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Boolean> enableAnalyticsProvider;

  private Provider<KirkLogSanitizer> kirkLogSanitizerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<FirebaseSdkWrapper> firebaseSdkWrapperProvider;

  private Provider<FirebaseTracker> firebaseTrackerProvider;

  private Provider<FirebaseAnalyticsTool> firebaseAnalyticsToolProvider;

  private Provider<FacebookAnalyticsTool> facebookAnalyticsToolProvider;

  private Provider<SystemTimeProvider> systemTimeProviderProvider;

  private Provider<KibanaPerformanceTimer> kibanaPerformanceTimerProvider;

  private Provider<PerformanceLogger> performanceLoggerProvider;

  private Provider<LastSessionCrashReporter> lastSessionCrashReporterProvider;

  private Provider<ExperimentStateKeeper> experimentStateKeeperProvider;

  private Provider<OptimizelyLogger> optimizelyLoggerProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  private Provider<OptimizelyAnalyticsTool> optimizelyAnalyticsToolProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<SnowPlowTrackerFeature> snowPlowTrackerFeatureProvider;

  private Provider<IsSnowPlowTrackerEnabled> isSnowPlowTrackerEnabledProvider;

  private Provider<SnowPlowTracker> snowPlowTrackerProvider;

  private Provider<SnowPlowUnstructuredEventParser> snowPlowUnstructuredEventParserProvider;

  private Provider<SnowPlowContextGenerator> snowPlowContextGeneratorProvider;

  private Provider<SnowPlowAnalyticsTool> snowPlowAnalyticsToolProvider;

  private Provider<AnalyticsTools> analyticsToolsProvider;

  private Provider<GtmCustomTagManager> gtmCustomTagManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<MoneyFormatterConfig> moneyFormatterConfigProvider;

  private Provider<MoneyFormatter> moneyFormatterProvider;

  /**
   * Seventeen of the nineteen arguments are kept in final fields for accessors that build objects
   * on demand. All nineteen go on to initialize.
   */
  private DaggerAppComponent(AnalyticsModule analyticsModuleParam,
      ConfigurationModule configurationModuleParam, EventsModule eventsModuleParam,
      ExperimentsApiModule experimentsApiModuleParam, KirkModule kirkModuleParam,
      LoggingModule loggingModuleParam, PreferencesModule preferencesModuleParam,
      MediaModule mediaModuleParam, NetworkModule networkModuleParam,
      UtilitiesModule utilitiesModuleParam, Application applicationParam, CountryCode countryCodeParam,
      Environment environmentParam, Bus busParam, Boolean enableAnalyticsParam, Boolean runningUiTestParam,
      AuthStateProvider authStateProviderParam,
      TokenUserDetailsProvider tokenUserDetailsProviderParam,
      CoroutineContexts coroutineContextsParam) {

    // These assignments are not needed for the wiring, because initialize reads only its
    // parameters. The private helpers and accessors called later do rely on them.
    this.application = applicationParam;
    this.countryCode = countryCodeParam;
    this.environment = environmentParam;
    this.bus = busParam;
    this.configurationModule = configurationModuleParam;
    this.runningUiTest = runningUiTestParam;
    this.utilitiesModule = utilitiesModuleParam;
    this.networkModule = networkModuleParam;
    this.kirkModule = kirkModuleParam;
    this.experimentsApiModule = experimentsApiModuleParam;
    this.analyticsModule = analyticsModuleParam;
    this.enableAnalytics = enableAnalyticsParam;
    this.eventsModule = eventsModuleParam;
    this.authStateProvider = authStateProviderParam;
    this.tokenUserDetailsProvider = tokenUserDetailsProviderParam;
    this.preferencesModule = preferencesModuleParam;
    this.coroutineContexts = coroutineContextsParam;
    // Must finish before any accessor is used. Otherwise provider-backed accessors such as
    // crashLogger() or experimentManager() would call get() on a null field.
    initialize(analyticsModuleParam, configurationModuleParam, eventsModuleParam,
        experimentsApiModuleParam, kirkModuleParam, loggingModuleParam, preferencesModuleParam, mediaModuleParam, networkModuleParam, utilitiesModuleParam,
        applicationParam, countryCodeParam, environmentParam, busParam, enableAnalyticsParam,
        runningUiTestParam, authStateProviderParam, tokenUserDetailsProviderParam,
        coroutineContextsParam);
  }

  // Providers are created in dependency order: each one only refers to providers assigned above it.
  @SuppressWarnings("unchecked")
  private void initialize(final AnalyticsModule analyticsModuleParam,
      final ConfigurationModule configurationModuleParam, final EventsModule eventsModuleParam,
      final ExperimentsApiModule experimentsApiModuleParam, final KirkModule kirkModuleParam,
      final LoggingModule loggingModuleParam, final PreferencesModule preferencesModuleParam,
      final MediaModule mediaModuleParam, final NetworkModule networkModuleParam,
      final UtilitiesModule utilitiesModuleParam, final Application applicationParam,
      final CountryCode countryCodeParam, final Environment environmentParam, final Bus busParam,
      final Boolean enableAnalyticsParam, final Boolean runningUiTestParam,
      final AuthStateProvider authStateProviderParam,
      final TokenUserDetailsProvider tokenUserDetailsProviderParam,
      final CoroutineContexts coroutineContextsParam) {

    // Wraps the fixed country so provider factories can depend on it like any other provider. Its
    // get() always yields the builder's value.
    this.countryCodeProvider = InstanceFactory.create(countryCodeParam);

    // Not scoped, but only the scoped moneyFormatterProvider reads it, so the config is requested
    // only when that formatter is first built.
    this.moneyFormatterConfigProvider =
        UtilitiesModule_ProvideMoneyFormatterConfig$di_releaseFactory.create(utilitiesModuleParam,
            countryCodeProvider);

    // Scoped, so moneyFormatter() returns this same formatter on every call.
    this.moneyFormatterProvider = DoubleCheck.provider(
            UtilitiesModule_ProvideMoneyFormatter$di_releaseFactory.create(utilitiesModuleParam,
                moneyFormatterConfigProvider));

    // Not scoped, so each base client built through baseOkHttpClientProvider gets its own logging
    // interceptor.
    this.httpLoggingInterceptorProvider =
        NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory.create(networkModuleParam);

    this.applicationProvider = InstanceFactory.create(applicationParam);

    this.environmentProvider = InstanceFactory.create(environmentParam);

    // Not scoped. Each get() by Kirk, the header interceptor or the experiment providers asks the
    // module for SharedPreferences again.
    this.sharedPreferencesProvider =
        PreferencesModule_ProvidesPreferences$di_releaseFactory.create(preferencesModuleParam,
            applicationProvider);

    this.versionNameProviderProvider =
        ConfigurationModule_ProvideVersionNameProviderFactory.create(configurationModuleParam,
            applicationProvider);

    // NetworkConfig_Factory supplies NetworkConfig from the application. The version name, country
    // and environment providers must already be assigned when this is created, which is why they
    // come first.
    this.networkConfigurationProvider = DoubleCheck.provider(
            ConfigurationModule_NetworkConfigurationFactory.create(configurationModuleParam,
                NetworkConfig_Factory.create(applicationProvider), versionNameProviderProvider, countryCodeProvider,
                environmentProvider));

    this.kirkLogSanitizerProvider =
        KirkModule_ProvideKirkSanitizerFactory.create(kirkModuleParam);

    this.runningUiTestProvider = InstanceFactory.create(runningUiTestParam);

    // Not scoped, so each get() makes a new Kirk. The logstash interceptor, crash logger and
    // Kibana timer each obtain their own, and the scoped crash logger keeps its Kirk for the life
    // of the component.
    this.kirkProvider =
        KirkModule_ProvideKirkFactory.create(
            kirkModuleParam,
            applicationProvider,
            environmentProvider,
            sharedPreferencesProvider,
            networkConfigurationProvider,
            kirkLogSanitizerProvider,
            runningUiTestProvider);

    this.connectivityManagerProvider =
        NetworkModule_ProvidesConnectivityManager$di_releaseFactory.create(networkModuleParam,
            applicationProvider);

    this.logstashInterceptorProvider =
        NetworkModule_ProvidesLogstashInterceptor$di_releaseFactory.create(networkModuleParam,
            kirkProvider,
            connectivityManagerProvider);

    this.defaultHeadersInterceptorProvider =
        DefaultHeadersInterceptor_Factory.create(networkConfigurationProvider);

    this.userAgentInterceptorProvider =
        NetworkModule_ProvidesUserAgentInterceptor$di_releaseFactory.create(networkModuleParam,
            networkConfigurationProvider);

    // Scoped, so every base OkHttpClient from either path shares one Cache object rather than each
    // opening its own.
    this.cacheProvider = DoubleCheck.provider(
            NetworkModule_ProvidesCommonCache$di_releaseFactory.create(networkModuleParam,
                applicationProvider));

    // Created before the TLS socket factory provider because that factory is built from it. Both
    // are unscoped and are requested again for each new base client.
    this.optionalX509TrustManagerProvider =
        NetworkModule_ProvideX509TrustManager$di_releaseFactory.create(networkModuleParam);

    this.optionalTlsSocketFactoryProvider =
        NetworkModule_ProvideTLSSocketFactory$di_releaseFactory.create(networkModuleParam,
            optionalX509TrustManagerProvider);

    this.renvaLioPreferencesProvider =
        PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory.create(preferencesModuleParam,
            applicationProvider);

    // Scoped, and placed after kirkProvider and renvaLioPreferencesProvider, from which it is
    // built. It comes before baseOkHttpClientProvider and the other providers that take it.
    this.crashLoggerProvider = DoubleCheck.provider(
            LoggingModule_ProvidesCrashLoggerFactory.create(loggingModuleParam, kirkProvider,
                renvaLioPreferencesProvider));

    // The argument order matches providesBaseOkHttpClient: logging, logstash, default headers,
    // user agent, cache, trust manager, TLS factory, then crash logger. baseBaseOkHttpClient()
    // passes the same eight values directly.
    this.baseOkHttpClientProvider =
        NetworkModule_ProvidesBaseOkHttpClientFactory.create(
            networkModuleParam,
            httpLoggingInterceptorProvider,
            logstashInterceptorProvider,
            defaultHeadersInterceptorProvider,
            userAgentInterceptorProvider,
            cacheProvider,
            optionalX509TrustManagerProvider,
            optionalTlsSocketFactoryProvider,
            crashLoggerProvider);

    // Comes from the module's default-headers method with the network configuration and
    // SharedPreferences. It is separate from defaultHeadersInterceptorProvider, which goes into
    // the base client, and it is added by both the Kong client and the retrofit client.
    this.restApiHeadersInterceptorProvider =
        NetworkModule_ProvidesDefaultHeadersInterceptor$di_releaseFactory.create(networkModuleParam,
            networkConfigurationProvider, sharedPreferencesProvider);

    // Both the personalisation and bearer interceptors below read the builder's single
    // AuthStateProvider through this wrapper.
    this.authStateProviderProvider = InstanceFactory.create(authStateProviderParam);

    this.personalisationInterceptorProvider =
        NetworkModule_ProvidesPersonalisationInterceptor$di_releaseFactory.create(networkModuleParam,
            authStateProviderProvider);

    this.bearerAuthorizationInterceptorProvider =
        NetworkModule_ProvidesBearerAuthorizationInterceptor$di_releaseFactory.create(networkModuleParam,
            authStateProviderProvider);

    this.telephonyManagerProvider =
        UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory.create(utilitiesModuleParam,
            applicationProvider);

    // Combines ConnectivityManager, TelephonyManager and the UI-test flag. Its only consumer here
    // is the client token provider.
    this.connectivityCheckerProvider =
        UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory.create(utilitiesModuleParam,
            connectivityManagerProvider, telephonyManagerProvider, runningUiTestProvider);

    // A scoped Kong client given only the base client and the REST headers interceptor, not
    // ClientTokenInterceptor. The token service's own requests therefore do not pass back through
    // the interceptor that needs a token.
    this.kongOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesKongOkHttpClientFactory.create(networkModuleParam,
                baseOkHttpClientProvider, restApiHeadersInterceptorProvider));

    // Not scoped, so each Kong Retrofit built from retrofitProvider gets a new Gson.
    this.gsonProvider = NetworkModule_ProvidesGson$di_releaseFactory.create(networkModuleParam);

    // Not scoped, so each kongTokenServiceClientProvider.get() builds a new Kong Retrofit on top
    // of the one scoped Kong client.
    this.retrofitProvider =
        NetworkModule_ProvidesKongRetrofit$di_releaseFactory.create(networkModuleParam,
            kongOkHttpClientProvider, gsonProvider,
            networkConfigurationProvider);

    // Scoped, so the token request params and dynamicConfig() see the same DynamicConfig.
    this.dynamicConfigProvider = DoubleCheck.provider(
            ConfigurationModule_DynamicConfigFactory.create(configurationModuleParam,
                applicationProvider));

    // Starts the client token chain. Request params built from dynamic config, country and the
    // UI-test flag feed the Kong token service client, which, together with the connectivity
    // checker and preferences, feeds ClientTokenProvider and then ClientTokenInterceptor.
    this.clientRequestParamsProvider =
        NetworkModule_ProvidesKongTokenRequestParamsFactory.create(networkModuleParam,
            dynamicConfigProvider, countryCodeProvider, runningUiTestProvider);

    this.kongTokenServiceClientProvider =
        NetworkModule_ProvidesKongTokenServiceClientFactory.create(networkModuleParam,
            retrofitProvider, clientRequestParamsProvider);

    this.clientTokenProviderProvider =
        NetworkModule_ProvidesClientTokenProviderFactory.create(networkModuleParam,
            connectivityCheckerProvider, kongTokenServiceClientProvider, runningUiTestProvider,
            renvaLioPreferencesProvider);

    this.clientTokenInterceptorProvider =
        NetworkModule_ProvidesClientTokenInterceptor$di_releaseFactory.create(networkModuleParam,
            clientTokenProviderProvider);

    // GetExperimentValuesUseCase_Factory.create() takes no inputs. A second, separate factory
    // object is created for logExperimentAndAddToCacheUseCaseProvider further down.
    this.experimentsRequestInterceptorProvider =
        NetworkModule_ProvidesExperimentsRequestInterceptor$di_releaseFactory.create(networkModuleParam,
            sharedPreferencesProvider, GetExperimentValuesUseCase_Factory.create());

    this.enableAnalyticsProvider =
        InstanceFactory.create(enableAnalyticsParam);

    // This provider chain mirrors the private analytics helpers: FirebaseAnalytics, then its SDK
    // wrapper, then the tracker and the tool, plus the Facebook tool with the enable flag. None of
    // these is scoped.
    this.firebaseAnalyticsProvider =
        AnalyticsModule_ProvidesFirebaseAnalyticsFactory.create(analyticsModuleParam,
            applicationProvider);

    this.firebaseSdkWrapperProvider =
        AnalyticsModule_ProvidesFirebaseSdkWrapperFactory.create(analyticsModuleParam,
            firebaseAnalyticsProvider);

    this.firebaseTrackerProvider =
        AnalyticsModule_ProvidesFirebaseTrackerFactory.create(analyticsModuleParam,
            firebaseSdkWrapperProvider);

    this.firebaseAnalyticsToolProvider =
        AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory.create(analyticsModuleParam,
            firebaseSdkWrapperProvider, firebaseTrackerProvider);

    this.facebookAnalyticsToolProvider =
        AnalyticsModule_ProvidesFacebookAnalyticsToolFactory.create(analyticsModuleParam,
            enableAnalyticsProvider, applicationProvider);

    this.systemTimeProviderProvider =
        ConfigurationModule_ProvideSystemTimeProviderFactory.create(configurationModuleParam);

    // The Kibana timer needs a Kirk. The performance logger below takes a Firebase timer, this
    // timer and a Logcat logger in that order, the same order performanceLogger() uses.
    this.kibanaPerformanceTimerProvider =
        PerformanceModule_ProvideKibanaPerformanceLoggerFactory.create(kirkProvider);

    this.performanceLoggerProvider =
        PerformanceModule_ProvidePerformanceLoggerFactory.create(
            PerformanceModule_ProvideFirebasePerformanceTimerFactory.create(),
            kibanaPerformanceTimerProvider,
            PerformanceModule_ProvideLogcatPerformanceLoggerFactory.create());

    // Scoped. The reporter and the state keeper come before the Optimizely logger, which is built
    // from both of them and from the crash logger.
    this.lastSessionCrashReporterProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesLastSessionCrashReporterFactory.create(
                configurationModuleParam,
                renvaLioPreferencesProvider,
                crashLoggerProvider));

    this.experimentStateKeeperProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvidesExperimentStateKeeperFactory.create(configurationModuleParam));

    // Scoped, and assigned before experimentManagerProvider because the manager is built from it.
    this.optimizelyLoggerProvider =
        DoubleCheck.provider(ConfigurationModule_ProvidesOptimizelyLoggerFactory
            .create(configurationModuleParam, crashLoggerProvider, lastSessionCrashReporterProvider,
                experimentStateKeeperProvider));

    // The scoped ExperimentManager is built from the application, system time, crash logger,
    // performance logger, UI-test flag and Optimizely logger. Every feature accessor and the
    // Optimizely tool share it.
    this.experimentManagerProvider =
        DoubleCheck.provider(ConfigurationModule_ExperimentManagerFactory
            .create(configurationModuleParam, applicationProvider, systemTimeProviderProvider,
                crashLoggerProvider, performanceLoggerProvider,
                runningUiTestProvider, optimizelyLoggerProvider));

    this.optimizelyAnalyticsToolProvider =
        AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory.create(analyticsModuleParam,
            experimentManagerProvider);

    // Not scoped, so each SnowPlowTrackerFeature from this chain gets a new FeatureFlagManager,
    // matching the private snowPlowTrackerFeature() helper.
    this.featureFlagManagerProvider =
        FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory.create(countryCodeProvider,
            applicationProvider);

    this.snowPlowTrackerFeatureProvider = SnowPlowTrackerFeature_Factory
            .create(experimentManagerProvider, featureFlagManagerProvider);

    this.isSnowPlowTrackerEnabledProvider =
        AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory.create(analyticsModuleParam,
            snowPlowTrackerFeatureProvider);

    this.snowPlowTrackerProvider =
        SnowPlowTracker_Factory.create(crashLoggerProvider);

    this.snowPlowUnstructuredEventParserProvider =
        SnowPlowUnstructuredEventParser_Factory.create(crashLoggerProvider);

    this.snowPlowContextGeneratorProvider =
        SnowPlowContextGenerator_Factory.create(crashLoggerProvider);

    // Takes the same six inputs in the same order as snowPlowAnalyticsTool(). The screen-view
    // parser factory needs no inputs.
    this.snowPlowAnalyticsToolProvider =
        SnowPlowAnalyticsTool_Factory.create(
            isSnowPlowTrackerEnabledProvider,
            snowPlowTrackerProvider,
            crashLoggerProvider,
            SnowPlowScreenViewEventParser_Factory.create(),
            snowPlowUnstructuredEventParserProvider,
            snowPlowContextGeneratorProvider);

    // Analytics here is formed from the tag manager and the Firebase tracker. analytics() builds
    // the same shape directly instead of calling these providers.
    this.analyticsToolsProvider =
        AnalyticsModule_ProvidesAnalyticsToolsFactory.create(
            analyticsModuleParam,
            firebaseAnalyticsToolProvider,
            facebookAnalyticsToolProvider,
            optimizelyAnalyticsToolProvider,
            snowPlowAnalyticsToolProvider);

    this.gtmCustomTagManagerProvider =
        AnalyticsModule_ProvidesGtmCustomTagManagerFactory.create(analyticsModuleParam,
            analyticsToolsProvider);

    this.analyticsProvider =
        AnalyticsModule_ProvidesAnalyticsFactory.create(analyticsModuleParam,
            gtmCustomTagManagerProvider, firebaseTrackerProvider);

    // This links analytics to the network layer. The event logger feeds the experiment logging use
    // case, which feeds the response interceptor inside the retrofit client.
    this.eventLoggerProvider =
        EventsModule_ProvidesEventLoggerFactory.create(eventsModuleParam,
            enableAnalyticsProvider, analyticsProvider);

    this.logExperimentAndAddToCacheUseCaseProvider =
        LogExperimentAndAddToCacheUseCase_Factory.create(sharedPreferencesProvider,
            eventLoggerProvider, GetExperimentValuesUseCase_Factory.create());

    // Typed as ExperimentsUsedResponseInterceptor and built from the experiment logging use case,
    // which receives SharedPreferences, the event logger and a GetExperimentValuesUseCase.
    this.experimentsUsedResponseInterceptorProvider =
        NetworkModule_ProvidesRestaurantsExperimentsRequestInterceptor$di_releaseFactory.create(
            networkModuleParam, logExperimentAndAddToCacheUseCaseProvider);

    this.conversationNetworkInterceptorProvider =
        NetworkModule_ProvidesConversationNetworkInterceptor$di_releaseFactory.create(networkModuleParam);

    // A scoped retrofit client: a new base client plus seven interceptors passed in this order:
    // REST headers, personalisation, bearer authorization, client token, experiments request,
    // experiments-used response and conversation. baseOkHttpClient() and retrofit() both use this
    // one client.
    this.retrofitOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesRetrofitOkHttpClientFactory.create(networkModuleParam,
                baseOkHttpClientProvider,
                restApiHeadersInterceptorProvider,
                personalisationInterceptorProvider,
                bearerAuthorizationInterceptorProvider,
                clientTokenInterceptorProvider,
                experimentsRequestInterceptorProvider,
                experimentsUsedResponseInterceptorProvider,
                conversationNetworkInterceptorProvider));

    this.cacheFoldersProvider =
        CacheFolders_Factory.create(applicationProvider);

    // Scoped and built from the application and CacheFolders, so cacheCleaner() always returns one
    // cleaner.
    this.cacheCleanerProvider = DoubleCheck.provider(
            NetworkModule_ProvidesCacheCleaner$di_releaseFactory.create(networkModuleParam,
                applicationProvider, cacheFoldersProvider));

    this.okHttp3DownloaderProvider =
        NetworkModule_ProvideOkHttp3Downloader$di_releaseFactory.create(networkModuleParam,
            baseOkHttpClientProvider);

    // Scoped, so its OkHttp3Downloader, and the base client beneath it, are created only once, on
    // the first picasso() or imageLoader() call.
    this.picassoProvider =
        DoubleCheck.provider(NetworkModule_ProvidePicasso$di_releaseFactory.create(
            networkModuleParam, applicationProvider, okHttp3DownloaderProvider));

    this.iconographyLruCacheProvider = DoubleCheck.provider(
            UtilitiesModule_ProvideIconographyLruCache$di_releaseFactory.create(utilitiesModuleParam,
                applicationProvider));

    // Scoped and built from the scoped LRU cache provider, whose get() always yields one cache.
    // iconographyLruCache() and this factory can therefore only ever receive the same cache.
    this.iconographyFormatFactoryProvider = DoubleCheck.provider(
            UtilitiesModule_ProvideIconographyFormatterFactory$di_releaseFactory.create(
                utilitiesModuleParam, iconographyLruCacheProvider));

    // Scoped. It combines a Cloudinary transformations factory with the country, application,
    // network configuration and UI-test flag, and ImageLoader below pairs it with Picasso.
    this.imageProviderProvider = DoubleCheck.provider(
            MediaModule_ProvidesImageUriProviderFactory.create(mediaModuleParam,
                CloudinaryTransformationsProvider_Factory.create(),
                countryCodeProvider, applicationProvider, networkConfigurationProvider,
                runningUiTestProvider));

    this.imageLoaderProvider = DoubleCheck.provider(
            MediaModule_ProvidesImageLoaderFactory.create(mediaModuleParam, picassoProvider,
                imageProviderProvider));

    this.accountManagerProvider = DoubleCheck.provider(
            AccountStoreModule_ProvideAccountManagerFactory.create(applicationProvider));

    this.accountTypeProvider = DoubleCheck.provider(
            AccountStoreModule_ProvideAccountTypeFactory.create(applicationProvider));

    // The account keys, social account name and token parsing providers are not scoped. Because
    // the account store is scoped, its factory runs once, so they are requested only for that
    // single build.
    this.accountKeysProvider =
        AccountStoreModule_ProvideAccountKeys$di_releaseFactory.create(applicationProvider,
            countryCodeProvider);

    this.socialAccountNameProvider =
        SocialAccountNameProvider_Factory.create(countryCodeProvider,
            FBGraphHelper_Factory.create());

    this.parseTokenUseCaseProvider =
        ParseTokenUseCase_Factory.create(crashLoggerProvider);

    // The account store combines the scoped account manager and account type with keys, the social
    // account name, token parsing, preferences and the crash logger.
    this.accountStoreProvider =
        DoubleCheck.provider(AccountStoreModule_ProvidesAccountStoreFactory.create(accountManagerProvider,
            accountTypeProvider, accountKeysProvider, socialAccountNameProvider,
            parseTokenUseCaseProvider,
            renvaLioPreferencesProvider,
            crashLoggerProvider));
  }


  /**
   * Builds a new base client on every call from directly constructed interceptors, a new Kirk and
   * a new trust setup, reusing only the scoped Cache and CrashLogger. This is a different object
   * from the one baseOkHttpClient() returns.
   */
  @Override
  public OkHttpClient baseBaseOkHttpClient() {
    return NetworkModule_ProvidesBaseOkHttpClientFactory.providesBaseOkHttpClient(
        this.networkModule,
        NetworkModule_ProvidesHttpLoggingInterceptor$di_releaseFactory.providesHttpLoggingInterceptor$di_release(this.networkModule),
        logstashInterceptor(),
        defaultHeadersInterceptor(),
        userAgentInterceptor(),
        cacheProvider.get(),
        NetworkModule_ProvideX509TrustManager$di_releaseFactory.provideX509TrustManager$di_release(
            this.networkModule),
        tlsSocketFactory(),
        crashLoggerProvider.get());
  }

  @Override
  public Application application() {
    return this.application;
  }

  @Override
  public CountryCode countryCode() {
    return this.countryCode;
  }

  @Override
  public Environment environment() {
    return this.environment;
  }

  @Override
  public Bus bus() {
    return this.bus;
  }

  /**
   * Calls the module on every call instead of using connectivityManagerProvider. Both
   * logstashInterceptor() and connectivityChecker() go through here.
   */
  @Override
  public ConnectivityManager connectivityManager() {
    return NetworkModule_ProvidesConnectivityManager$di_releaseFactory.providesConnectivityManager$di_release(
        this.networkModule, this.application);
  }

  /**
   * Asks the module on every call. experimentsRequestFactory(), kirk() and experimentApiManager()
   * each obtain their SharedPreferences through here.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return PreferencesModule_ProvidesPreferences$di_releaseFactory.providesPreferences$di_release(
        this.preferencesModule, this.application);
  }

  /**
   * Returns a new Gson per call. annotatedConverterFactory() builds its own Gson from the module
   * rather than calling this method.
   */
  @Override
  public Gson gson() {
    return NetworkModule_ProvidesGson$di_releaseFactory.providesGson$di_release(this.networkModule);
  }

  /**
   * Combines the scoped retrofit OkHttpClient with a new annotated converter factory and the
   * shared configuration. retrofitProvider, by contrast, uses the Kong client and plain Gson.
   */
  @Override
  public Retrofit retrofit() {
    return NetworkModule_ProvidesRetrofit$di_releaseFactory.providesRetrofit$di_release(this.networkModule, this.retrofitOkHttpClientProvider.get(), annotatedConverterFactory(), this.networkConfigurationProvider.get());
  }

  /**
   * Returns the same Picasso on every call. The first call also creates its downloader and base
   * client.
   */
  @Override
  public Picasso picasso() {
    return picassoProvider.get();
  }

  @Override
  public IconographyLruCache iconographyLruCache() {
    return iconographyLruCacheProvider.get();
  }

  @Override
  public IconographyFormatFactory iconographyFormatFactory() {
    return iconographyFormatFactoryProvider.get();
  }

  /**
   * Rebuilds the whole analytics graph on each call: a tag manager holding four new tools, plus a
   * Firebase tracker, which adds up to three new FirebaseSdkWrappers. Only the ExperimentManager
   * and CrashLogger inside are shared.
   */
  @Override
  public Analytics analytics() {
    return AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics(analyticsModule,
        gtmCustomTagManager(),
        firebaseTracker());
  }

  /**
   * Gated by the build-time enableAnalytics value. Because it calls analytics(), each call also
   * triggers a full analytics rebuild.
   */
  @Override
  public AndroidEventLogger androidEventLogger() {
    return AnalyticsModule_ProvidesAndroidEventLoggerFactory.providesAndroidEventLogger(
        this.analyticsModule,
        this.enableAnalytics,
        analytics());
  }

  @Override
  public boolean runningUiTest() {
    // Unboxes the stored Boolean. build() has already rejected a null value, so unboxing here
    // cannot throw.
    return runningUiTest;
  }

  @Override
  public TelephonyManager telephonyManager() {
    return UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory.providesTelephonyManager$di_release(utilitiesModule, application);
  }

  /**
   * Uses the fixed country code and builds a new formatter per call.
   */
  @Override
  public DistanceFormatter distanceFormatter() {
    return UtilitiesModule_ProvideDistanceFormatter$di_releaseFactory
        .provideDistanceFormatter$di_release(utilitiesModule, countryCode);
  }

  /**
   * This is the same instance that the HTTP clients, SnowPlow helpers and account store were
   * given.
   */
  @Override
  public CrashLogger crashLogger() {
    return crashLoggerProvider.get();
  }

  /**
   * Builds a new performance logger, a new Kibana timer and a new Kirk on every call, without
   * going through the provider chain in initialize.
   */
  @Override
  public PerformanceLogger performanceLogger() {
    return PerformanceModule_ProvidePerformanceLoggerFactory.providePerformanceLogger(
        PerformanceModule_ProvideFirebasePerformanceTimerFactory.provideFirebasePerformanceTimer(),
        kibanaPerformanceTimer(),
        PerformanceModule_ProvideLogcatPerformanceLoggerFactory.provideLogcatPerformanceLogger());
  }

  /**
   * Not cached. Every feature accessor below calls this, so each feature object gets its own
   * FeatureFlagManager built from the same country and application.
   */
  @Override
  public FeatureFlagManager featureFlagManager() {
    return FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory.providesFeatureFlagManager$di_release(
        countryCode, application);
  }

  @Override
  public AuthStateProvider authStateProvider() {
    return this.authStateProvider;
  }

  /**
   * Returns the scoped retrofit client that carries all seven extra interceptors, not a bare base
   * client. baseBaseOkHttpClient() is the accessor that yields a fresh base client.
   */
  @Override
  public OkHttpClient baseOkHttpClient() {
    return retrofitOkHttpClientProvider.get();
  }

  /**
   * Creates a new checker per call from freshly requested system services and the stored UI-test
   * flag.
   */
  @Override
  public ConnectivityChecker connectivityChecker() {
    return UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory.provideConnectivityChecker$di_release(
        this.utilitiesModule, connectivityManager(), telephonyManager(), this.runningUiTest);
  }

  /**
   * Each call constructs a new Kirk from the module and six values, including a new log sanitizer
   * and SharedPreferences. logstashInterceptor() and kibanaPerformanceTimer() rely on this.
   */
  @Override
  public Kirk kirk() {
    return KirkModule_ProvideKirkFactory.provideKirk(
        kirkModule,
        application,
        environment,
        sharedPreferences(),
        networkConfigurationProvider.get(),
        KirkModule_ProvideKirkSanitizerFactory.provideKirkSanitizer(kirkModule),
        runningUiTest);
  }

  /**
   * Because it goes through eventLogger(), each call builds a new event logger and a new analytics
   * graph.
   */
  @Override
  public ExperimentImpressionTracker experimentImpressionTracker() {
    return new ExperimentImpressionTracker(eventLogger());
  }

  /**
   * Pairs a new experimentApi(), with its own Retrofit and Gson, with SharedPreferences.
   * ExperimentApiManager_Factory.newInstance passes both to the constructor.
   */
  @Override
  public ExperimentApiManager experimentApiManager() {
    return ExperimentApiManager_Factory.newInstance(experimentApi(), sharedPreferences());
  }

  /**
   * Wraps a new EventLogger, so trackers from separate calls do not share a logger.
   */
  @Override
  public EventTracker eventTracker() {
    return EventsModule_ProvideEventTrackerFactory.provideEventTracker(eventsModule, eventLogger());
  }

  /**
   * Built from the build-time enableAnalytics flag and a newly built Analytics.
   * eventLoggerProvider in initialize uses the same two inputs through providers.
   */
  @Override
  public EventLogger eventLogger() {
    return EventsModule_ProvidesEventLoggerFactory.providesEventLogger(eventsModule, enableAnalytics,
        analytics());
  }

  @Override
  public TokenUserDetailsProvider tokeUserDetailsProvider() {
    return this.tokenUserDetailsProvider;
  }

  /**
   * Returns the single scoped ExperimentManager that every feature object below also receives.
   */
  @Override
  public ExperimentManager experimentManager() {
    return experimentManagerProvider.get();
  }

  /**
   * The same ExperimentStateKeeper that the Optimizely logger was built with.
   */
  @Override
  public ExperimentStateKeeper experimentStateKeeper() {
    return experimentStateKeeperProvider.get();
  }

  @Override
  public NetworkConfiguration networkConfiguration() {
    return networkConfigurationProvider.get();
  }

  @Override
  public CoroutineContexts coroutineContexts() {
    return this.coroutineContexts;
  }

  /**
   * Calls the module on each request, and no provider here caches the result.
   */
  @Override
  public RetrofitObservableStorage retrofitObservableStorage() {
    return UtilitiesModule_ProvideRetrofitObservableStorage$di_releaseFactory.provideRetrofitObservableStorage$di_release(
        this.utilitiesModule);
  }

  @Override
  public MoneyFormatter moneyFormatter() {
    return moneyFormatterProvider.get();
  }

  @Override
  public SpannableBuilder spannableBuilder() {
    return UtilitiesModule_ProvideSpannableBuilder$di_releaseFactory.provideSpannableBuilder$di_release(
        this.utilitiesModule);
  }

  @Override
  public PrettyDateFormatter prettyDateFormatter() {
    return UtilitiesModule_ProvidesPrettyDateFormatter$di_releaseFactory.providesPrettyDateFormatter$di_release(
        this.utilitiesModule, this.application);
  }

  /**
   * Obtained from UtilitiesModule's providesPreferences method with the application. It is rebuilt
   * per call, because no provider caches it.
   */
  @Override
  public ScreenUtils screenUtils() {
    return UtilitiesModule_ProvidesPreferences$di_releaseFactory.providesPreferences$di_release(
        this.utilitiesModule, this.application);
  }

  /**
   * Built from the preferences module alone; unlike renvaLioPreferences() it takes no application.
   */
  @Override
  public DebugPreferences debugPreferences() {
    return PreferencesModule_ProvideRenvaLioDebugPreferences$di_releaseFactory.provideRenvaLioDebugPreferences$di_release(
        this.preferencesModule);
  }

  /**
   * Requested from the module each time. This is separate from renvaLioPreferencesProvider, which
   * the crash logger, token provider, crash reporter and account store use.
   */
  @Override
  public RenvaLioPreferences renvaLioPreferences() {
    return PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory.provideRenvaLioPreferences$di_release(
        this.preferencesModule, this.application);
  }

  /**
   * Creates a new provider per call. experimentsRequestFactory() obtains its version name through
   * this path.
   */
  @Override
  public VersionNameProvider versionNameProvider() {
    return ConfigurationModule_ProvideVersionNameProviderFactory.provideVersionNameProvider(this.configurationModule, this.application);
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  /**
   * The first call builds the account store and its inputs, and later calls return that same
   * instance.
   */
  @Override
  public AccountStore accountStore() {
    return accountStoreProvider.get();
  }

  @Override
  public String accountType() {
    return accountTypeProvider.get();
  }

  @Override
  public AccountManager accountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public CacheCleaner cacheCleaner() {
    return cacheCleanerProvider.get();
  }

  /**
   * Depends only on the configuration module, so the set does not vary with the country the
   * component was built for.
   */
  @Override
  public Set<CountryCode> countries() {
    return ConfigurationModule_ProvideCountriesFactory.provideCountries(configurationModule);
  }

  /**
   * Built from a new NetworkConfig for the application and the component's own country code, so
   * the module's result is tied to that country.
   */
  @Override
  public Set<Environment> environments() {
    return ConfigurationModule_ProvideEnvironmentsFactory
        .provideEnvironments(configurationModule, NetworkConfig_Factory.newInstance(this.application),
            this.countryCode);
  }

  /**
   * The same DynamicConfig that the Kong token request params were built from.
   */
  @Override
  public DynamicConfig dynamicConfig() {
    return dynamicConfigProvider.get();
  }

  /**
   * The feature accessors all follow this shape: a new feature object built from the scoped
   * ExperimentManager and a FeatureFlagManager that featureFlagManager() makes on this call.
   */
  @Override
  public AllergyReminderDialogFeature allergyReminderDialogFeature() {
    return new AllergyReminderDialogFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public BuildDateVersionCheckFeature buildDateVersionCheckFeature() {
    return new BuildDateVersionCheckFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public AllergyDialogUrlFeature allergyDialogUrlFeature() {
    return new AllergyDialogUrlFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public AllergyDialogPhoneNumberFeature allergyDialogPhoneNumberFeature() {
    return new AllergyDialogPhoneNumberFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public UsabillaFeature usabillaFeature() {
    return new UsabillaFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  /**
   * One of the features that also takes the component's country code as a third argument. Every
   * accessor that passes countryCode or this.countryCode passes the same final field.
   */
  @Override
  public OrdersKongMigrationFeature ordersKongMigrationFeature() {
    return new OrdersKongMigrationFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public ReorderGlazeFeature reorderGlazeFeature() {
    return new ReorderGlazeFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public HungryJacksProductImageFeature hungryJacksProductImageFeature() {
    return new HungryJacksProductImageFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public RecommendedRestaurantsFeature recommendedRestaurantsFeature() {
    return new RecommendedRestaurantsFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public PubNubOrderStatusFeature pubNubOrderStatusFeature() {
    return new PubNubOrderStatusFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public HelpCentreFeature helpCentreFeature() {
    return new HelpCentreFeature(experimentManagerProvider.get(), featureFlagManager(), this.countryCode);
  }

  /**
   * The accessor is named cuisineSeeMoreFeature but returns a CuisineCarouselSeeMoreFeature, so
   * search by the type when tracing its callers.
   */
  @Override
  public CuisineCarouselSeeMoreFeature cuisineSeeMoreFeature() {
    return new CuisineCarouselSeeMoreFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public PrepopulateNewAddressesFeature prepopulateNewAddressesFeature() {
    return new PrepopulateNewAddressesFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public MenuHeroCloudinaryFeature menuHeroCloudinaryFeature() {
    return new MenuHeroCloudinaryFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public GlobalCheckoutOrderDetailsApiFeature globalCheckoutOrderDetailsApiFeature() {
    return new GlobalCheckoutOrderDetailsApiFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public CheekyTuesdaySerpPromoTextFeature cheekyTuesdaySerpPromoTextFeature() {
    return new CheekyTuesdaySerpPromoTextFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public LocateMeFeature locateMeFeature() {
    return new LocateMeFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public OpenHomeFeature openHomeFeature() {
    return new OpenHomeFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public GeocodableAddressValidationFeature geocodableAddressValidationFeature() {
    return new GeocodableAddressValidationFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public HomeValreNiaFeature homeValreNiaFeature() {
    return new HomeValreNiaFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public LocationSelectionFeature locationSelectionFeature() {
    return new LocationSelectionFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public RecommendedRestaurantsSeeAllFeature recommendedRestaurantsSeeAllFeature() {
    return new RecommendedRestaurantsSeeAllFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public BrandedCrossSellFeature brandedCrossSellFeature() {
    return new BrandedCrossSellFeature(experimentManagerProvider.get(), featureFlagManager(), this.countryCode);
  }

  @Override
  public HelpChatRoutingDeliveryTypeFeature helpChatRoutingDeliveryTypeFeature() {
    return new HelpChatRoutingDeliveryTypeFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public ActiveBasketFinderFeature activeBasketFinderFeature() {
    return new ActiveBasketFinderFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public GooglePayVoucherFeature googlePayVoucherFeature() {
    return new GooglePayVoucherFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public OrderItAgainSeeMoreFeature orderItAgainSeeMoreFeature() {
    return new OrderItAgainSeeMoreFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public GlobalBasketOrchestratorFeature globalBasketOrchestratorFeature() {
    return new GlobalBasketOrchestratorFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public GrowthOfferFeature growthOfferFeature() {
    return new GrowthOfferFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public OrderTrackingFeedbackFeature orderTrackingFeedbackFeature() {
    return new OrderTrackingFeedbackFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public CallRestaurantButtonOrderDetailsFeature callRestaurantButtonOrderDetailsFeature() {
    return new CallRestaurantButtonOrderDetailsFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public CrossSellFeature crossSellFeature() {
    return new CrossSellFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public GlazeOrderHistoryFeature glazeOrderHistoryFeature() {
    return new GlazeOrderHistoryFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public GlobalMenuFeature globalMenuFeature() {
    return new GlobalMenuFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public GlobalAddressBookFeature globalAddressBookFeature() {
    return new GlobalAddressBookFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public GlobalBasketKongMigrationFeature globalBasketKongMigrationFeature() {
    return new GlobalBasketKongMigrationFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  /**
   * The accessor name drops the Feature suffix, while the type it returns keeps it.
   */
  @Override
  public OrdersEtaInThePastFeature ordersEtaInThePast() {
    return new OrdersEtaInThePastFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public PlasticWasteInfoFeature plasticWasteInfoFeature() {
    return new PlasticWasteInfoFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public CountdownTimerFeature countdownTimerFeature() {
    return new CountdownTimerFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public DynamicDeliveryFeesFeature dynamicDeliveryFeesFeature() {
    return new DynamicDeliveryFeesFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature() {
    return new GeocodableDeliveryBasketFeature(experimentManagerProvider.get(), featureFlagManager(), countryCode);
  }

  @Override
  public PersonalisedTopCuisinesFeature personalisedTopCuisinesFeature() {
    return new PersonalisedTopCuisinesFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public OrdersAwaitingConfirmationOrderStatusFeature ordersAwaitingConfirmationOrderStatusFeature() {
    return new OrdersAwaitingConfirmationOrderStatusFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  @Override
  public HighlightedAllergensInfoFeature highlightedAllergensInfoFeature() {
    return new HighlightedAllergensInfoFeature(experimentManagerProvider.get(), featureFlagManager());
  }

  /**
   * Each call returns an empty builder, so values set on one builder never reach another
   * component.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the nine external values. Each setter rejects null at once, and build() checks that
   * all nine were supplied before creating the ten modules.
   */
  private static final class Builder implements AppComponent.Builder {

    /**
     * Each field stays null until its setter runs, and build() uses that null to detect a missing
     * value.
     */
    private Application application;

    private CountryCode countryCode;

    private Environment environment;

    private Bus bus;

    private Boolean enableAnalytics;

    private Boolean runningUiTest;

    private AuthStateProvider authStateProvider;

    private TokenUserDetailsProvider tokenUserDetailsProvider;

    private CoroutineContexts coroutineContexts;

    /**
     * Throws NullPointerException on null, so a bad value is reported at the setter rather than at
     * build(). Calling it again replaces the earlier value.
     */
    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The interface methods delegate to the setX methods, so both names share one null check.
     */
    @Override
    public AppComponent.Builder application(Application application) {
      return setApplication(application);
    }

    @Override
    public AppComponent.Builder authStateProvider(AuthStateProvider authStateProvider) {
      return setAuthStateProvider(authStateProvider);
    }

    public Builder setAuthStateProvider(AuthStateProvider authStateProvider) {
      this.authStateProvider = Preconditions.checkNotNull(authStateProvider);
      return this;
    }

    @Override
    public AppComponent build() {
      // The checks run in a fixed order, and the first unset value throws IllegalStateException
      // naming its type. Both Boolean checks name Boolean, so a missing enableAnalytics and a
      // missing runningUiTest give the same message.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(countryCode, CountryCode.class);
      Preconditions.checkBuilderRequirement(environment, Environment.class);
      Preconditions.checkBuilderRequirement(bus, Bus.class);
      Preconditions.checkBuilderRequirement(enableAnalytics, Boolean.class);
      Preconditions.checkBuilderRequirement(runningUiTest, Boolean.class);
      Preconditions.checkBuilderRequirement(authStateProvider, AuthStateProvider.class);
      Preconditions.checkBuilderRequirement(tokenUserDetailsProvider, TokenUserDetailsProvider.class);
      Preconditions.checkBuilderRequirement(coroutineContexts, CoroutineContexts.class);
      // Modules are always new here, because the builder offers no way to supply one. Each
      // component therefore gets its own ten module objects.
      return new DaggerAppComponent(new AnalyticsModule(), new ConfigurationModule(),
          new EventsModule(), new ExperimentsApiModule(), new KirkModule(), new LoggingModule(),
          new PreferencesModule(), new MediaModule(), new NetworkModule(), new UtilitiesModule(), application,
          countryCode, environment, bus, enableAnalytics, runningUiTest, authStateProvider, tokenUserDetailsProvider,
          coroutineContexts);
    }

    @Override
    public AppComponent.Builder bus(Bus bus) {
      return setBus(bus);
    }

    @Override
    public AppComponent.Builder coroutineContexts(CoroutineContexts coroutineContexts) {
      return setCoroutineContexts(coroutineContexts);
    }

    @Override
    public AppComponent.Builder countryCode(CountryCode countryCode) {
      return setCountryCode(countryCode);
    }

    public Builder setBus(Bus bus) {
      this.bus = Preconditions.checkNotNull(bus);
      return this;
    }

    public Builder setCoroutineContexts(CoroutineContexts coroutineContexts) {
      this.coroutineContexts = Preconditions.checkNotNull(coroutineContexts);
      return this;
    }

    public Builder setCountryCode(CountryCode countryCode) {
      this.countryCode = Preconditions.checkNotNull(countryCode);
      return this;
    }

    @Override
    public AppComponent.Builder enableAnalytics(boolean enableAnalytics) {
      return setEnableAnalytics(enableAnalytics);
    }

    @Override
    public AppComponent.Builder environment(Environment environment) {
      return setEnvironment(environment);
    }

    /**
     * The boolean is autoboxed before the null check, so this check cannot fail. What matters is
     * that the field moves from null to a value, which satisfies build().
     */
    public Builder setEnableAnalytics(boolean enableAnalytics) {
      this.enableAnalytics = Preconditions.checkNotNull(enableAnalytics);
      return this;
    }

    public Builder setEnvironment(Environment environment) {
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    public Builder setRunningUiTest(boolean runningUiTest) {
      // Setting false still counts as supplied, because build() checks only for null.
      this.runningUiTest = Preconditions.checkNotNull(runningUiTest);
      return this;
    }

    public Builder setTokenUserDetailsProvider(TokenUserDetailsProvider tokenUserDetailsProvider) {
      this.tokenUserDetailsProvider = Preconditions.checkNotNull(tokenUserDetailsProvider);
      return this;
    }

    @Override
    public AppComponent.Builder runningUiTest(boolean runningUiTest) {

      return setRunningUiTest(runningUiTest);
    }

    /**
     * The parameter spelled tokeUserDetailsProvider is forwarded unchanged to
     * setTokenUserDetailsProvider, which applies the null check.
     */
    @Override
    public AppComponent.Builder tokenUserDetailsProvider(TokenUserDetailsProvider tokeUserDetailsProvider) {

      return setTokenUserDetailsProvider(tokeUserDetailsProvider);
    }
  }
}
