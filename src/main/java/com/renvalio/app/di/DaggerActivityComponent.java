/*
 * Assembles and hands out the objects one Android activity needs, drawing on three inputs: a
 * JEActivityModule, a GoogleApiServicesModule and a parent JEApplicationComponent. Callers set all
 * three on the nested Builder and call build(). The constructor then runs initialize(), which
 * links the activity-level providers in the order their dependencies require. Providers wrapped in
 * DoubleCheck create their object once and then return that same object for the life of the
 * component. Most accessors forward to the parent component and reject a null result. The inject
 * overloads fill an activity's fields: base-class members first, then each subclass's members.
 */
package com.renvalio.app.di;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;

import com.appboy.Appboy;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.base.AndroidEventLogger;
import com.renvalio.api.Authorize;
import com.renvalio.api.Consumer;
import com.renvalio.api.RemoveIngredients;
import com.renvalio.api.RxConsumer;
import com.renvalio.app.AppIndexManager;
import com.renvalio.app.GooglePlayServicesManager;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.LogoutViewModelFactory;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.mapper.MenuDaoModelMapper;
import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.app.module.GoogleApiServicesModule;
import com.renvalio.app.module.GoogleApiServicesModule_ProvideLocationServicesFactory;
import com.renvalio.app.module.GoogleApiServicesModule_ProvidesGoogleApiClientFactory;
import com.renvalio.app.module.GoogleApiServicesModule_ProvidesGooglePlayServicesManagerFactory;
import com.renvalio.app.module.GoogleApiServicesModule_ProvidesGoogleSignInClientFactory;
import com.renvalio.app.mvp.model.LocationServices;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.app.ui.BrowserActivity;
import com.renvalio.app.ui.BrowserActivity_MembersInjector;
import com.renvalio.app.ui.JEIsClosedActivity;
import com.renvalio.app.ui.JEIsClosedActivity_MembersInjector;
import com.renvalio.app.ui.LegalActivity;
import com.renvalio.app.ui.SettingsActivity;
import com.renvalio.app.ui.SettingsActivity_MembersInjector;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.app.ui.info.CookiesPolicyActivity;
import com.renvalio.app.ui.info.EulaActivity;
import com.renvalio.app.ui.info.FoodHygeneBrowserActivity;
import com.renvalio.app.ui.info.FoodHygeneBrowserActivity_MembersInjector;
import com.renvalio.app.ui.info.InfoActivity;
import com.renvalio.app.ui.info.InfoActivity_MembersInjector;
import com.renvalio.app.ui.info.PrivacyPolicyActivity;
import com.renvalio.app.ui.info.TermsAndConditionsActivity;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.app.util.Views;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.appsupport.KirkLogger;
import com.renvalio.appsupport.version.api.cache.AppSupportCache;
import com.renvalio.appsupport.version.api.cache.SharedPreferencesWrapper;
import com.renvalio.appsupport.version.api.client.ApplicationVersionServiceProvider;
import com.renvalio.appsupport.version.api.repository.ApplicationVersionRepository;
import com.renvalio.appsupport.version.di.AppVersionUpdateModule;
import com.renvalio.appsupport.version.di.AppVersionUpdateModule_ProvidesAppSupportCacheFactory;
import com.renvalio.appsupport.version.di.AppVersionUpdateModule_ProvidesApplicationVersionServiceProviderFactory;
import com.renvalio.appsupport.version.di.AppVersionUpdateModule_ProvidesGetAppVersionUseCaseFactory;
import com.renvalio.appsupport.version.domain.GetAppVersionUseCase;
import com.renvalio.appsupport.version.flags.FeatureServiceInformation;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.experiment.ExperimentStateKeeper;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.DebugDispatcher;
import com.renvalio.dispatcher.FeedbackDispatcher;
import com.renvalio.dispatcher.HelpDispatcher;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.NotificationPreferencesDispatcher;
import com.renvalio.dispatcher.OfferListDispatcher;
import com.renvalio.dispatcher.OrdersDispatcher;
import com.renvalio.dispatcher.SettingsDispatcher;
import com.renvalio.experiment.fullstack.AllergyDialogPhoneNumberFeature;
import com.renvalio.experiment.fullstack.AllergyDialogUrlFeature;
import com.renvalio.experiment.fullstack.AllergyReminderDialogFeature;
import com.renvalio.experiment.fullstack.ExperimentImpressionTracker;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GlobalMenuFeature;
import com.renvalio.experiment.fullstack.GrowthOfferFeature;
import com.renvalio.experiment.fullstack.HungryJacksProductImageFeature;
import com.renvalio.experiment.fullstack.MenuHeroCloudinaryFeature;
import com.renvalio.experiment.fullstack.PermanentOffersInboxFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.geo.DefaultLocationPermissionTool_Factory;
import com.renvalio.location.di.LocationModule;
import com.renvalio.location.di.LocationModule_ProvidesLocationApiBundleFactory;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.media.ImageLoader;
import com.renvalio.navigation.ui.MainNavigationController;
import com.renvalio.navigation.ui.MainNavigationLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.smartlock.CredentialsApiWrapper;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.renvalio.utilities.api.google.GoogleApiBundle;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.compatibility.PermissionUtil;
import com.renvalio.utilities.formatting.HtmlSanitizer;
import com.renvalio.utilities.ui.Keyboard;
import com.renvalio.utilities.ui.ScreenUtils;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;
import com.renvalio.utilities.ui.icons.IconographyLruCache;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.text.SimpleDateFormat;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

import retrofit2.Retrofit;

/**
 * One instance is meant to serve one activity. Its DoubleCheck providers cache per instance, so a
 * second component built for the same activity would create a second set of those objects.
 * Forwarded accessors cache nothing here and ask the parent component again on every call.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Caches the GoogleApiClient.Builder made from the activity and the two-element bundle set. Only
   * safeGoogleApiClientProvider reads it, and that provider also caches. In practice the builder
   * is therefore created at most once, on the first request for the safe client.
   */
  private Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider;

  /**
   * Caches one SafeGoogleApiClient per component. Every inject method, safeGoogleApiClient() and
   * mainNavigationController() read this same provider, so they all receive the same instance.
   */
  private Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  /**
   * Has no cache of its own: each get() builds a new Set from two contributions, one from
   * JEActivityModule and one from LocationModule. It is only read when the cached builder above is
   * first created, so in practice the set is built once.
   */
  private Provider<Set<GoogleApiBundle>> googleApiBundlesProvider;

  /**
   * Adapts the parent's globalRenvaLioPreferences() to a Provider so a factory can read it lazily.
   * Its only reader is the location-permission tool factory.
   */
  private Provider<RenvaLioPreferences> globalPreferencesProvider;

  /**
   * Not cached, so each get() produces a fresh DefaultLocationPermissionTool from
   * permissionUtilProvider and globalPreferencesProvider. Its only consumer is the cached
   * LocationResolver factory, so normally it is read once.
   */
  private Provider<DefaultLocationPermissionTool> defaultLocationPermissionToolProvider;

  /**
   * Holds a Provider rather than a boolean. The parent's isMockMode() is therefore read when the
   * LocationResolver is first built, not when this component is constructed. After that the
   * resolver keeps whatever value it saw at that moment.
   */
  private Provider<Boolean> isMockModeProvider;

  /**
   * Caches one LocationResolver built from the activity, the permission tool and the mock-mode
   * flag. locationResolver() and every inject method return this same object.
   */
  private Provider<LocationResolver> provideLocationResolverProvider;

  /**
   * Not cached, so each get() goes back to the module for a PermissionUtil. The public
   * permissionUtil() accessor does not use this field; it calls the module method directly.
   */
  private Provider<PermissionUtil> permissionUtilProvider;

  /**
   * Caches the CredentialsApiWrapper. Its factory takes no inputs, so it can never wait on another
   * provider.
   */
  private Provider<CredentialsApiWrapper> providesCredentialsWrapperProvider;

  /**
   * Caches the GoogleSignInClient from GoogleApiServicesModule. mainNavigationController()
   * receives it as a Lazy, so the client is only created when something first asks for it.
   */
  private Provider<GoogleSignInClient> providesGoogleSignInClientProvider;

  /**
   * Adapts the parent's application() to a Provider. Its only reader is the InputMethodManager
   * factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Caches the InputMethodManager. It is resolved through applicationProvider, so it comes from
   * the parent's Application rather than from the activity.
   */
  private Provider<InputMethodManager> providesInputMethodManagerProvider;

  /**
   * Caches the Keyboard built on the InputMethodManager above. keyboard() and the SettingsActivity
   * keyboard field share this instance.
   */
  private Provider<Keyboard> provideKeyboardUtilProvider;

  /**
   * Caches one SimpleDateFormat per component, returned by simpleDateFormat().
   * java.text.SimpleDateFormat keeps mutable parse and format state, so code sharing this instance
   * should use it from one thread at a time.
   */
  private Provider<SimpleDateFormat> providesOpeningTimeFormatProvider;

  /**
   * Caches the Validation object. Its factory needs only the module instance.
   */
  private Provider<Validation> providesValidationProvider;

  /**
   * Caches the GeolocatorResultParser. Its factory needs only the module instance.
   */
  private Provider<GeolocatorResultParser> provideGeolocatorResultParserProvider;

  /**
   * Not cached: each get() asks the module for the activity again. Several factories capture this
   * provider, so it must be assigned before any of them is created.
   */
  private Provider<Activity> provideJEActivityProvider;

  /**
   * Caches the LayoutInflater, which the module derives from the activity provider.
   */
  private Provider<LayoutInflater> providesLayoutInflaterProvider;

  /**
   * Caches the GoogleApiClient from GoogleApiServicesModule. This is a separate provider from the
   * SafeGoogleApiClient path. appIndexManager(), googleApiClient() and the location services
   * factory read this one.
   */
  private Provider<GoogleApiClient> providesGoogleApiClientProvider;

  /**
   * Caches LocationServices, built by GoogleApiServicesModule on top of the GoogleApiClient above.
   */
  private Provider<LocationServices> provideLocationServicesProvider;

  /**
   * Caches the GooglePlayServicesManager. Its factory needs only the module instance.
   */
  private Provider<GooglePlayServicesManager> providesGooglePlayServicesManagerProvider;

  /**
   * Caches the RecentSearchManager. Its factory needs only the module instance.
   */
  private Provider<RecentSearchManager> provideRecentSearchManagerProvider;

  /**
   * The parent that supplies most application-wide objects. Forwarding accessors call it on each
   * use and keep no copy of what it returns.
   */
  private final JEApplicationComponent applicationComponent;

  /**
   * Kept so that accessors such as activity(), intent(), lifecycleOwner(), permissionUtil() and
   * appIndexManager() can call the module's static factory methods directly, without a Provider
   * field.
   */
  private final JEActivityModule jEActivityModule;

  /**
   * Private: only Builder.build() calls this, and only after checking that all three arguments are
   * non-null.
   */
  private DaggerActivityComponent(JEActivityModule jEActivityModuleParam,
      GoogleApiServicesModule googleApiServicesModuleParam,
      JEApplicationComponent applicationComponentParam) {
    // The two final fields are stored before initialize() runs. initialize() reads its own
    // parameters, but every later accessor and inject method reads these fields.
    this.applicationComponent = applicationComponentParam;
    this.jEActivityModule = jEActivityModuleParam;
    initialize(jEActivityModuleParam, googleApiServicesModuleParam, applicationComponentParam);
  }

  /**
   * Entry point for construction. Set googleApiServicesModule, jEActivityModule and
   * jEApplicationComponent on the Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments here is a rule. Each create(...) call captures the current value of
   * the provider fields passed to it. Moving an assignment below its first use would hand that
   * factory a null provider, and the failure would only surface later, on get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final JEActivityModule jEActivityModuleParam,
      final GoogleApiServicesModule googleApiServicesModuleParam,
      final JEApplicationComponent applicationComponentParam) {
    // Must come first: the builder, safe client, permission util, location resolver and layout
    // inflater factories all capture this provider.
    this.provideJEActivityProvider = JEActivityModule_ProvideJEActivityFactory.create(jEActivityModuleParam);
    // builder(2, 0) declares two single-element contributions and no collection contributions.
    // This matches the two addProvider calls; one comes from each module's location API bundle.
    this.googleApiBundlesProvider = SetFactory.<GoogleApiBundle>builder(2, 0).addProvider(JEActivityModule_ProvidesLocationApiBundleFactory.create()).addProvider(LocationModule_ProvidesLocationApiBundleFactory.create()).build();
    // Needs both the activity provider and the bundle set, so it follows both assignments above.
    this.googleApiClientBuilderProvider = DoubleCheck.provider(JEActivityModule_ProvideGoogleApiClientBuilderFactory.create(provideJEActivityProvider, googleApiBundlesProvider));
    // Captures googleApiClientBuilderProvider, so this line has to stay after the builder
    // assignment.
    this.safeGoogleApiClientProvider = DoubleCheck.provider(JEActivityModule_ProvidesSafeGoogleApiClientFactory.create(provideJEActivityProvider, googleApiClientBuilderProvider));
    // Left without a cache. Its only reader is the permission-tool factory, which in turn feeds
    // the cached resolver.
    this.permissionUtilProvider = JEActivityModule_ProvidesPermissionUtilFactory.create(jEActivityModuleParam, provideJEActivityProvider);
    // The adapter defers the parent call until get(). The parent is not queried while this
    // component is being constructed.
    this.globalPreferencesProvider = new GlobalPreferencesProvider(applicationComponentParam);
    // Needs both permissionUtilProvider and globalPreferencesProvider, which were assigned just
    // above.
    this.defaultLocationPermissionToolProvider = DefaultLocationPermissionTool_Factory.create(permissionUtilProvider, globalPreferencesProvider);
    // As with the preferences adapter, the parent is not asked for the mock flag until this
    // provider's get() runs.
    this.isMockModeProvider = new MockModeProvider(applicationComponentParam);
    // Last of the location chain: it depends on the activity, permission-tool and mock-mode
    // providers, all assigned earlier in this method.
    this.provideLocationResolverProvider = DoubleCheck.provider(JEActivityModule_ProvidesLocationResolverFactory.create(jEActivityModuleParam, provideJEActivityProvider, defaultLocationPermissionToolProvider, isMockModeProvider));
    // Has no dependencies, so its position here is free.
    this.providesCredentialsWrapperProvider = DoubleCheck.provider(JEActivityModule_ProvidesCredentialsApiWrapperFactory.create());
    // Depends only on the GoogleApiServicesModule instance.
    this.providesGoogleSignInClientProvider = DoubleCheck.provider(GoogleApiServicesModule_ProvidesGoogleSignInClientFactory.create(googleApiServicesModuleParam));
    // Must precede the InputMethodManager factory on the next line, which captures it.
    this.applicationProvider = new ApplicationProvider(applicationComponentParam);
    // The InputMethodManager comes from the Application, not the activity, through
    // applicationProvider.
    this.providesInputMethodManagerProvider = DoubleCheck.provider(JEActivityModule_ProvidesInputMethodManagerFactory.create(jEActivityModuleParam, applicationProvider));
    // Captures providesInputMethodManagerProvider, so it stays after that assignment.
    this.provideKeyboardUtilProvider = DoubleCheck.provider(JEActivityModule_ProvidesKeyboardUtilFactory.create(jEActivityModuleParam, providesInputMethodManagerProvider));
    // These three factories need only the module instance, so they could be placed anywhere in the
    // method.
    this.providesOpeningTimeFormatProvider = DoubleCheck.provider(JEActivityModule_ProvidesOpeningTimeFormatFactory.create(jEActivityModuleParam));
    this.providesValidationProvider = DoubleCheck.provider(JEActivityModule_ProvidesValidationFactory.create(jEActivityModuleParam));
    this.provideGeolocatorResultParserProvider = DoubleCheck.provider(JEActivityModule_ProvideGeolocatorResultParserFactory.create(jEActivityModuleParam));
    // Captures provideJEActivityProvider, which was assigned on the first line of this method.
    this.providesLayoutInflaterProvider = DoubleCheck.provider(JEActivityModule_ProvidesLayoutInflaterFactory.create(jEActivityModuleParam, provideJEActivityProvider));
    // Has to be assigned before the location services factory on the next line, which captures it.
    this.providesGoogleApiClientProvider = DoubleCheck.provider(GoogleApiServicesModule_ProvidesGoogleApiClientFactory.create(googleApiServicesModuleParam));
    this.provideLocationServicesProvider = DoubleCheck.provider(GoogleApiServicesModule_ProvideLocationServicesFactory.create(googleApiServicesModuleParam, providesGoogleApiClientProvider));
    // The Play Services manager and the recent-search manager both depend only on their module
    // instance.
    this.providesGooglePlayServicesManagerProvider = DoubleCheck.provider(GoogleApiServicesModule_ProvidesGooglePlayServicesManagerFactory.create(googleApiServicesModuleParam));
    this.provideRecentSearchManagerProvider = DoubleCheck.provider(JEActivityModule_ProvideRecentSearchManagerFactory.create(jEActivityModuleParam));
  }

  /**
   * Builds a new AppStatusDelegate on every call, together with a new version-check chain. That
   * chain holds one GetAppVersionUseCase, ApplicationVersionRepository,
   * ApplicationVersionServiceProvider, FeatureServiceInformation, AppSupportCache,
   * SharedPreferencesWrapper and KirkLogger. Arguments are evaluated left to right, so a null
   * intentCreator() throws before any of those objects is built.
   */
  @Override
  public AppStatusDelegate appStatusdelegateK() {
    return new AppStatusDelegate(Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"), getAppVersionUseCase());
  }

  /**
   * New on each call. The SharedPreferencesWrapper argument is built before the parent's gson() is
   * checked, so the wrapper is created even if gson() then fails.
   */
  private AppSupportCache appSupportCache() {
    return AppVersionUpdateModule_ProvidesAppSupportCacheFactory.providesAppSupportCache(sharedPreferencesWrapper(), Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New on each call. Arguments are evaluated in order: coroutine contexts, service provider,
   * cache, dynamic config, country code, then the logger. The first null from the parent aborts
   * the rest.
   */
  private ApplicationVersionRepository applicationVersionRepository() {
    return new ApplicationVersionRepository(Preconditions.checkNotNull(applicationComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"), applicationVersionServiceProvider(), appSupportCache(), Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), kirkLogger());
  }

  /**
   * New on each call. The parent's OkHttpClient, Gson and coroutine contexts are combined with a
   * freshly built FeatureServiceInformation.
   */
  private ApplicationVersionServiceProvider applicationVersionServiceProvider() {
    return AppVersionUpdateModule_ProvidesApplicationVersionServiceProviderFactory.providesApplicationVersionServiceProvider(Preconditions.checkNotNull(applicationComponent.baseOkHttpClient(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"), featureServiceInformation(), Preconditions.checkNotNull(applicationComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the pattern for the forwarding accessors. If the parent returns null,
   * Preconditions.checkNotNull throws a NullPointerException carrying the message shown. Otherwise
   * the parent's object is returned as is, with nothing cached here.
   */
  @Override
  public AccountRepository accountRepositoryProvider() {
    return Preconditions.checkNotNull(applicationComponent.accountRepositoryProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls the module method directly instead of going through provideJEActivityProvider. Both
   * routes end at the same module method.
   */
  @Override
  public Activity activity() {
    return JEActivityModule_ProvideJEActivityFactory.provideJEActivity(jEActivityModule);
  }

  @Override
  public AllergyDialogPhoneNumberFeature allergyDialogPhoneNumberFeature() {
    return Preconditions.checkNotNull(applicationComponent.allergyDialogPhoneNumberFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AllergyDialogUrlFeature allergyDialogUrlFeature() {
    return Preconditions.checkNotNull(applicationComponent.allergyDialogUrlFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AllergyReminderDialogFeature allergyReminderDialogInternationalFeature() {
    return Preconditions.checkNotNull(applicationComponent.allergyReminderDialogFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Analytics analytics() {
    return Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AndroidEventLogger androidEventLogger() {
    return Preconditions.checkNotNull(applicationComponent.androidEventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Appboy appBoy() {
    return Preconditions.checkNotNull(applicationComponent.appBoy(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Builds a new AppIndexManager on each call. The call also resolves
   * providesGoogleApiClientProvider, so the first call creates the cached GoogleApiClient if
   * nothing has created it yet.
   */
  @Override
  public AppIndexManager appIndexManager() {
    return JEActivityModule_ProvidesAppIndexingManagerFactory.providesAppIndexingManager(jEActivityModule, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), providesGoogleApiClientProvider.get());
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AssetManager assetManager() {
    return Preconditions.checkNotNull(applicationComponent.assetManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthEventLogger authEventLogger() {
    return Preconditions.checkNotNull(applicationComponent.authEventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthStateProvider authStateProvider() {
    return Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Authorize authorize() {
    return Preconditions.checkNotNull(applicationComponent.authorize(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OkHttpClient baseOkHttpClient() {
    return Preconditions.checkNotNull(applicationComponent.baseOkHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Bus bus() {
    return Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences commonPreferences() {
    return Preconditions.checkNotNull(applicationComponent.commonPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CompositeSubscription compositeSubscription() {
    return Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeatureFlagManager configFeatureFlagManager() {
    return Preconditions.checkNotNull(applicationComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityChecker connectivityChecker() {
    return Preconditions.checkNotNull(applicationComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return Preconditions.checkNotNull(applicationComponent.connectivityManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Consumer consumer() {
    return Preconditions.checkNotNull(applicationComponent.consumer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContentResolver contentResolver() {
    return Preconditions.checkNotNull(applicationComponent.contentResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineContexts coroutineContexts() {
    return Preconditions.checkNotNull(applicationComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CountryCode countryCode() {
    return Preconditions.checkNotNull(applicationComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrashLogger crashLogger() {
    return Preconditions.checkNotNull(applicationComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the same cached wrapper that mainNavigationController() passes to every
   * MainNavigationController it builds.
   */
  @Override
  public CredentialsApiWrapper credentialsWrapper() {
    return providesCredentialsWrapperProvider.get();
  }

  @Override
  public DaoModelMapper daoModelMapper() {
    return Preconditions.checkNotNull(applicationComponent.daoModelMapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DealFormatter dealFormatter() {
    return Preconditions.checkNotNull(applicationComponent.dealFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DebugPreferences debugPreferences() {
    return Preconditions.checkNotNull(applicationComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DynamicConfig dynamicConfig() {
    return Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Environment environment() {
    return Preconditions.checkNotNull(applicationComponent.environment(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventLogger eventLogger() {
    return Preconditions.checkNotNull(applicationComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Executor executor() {
    return Preconditions.checkNotNull(applicationComponent.executor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExecutorService executorService() {
    return Preconditions.checkNotNull(applicationComponent.executorService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentImpressionTracker experimentImpressionTracker() {
    return Preconditions.checkNotNull(applicationComponent.experimentImpressionTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentManager experimentManager() {
    return Preconditions.checkNotNull(applicationComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentStateKeeper experimentStateKeeper() {
    return Preconditions.checkNotNull(applicationComponent.experimentStateKeeper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * New on each call. It takes the parent's experiment manager, feature flag manager and
   * environment, in that order, and feeds only the version service provider.
   */
  private FeatureServiceInformation featureServiceInformation() {
    return new FeatureServiceInformation(Preconditions.checkNotNull(applicationComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.environment(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Geolocator geoLocator() {
    return Preconditions.checkNotNull(applicationComponent.geolocator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeocodableAddressValidationFeature geocodableAddressValidationFeature() {
    return Preconditions.checkNotNull(applicationComponent.geocodableAddressValidationFeature(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This accessor and the googleApiClient, googlePlayServicesManager and googleSignInClient
   * accessors below return the cached instances created in initialize(). Repeated calls on one
   * component give back the same object.
   */
  @Override
  public GeolocatorResultParser geolocatorResultParser() {
    return provideGeolocatorResultParserProvider.get();
  }

  @Override
  public GlobalMenuFeature globalMenuFeature() {
    return Preconditions.checkNotNull(applicationComponent.globalMenuFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleApiClient googleApiClient() {
    return providesGoogleApiClientProvider.get();
  }

  @Override
  public GooglePlayServicesManager googlePlayServicesManager() {
    return providesGooglePlayServicesManagerProvider.get();
  }

  @Override
  public GoogleSignInClient googleSignInClient() {
    return providesGoogleSignInClientProvider.get();
  }

  @Override
  public GrowthOfferFeature growthOfferFeature() {
    return Preconditions.checkNotNull(applicationComponent.growthOfferFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Handler handler() {
    return Preconditions.checkNotNull(applicationComponent.handler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HtmlSanitizer htmmlSanitizer() {
    return Preconditions.checkNotNull(applicationComponent.htmmlSanitizer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HungryJacksProductImageFeature hungryJacksProductImageFeature() {
    return Preconditions.checkNotNull(applicationComponent.hungryJacksProductImageFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IconographyFormatFactory iconographyFormatFactory() {
    return Preconditions.checkNotNull(applicationComponent.iconographyFormatFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IconographyLruCache iconographyLruCache() {
    return Preconditions.checkNotNull(applicationComponent.iconographyLruCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageLoader imageLoader() {
    return Preconditions.checkNotNull(applicationComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolved by Java's static overload selection. An argument whose compile-time type is
   * JEActivity lands here and receives only the base-class members, even if its runtime type is a
   * subclass with its own overload below.
   */
  @Override
  public void inject(JEActivity jEActivity) {
    injectJEActivity(jEActivity);
  }

  @Override
  public InputMethodManager inputMethodManager() {
    return providesInputMethodManagerProvider.get();
  }

  /**
   * Calls the module each time. This component does not store the returned Intent.
   */
  @Override
  public Intent intent() {
    return JEActivityModule_ProvideActivityIntentFactory.provideActivityIntent(jEActivityModule);
  }

  @Override
  public IntentCreator intentCreator() {
    return Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a primitive boolean straight from the parent, so there is no null check. Like
   * isMockMode() below, it is read fresh on every call.
   */
  @Override
  public boolean isInstrumentationMockMode() {
    return applicationComponent.isInstrumentationMockMode();
  }

  /**
   * Reads the flag at call time. The LocationResolver instead captured the value through
   * isMockModeProvider when it was first built, so the two can differ if the parent's answer
   * changes.
   */
  @Override
  public boolean isMockMode() {
    return applicationComponent.isMockMode();
  }

  @Override
  public JEServiceClient jeServiceClient() {
    return Preconditions.checkNotNull(applicationComponent.jeServiceClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RenvaLioPreferences renvaLioGlobalPreferences() {
    // Global preferences from the prefs package. renvaLioPreferences() below returns the separate
    // content-package type.
    return Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.renvalio.app.content.RenvaLioPreferences renvaLioPreferences() {
    return Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Keyboard keyboard() {
    return provideKeyboardUtilProvider.get();
  }

  /**
   * Builds a new KirkLogger around the parent's kirk() object on every call. Only
   * applicationVersionRepository() uses it.
   */
  private KirkLogger kirkLogger() {
    return new KirkLogger(Preconditions.checkNotNull(applicationComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public LayoutInflater layoutInflater() {
    return providesLayoutInflaterProvider.get();
  }

  @Override
  public LifecycleOwner lifecycleOwner() {
    // Calls the module each time, so the LifecycleOwner is not cached here.
    return JEActivityModule_ProvideLifecycleOwnerFactory.provideLifecycleOwner(jEActivityModule);
  }

  @Override
  public LocationResolver locationResolver() {
    // Returns the cached resolver, which is also what every inject method assigns to its location
    // resolver field.
    return provideLocationResolverProvider.get();
  }

  @Override
  public LocationServices locationServices() {
    // The first call builds the cached GoogleApiClient as well, because the location services
    // factory depends on it.
    return provideLocationServicesProvider.get();
  }

  /**
   * New on each call. The parent's account repository and auth event logger are null-checked in
   * that order.
   */
  private LogoutViewModelFactory logoutViewModelFactory() {
    return new LogoutViewModelFactory(Preconditions.checkNotNull(applicationComponent.accountRepositoryProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.authEventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new controller on every call. Each call also creates nine new dispatchers, a new
   * MainNavigationLogger and a new PermanentOffersInboxFeature. The safe Google client and
   * credentials wrapper are the shared cached ones. The sign-in client is wrapped in
   * DoubleCheck.lazy, so it is created only when the controller first reads it, and it is the same
   * instance googleSignInClient() returns.
   */
  private MainNavigationController mainNavigationController() {
    return new MainNavigationController(JEActivityModule_ProvideJEActivityFactory.provideJEActivity(jEActivityModule), mainNavigationLogger(), Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"), safeGoogleApiClientProvider.get(), providesCredentialsWrapperProvider.get(), DoubleCheck.lazy(providesGoogleSignInClientProvider), Preconditions.checkNotNull(applicationComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"), accountDispatcher(), offerListDispatcher(), homeDispatcher(), ordersDispatcher(), debugDispatcher(), settingsDispatcher(), helpDispatcher(), feedbackDispatcher(), notificationPreferencesDispatcher(), Preconditions.checkNotNull(applicationComponent.growthOfferFeature(), "Cannot return null from a non-@Nullable component method"), permanentOffersInboxFeature(), Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.tokenUserDetailsProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.environment(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only dispatcher with a dependency: it takes the parent's AuthStateProvider.
   */
  private AccountDispatcher accountDispatcher() {
    return new AccountDispatcher(Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This and the other no-argument dispatcher methods below create a new object per call. Each
   * MainNavigationController therefore gets its own dispatchers.
   */
  private OfferListDispatcher offerListDispatcher() {
    return new OfferListDispatcher();
  }

  private HomeDispatcher homeDispatcher() {
    return new HomeDispatcher();
  }

  private OrdersDispatcher ordersDispatcher() {
    return new OrdersDispatcher();
  }

  private DebugDispatcher debugDispatcher() {
    return new DebugDispatcher();
  }

  private SettingsDispatcher settingsDispatcher() {
    return new SettingsDispatcher();
  }

  private HelpDispatcher helpDispatcher() {
    return new HelpDispatcher();
  }

  private FeedbackDispatcher feedbackDispatcher() {
    return new FeedbackDispatcher();
  }

  private NotificationPreferencesDispatcher notificationPreferencesDispatcher() {
    return new NotificationPreferencesDispatcher();
  }

  /**
   * Built here on each call from the parent's experiment manager, feature flag manager and country
   * code, rather than fetched from the parent like the other feature objects.
   */
  private PermanentOffersInboxFeature permanentOffersInboxFeature() {
    return new PermanentOffersInboxFeature(Preconditions.checkNotNull(applicationComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New on each call; it wraps the parent's EventLogger.
   */
  private MainNavigationLogger mainNavigationLogger() {
    return new MainNavigationLogger(Preconditions.checkNotNull(applicationComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public MenuDaoModelMapper menuDaoModelMapper() {
    return Preconditions.checkNotNull(applicationComponent.menuDaoModelMapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MenuHeroCloudinaryFeature menuHeroCloudinaryFeature() {
    return Preconditions.checkNotNull(applicationComponent.menuHeroCloudinaryFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MoneyFormatter moneyFormatter() {
    return Preconditions.checkNotNull(applicationComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OkHttpClient okHttpClient() {
    return Preconditions.checkNotNull(applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OpsServiceListener opsServiceListener() {
    return Preconditions.checkNotNull(applicationComponent.opsServiceListener(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PerformanceLogger performanceLogger() {
    return Preconditions.checkNotNull(applicationComponent.performanceLogger(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Passes the activity through the module on each call. It neither uses nor shares
   * permissionUtilProvider, so this result is separate from the one the permission tool received.
   */
  @Override
  public PermissionUtil permissionUtil() {
    return JEActivityModule_ProvidesPermissionUtilFactory.providesPermissionUtil(jEActivityModule, JEActivityModule_ProvideJEActivityFactory.provideJEActivity(jEActivityModule));
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PrepopulateNewAddressesFeature prepopulateNewAddressFeature() {
    return Preconditions.checkNotNull(applicationComponent.prepopulateNewAddressFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecentSearchManager recentSearchManager() {
    return provideRecentSearchManagerProvider.get();
  }

  @Override
  public RemoveIngredients removeIngredients() {
    return Preconditions.checkNotNull(applicationComponent.removeIngredients(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resources() {
    return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RestAdapter restAdapter() {
    return Preconditions.checkNotNull(applicationComponent.restAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RestaurantImageProvider restaurantImageProvider() {
    return Preconditions.checkNotNull(applicationComponent.restaurantImageProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RestaurantInsertHelper restaurantInsertHelper() {
    return Preconditions.checkNotNull(applicationComponent.restaurantInsertHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitObservableStorage retrofitObservableStorage() {
    return Preconditions.checkNotNull(applicationComponent.retrofitObservableStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxConsumer rxConsumer() {
    return Preconditions.checkNotNull(applicationComponent.rxConsumer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SafeGoogleApiClient safeGoogleApiClient() {
    return safeGoogleApiClientProvider.get();
  }

  @Override
  public ScreenUtils screenUtils() {
    return Preconditions.checkNotNull(applicationComponent.screenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the cached opening-time format. Every caller on this component shares one
   * SimpleDateFormat.
   */
  @Override
  public SimpleDateFormat simpleDateFormat() {
    return providesOpeningTimeFormatProvider.get();
  }

  @Override
  public TokenUserDetailsProvider tokenUserDetailsProvider() {
    return Preconditions.checkNotNull(applicationComponent.tokenUserDetailsProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Validation validation() {
    return providesValidationProvider.get();
  }

  @Override
  public Views views() {
    return Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Members are set in a fixed order: thirteen JEActivity fields, then five BrowserActivity
   * fields. If any parent method returns null, the NullPointerException leaves the fields assigned
   * so far in place and the rest unset. Each call builds its own AppStatusDelegate,
   * MainNavigationController and LogoutViewModelFactory.
   */
  private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
    // Goes first, so the whole version-check chain is built before any other field is assigned. A
    // null from the parent anywhere in that chain leaves the activity with no fields set.
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    // These two fields receive the component-wide cached instances, so every activity injected by
    // this component shares them.
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    // Assigns the content-package preferences; the next line assigns the prefs-package global
    // preferences.
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    BrowserActivity_MembersInjector.injectDebugPreferences(instance, Preconditions.checkNotNull(applicationComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectViews(instance, Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method"));
    // Goes through the public networkConfiguration() accessor, which applies the same null check
    // as the inline calls.
    BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfiguration());
    // Usually the costliest step of this method, since it builds a new controller with its
    // dispatchers and logger.
    BrowserActivity_MembersInjector.injectMainNavController(instance, mainNavigationController());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(instance, logoutViewModelFactory());
    return instance;
  }

  /**
   * Assigns three groups in order: the JEActivity members, the BrowserActivity members, then the
   * two InfoActivity members.
   */
  private CookiesPolicyActivity injectCookiesPolicyActivity(CookiesPolicyActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    BrowserActivity_MembersInjector.injectDebugPreferences(instance, Preconditions.checkNotNull(applicationComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectViews(instance, Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfiguration());
    BrowserActivity_MembersInjector.injectMainNavController(instance, mainNavigationController());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(instance, logoutViewModelFactory());
    // Asks the parent's intentCreator() again and sets the InfoActivity-level field. This happens
    // after the JEActivity-level mIntents was set from a separate call.
    InfoActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    InfoActivity_MembersInjector.injectMRenvaLioPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same three groups and order as injectCookiesPolicyActivity.
   */
  private EulaActivity injectEulaActivity(EulaActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    BrowserActivity_MembersInjector.injectDebugPreferences(instance, Preconditions.checkNotNull(applicationComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectViews(instance, Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfiguration());
    BrowserActivity_MembersInjector.injectMainNavController(instance, mainNavigationController());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(instance, logoutViewModelFactory());
    InfoActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    InfoActivity_MembersInjector.injectMRenvaLioPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Assigns the JEActivity and BrowserActivity groups, then one field of its own. It has no
   * InfoActivity members.
   */
  private FoodHygeneBrowserActivity injectFoodHygeneBrowserActivity(
      FoodHygeneBrowserActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    BrowserActivity_MembersInjector.injectDebugPreferences(instance, Preconditions.checkNotNull(applicationComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectViews(instance, Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfiguration());
    BrowserActivity_MembersInjector.injectMainNavController(instance, mainNavigationController());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(instance, logoutViewModelFactory());
    // Another intentCreator() call from the parent, this time for the
    // FoodHygeneBrowserActivity-level field.
    FoodHygeneBrowserActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same three groups as the cookies, EULA, privacy and terms methods. Each call builds a fresh
   * navigation controller.
   */
  private InfoActivity injectInfoActivity(InfoActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    BrowserActivity_MembersInjector.injectDebugPreferences(instance, Preconditions.checkNotNull(applicationComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectViews(instance, Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfiguration());
    BrowserActivity_MembersInjector.injectMainNavController(instance, mainNavigationController());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(instance, logoutViewModelFactory());
    InfoActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    InfoActivity_MembersInjector.injectMRenvaLioPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * These thirteen assignments form the opening sequence of every inject method in this class. A
   * change to JEActivity's members has to be reflected here and in each of the others.
   */
  private JEActivity injectJEActivity(JEActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    // mPreferences gets the content-package RenvaLioPreferences. mGlobalPreferences on the next
    // line gets the prefs-package type. These are two different classes.
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    return instance;
  }

  /**
   * Assigns the JEActivity group and then a single extra intentCreator() field. No navigation
   * controller is built for this activity.
   */
  private JEIsClosedActivity injectJEIsClosedActivity(JEIsClosedActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    JEIsClosedActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Assigns only the thirteen JEActivity members, the same set as injectJEActivity.
   */
  private LegalActivity injectLegalActivity(LegalActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    return instance;
  }

  /**
   * Same three-group layout as injectInfoActivity.
   */
  private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    BrowserActivity_MembersInjector.injectDebugPreferences(instance, Preconditions.checkNotNull(applicationComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectViews(instance, Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfiguration());
    BrowserActivity_MembersInjector.injectMainNavController(instance, mainNavigationController());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(instance, logoutViewModelFactory());
    InfoActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    InfoActivity_MembersInjector.injectMRenvaLioPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Assigns the JEActivity group, then two SettingsActivity fields. The parent's analytics() is
   * called again for the second analytics field.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    SettingsActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    // Uses the cached Keyboard, so this field holds the same object that keyboard() returns.
    SettingsActivity_MembersInjector.injectMKeyboard(instance, provideKeyboardUtilProvider.get());
    return instance;
  }

  /**
   * Same three-group layout as injectInfoActivity. The controller, logout factory and status
   * delegate are new per call.
   */
  private TermsAndConditionsActivity injectTermsAndConditionsActivity(
      TermsAndConditionsActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, appStatusdelegateK());
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(applicationComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, crashLogger());
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    JEActivity_MembersInjector.injectLocationResolver(instance, provideLocationResolverProvider.get());
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(applicationComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(applicationComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, eventLogger());
    BrowserActivity_MembersInjector.injectDebugPreferences(instance, Preconditions.checkNotNull(applicationComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectViews(instance, Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfiguration());
    BrowserActivity_MembersInjector.injectMainNavController(instance, mainNavigationController());
    BrowserActivity_MembersInjector.injectLogoutViewModelFactory(instance, logoutViewModelFactory());
    InfoActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    InfoActivity_MembersInjector.injectMRenvaLioPreferences(instance, Preconditions.checkNotNull(applicationComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public MockRequestMapper mockRequestMapper() {
    return Preconditions.checkNotNull(applicationComponent.mockRequestMapper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Besides serving callers, this accessor feeds each inject method that assigns a network
   * configuration field.
   */
  @Override
  public NetworkConfiguration networkConfiguration() {
    return Preconditions.checkNotNull(applicationComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PrettyDateFormatter prettyDateFormatter() {
    return Preconditions.checkNotNull(applicationComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * New on each call, wrapping the parent's common SharedPreferences. Only appSupportCache() uses
   * it.
   */
  private SharedPreferencesWrapper sharedPreferencesWrapper() {
    return new SharedPreferencesWrapper(Preconditions.checkNotNull(applicationComponent.commonPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each overload below delegates to its private inject method. As with inject(JEActivity), the
   * overload is chosen from the argument's compile-time type.
   */
  @Override
  public void inject(BrowserActivity browserActivity) {
    injectBrowserActivity(browserActivity);
  }

  @Override
  public void inject(CookiesPolicyActivity cookiesPolicyActivity) {
    injectCookiesPolicyActivity(cookiesPolicyActivity);
  }

  @Override
  public void inject(EulaActivity eulaActivity) {
    injectEulaActivity(eulaActivity);
  }

  @Override
  public void inject(InfoActivity infoActivity) {
    injectInfoActivity(infoActivity);
  }

  @Override
  public void inject(PrivacyPolicyActivity privacyPolicyActivity) {
    injectPrivacyPolicyActivity(privacyPolicyActivity);
  }

  @Override
  public void inject(TermsAndConditionsActivity termsAndConditionsActivity) {
    injectTermsAndConditionsActivity(termsAndConditionsActivity);
  }

  @Override
  public void inject(JEIsClosedActivity jEIsClosedActivity) {
    injectJEIsClosedActivity(jEIsClosedActivity);
  }

  @Override
  public void inject(FoodHygeneBrowserActivity foodHygeneBrowserActivity) {
    injectFoodHygeneBrowserActivity(foodHygeneBrowserActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(LegalActivity legalActivity) {
    injectLegalActivity(legalActivity);
  }

  /**
   * The parent's buildVersionCheckDelegate() is checked before the repository is built. A null
   * there stops the chain before any repository object exists.
   */
  private GetAppVersionUseCase getAppVersionUseCase() {
    return AppVersionUpdateModule_ProvidesGetAppVersionUseCaseFactory.providesGetAppVersionUseCase(Preconditions.checkNotNull(applicationComponent.buildVersionCheckDelegate(), "Cannot return null from a non-@Nullable component method"), applicationVersionRepository());
  }

  /**
   * Boxes the parent's primitive flag on each get(). No null check is needed because isMockMode()
   * returns a boolean.
   */
  private static class MockModeProvider implements Provider<Boolean> {
    private final JEApplicationComponent applicationComponent;

    MockModeProvider(JEApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Boolean get() {
      return applicationComponent.isMockMode();
    }
  }

  /**
   * Defers globalRenvaLioPreferences() until get() and applies the same non-null rule as the
   * accessors.
   */
  private static class GlobalPreferencesProvider implements Provider<RenvaLioPreferences> {
    private final JEApplicationComponent applicationComponent;

    GlobalPreferencesProvider(JEApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RenvaLioPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Defers application() until get(); the InputMethodManager factory is the only consumer.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final JEApplicationComponent applicationComponent;

    ApplicationProvider(JEApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three required inputs. Each setter null-checks its argument at once and returns
   * the builder for chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private GoogleApiServicesModule googleApiServicesModule;

    private JEActivityModule jEActivityModule;

    private JEApplicationComponent jEApplicationComponent;

    private Builder() {
    }

    /**
     * The argument is null-checked and then dropped, nothing is stored. This component reaches
     * AppVersionUpdateModule only through static factory methods, which need no module instance.
     */
    @Deprecated
    public Builder appVersionUpdateModule(AppVersionUpdateModule appVersionUpdateModule) {
      Preconditions.checkNotNull(appVersionUpdateModule);
      return this;
    }

    /**
     * Checks the three inputs in this order and throws IllegalStateException naming the first one
     * missing. With every input unset, for example, the error names JEActivityModule.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(jEActivityModule, JEActivityModule.class);
      Preconditions.checkBuilderRequirement(googleApiServicesModule, GoogleApiServicesModule.class);
      Preconditions.checkBuilderRequirement(jEApplicationComponent, JEApplicationComponent.class);
      return new DaggerActivityComponent(jEActivityModule, googleApiServicesModule, jEApplicationComponent);
    }

    /**
     * A null argument throws NullPointerException here, at set time, rather than later in build().
     */
    public Builder googleApiServicesModule(GoogleApiServicesModule googleApiServicesModule) {
      this.googleApiServicesModule = Preconditions.checkNotNull(googleApiServicesModule);
      return this;
    }

    public Builder jEActivityModule(JEActivityModule jEActivityModule) {
      this.jEActivityModule = Preconditions.checkNotNull(jEActivityModule);
      return this;
    }

    public Builder jEApplicationComponent(JEApplicationComponent jEApplicationComponent) {
      this.jEApplicationComponent = Preconditions.checkNotNull(jEApplicationComponent);
      return this;
    }

    /**
     * Like appVersionUpdateModule, the argument is null-checked and not stored. The location
     * bundle contribution is created through a static factory that takes no module instance.
     */
    @Deprecated
    public Builder locationModule(LocationModule locationModule) {
      Preconditions.checkNotNull(locationModule);
      return this;
    }
  }
}
