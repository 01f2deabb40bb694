/*
 * Provides the objects a PresenterActivity needs by forwarding almost every accessor to a parent
 * JEActivityComponent and passing each result through Dagger's Preconditions.checkNotNull. The
 * class adds only one dependency of its own, the PresenterManager, which comes from a
 * PresenterManagerModule through its factory method. A caller first obtains a Builder from
 * builder(), supplies the parent component and optionally a module, then calls build(). The
 * resulting component can hand out single dependencies or fill a PresenterActivity's fields
 * through inject(). No value is stored here, so every accessor call asks the parent again.
 */
package com.renvalio.app.di;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Authorize;
import com.renvalio.api.Consumer;
import com.renvalio.app.AppIndexManager;
import com.renvalio.app.GooglePlayServicesManager;
import com.renvalio.app.IntentCreator;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.app.mvp.PresenterActivity;
import com.renvalio.app.mvp.PresenterActivity_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.mvp.model.LocationServices;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.app.util.Views;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.GrowthOfferFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.smartlock.CredentialsApiWrapper;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.formatting.HtmlSanitizer;
import com.renvalio.utilities.ui.Keyboard;
import com.renvalio.utilities.ui.ScreenUtils;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

import retrofit2.Retrofit;

/**
 * Holds only the module and the parent component and caches nothing, so the parent's own scoping
 * decides whether repeated calls return the same object.
 */
public final class DaggerPresenterActivityComponent implements PresenterActivityComponent {
  /**
   * Used by presenterManager() and by injection; whether two calls yield the same PresenterManager
   * depends on the module's provide method, because nothing here keeps the result.
   */
  private final PresenterManagerModule presenterManagerModule;

  /**
   * Almost every accessor delegates to this parent, and the final injection step relies on it for
   * all but one field.
   */
  private final JEActivityComponent activityComponent;

  /**
   * Private so that only Builder.build() creates instances; the builder has already rejected a
   * null parent and filled in a default module, so no checks are repeated here.
   */
  private DaggerPresenterActivityComponent(PresenterManagerModule presenterManagerModuleParam,
      JEActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.presenterManagerModule = presenterManagerModuleParam;
  }

  /**
   * Each call returns a fresh, empty Builder with no shared state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The method name is capitalised differently from the parent's isInstrumentationMockMode(); the
   * result is a primitive boolean, so it is returned without a null check.
   */
  @Override
  public boolean IsInstrumentationMockMode() {
    return activityComponent.isInstrumentationMockMode();
  }

  /**
   * Each accessor of this form makes checkNotNull throw a NullPointerException with the given
   * message if the parent returns null, so a missing binding fails at the point of request and not
   * later when the value is used.
   */
  @Override
  public AccountRepository accountRepositoryProvider() {
    return Preconditions.checkNotNull(activityComponent.accountRepositoryProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The parent must supply a non-null Activity; a null one fails here with the standard message.
   */
  @Override
  public Activity activity() {
    return Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Analytics analytics() {
    return Preconditions.checkNotNull(activityComponent.analytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppIndexManager appIndexManager() {
    return Preconditions.checkNotNull(activityComponent.appIndexManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The odd method name is the same on both interfaces, so the call passes straight through.
   */
  @Override
  public AppStatusDelegate appStatusdelegateK() {
    return Preconditions.checkNotNull(activityComponent.appStatusdelegateK(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(activityComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AssetManager assetManager() {
    return Preconditions.checkNotNull(activityComponent.assetManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthEventLogger authEventLogger() {
    return Preconditions.checkNotNull(activityComponent.authEventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthStateProvider authStateProvider() {
    return Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Authorize authorize() {
    return Preconditions.checkNotNull(activityComponent.authorize(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Bus bus() {
    return Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CompositeSubscription compositeSubscription() {
    // The subscription object comes from the parent, and injectPresenterActivity also places it
    // into the activity's mCompositeSubscription field.
    return Preconditions.checkNotNull(activityComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityChecker connectivityChecker() {
    return Preconditions.checkNotNull(activityComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return Preconditions.checkNotNull(activityComponent.connectivityManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Consumer consumer() {
    return Preconditions.checkNotNull(activityComponent.consumer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContentResolver contentResolver() {
    return Preconditions.checkNotNull(activityComponent.contentResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CountryCode countryCode() {
    return Preconditions.checkNotNull(activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrashLogger crashLogger() {
    return Preconditions.checkNotNull(activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CredentialsApiWrapper credentialsWrapper() {
    return Preconditions.checkNotNull(activityComponent.credentialsWrapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DaoModelMapper daoModelMapper() {
    return Preconditions.checkNotNull(activityComponent.daoModelMapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DealFormatter dealFormatter() {
    return Preconditions.checkNotNull(activityComponent.dealFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DebugPreferences debugPreferences() {
    return Preconditions.checkNotNull(activityComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * dynamicConfig() is also read a second time during injection for the mDynamicConfig field.
   */
  @Override
  public DynamicConfig dynamicConfig() {
    return Preconditions.checkNotNull(activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Environment environment() {
    return Preconditions.checkNotNull(activityComponent.environment(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventLogger eventLogger() {
    return Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExecutorService executorService() {
    return Preconditions.checkNotNull(activityComponent.executorService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentManager experimentManager() {
    return Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The names differ: this interface calls it featureFlagManager() but the parent exposes
   * configFeatureFlagManager().
   */
  @Override
  public FeatureFlagManager featureFlagManager() {
    return Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Despite its name, this returns the parent's LocationResolver and not a Geolocator;
   * geolocator() below is a separate accessor that returns a Geolocator.
   */
  @Override
  public LocationResolver geoLocatorForLocation() {
    return Preconditions.checkNotNull(activityComponent.locationResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeocodableAddressValidationFeature geocodableAddressValidationFeature(
      ) {
    return Preconditions.checkNotNull(activityComponent.geocodableAddressValidationFeature(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the other feature accessors, this one does not come from the parent. It builds a new
   * GeocodableDeliveryBasketFeature on every call from three parent values in a fixed order:
   * experiment manager, config feature flag manager, then country code. If any one of these is
   * null, the exception is thrown before the constructor runs.
   */
  @Override
  public GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature() {
    return new GeocodableDeliveryBasketFeature(Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Geolocator geolocator() {
    // The parent method is spelled geoLocator(), with a capital L.
    return Preconditions.checkNotNull(activityComponent.geoLocator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This is the global preferences type from the prefs package. It is distinct from the content
   * package type returned by renvaLioPreferences().
   */
  @Override
  public RenvaLioPreferences globalRenvaLioPreferences() {
    return Preconditions.checkNotNull(activityComponent.renvaLioGlobalPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleApiClient googleApiClient() {
    return Preconditions.checkNotNull(activityComponent.googleApiClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GooglePlayServicesManager googlePlayServicesManager() {
    return Preconditions.checkNotNull(activityComponent.googlePlayServicesManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleSignInClient googleSignInClient() {
    return Preconditions.checkNotNull(activityComponent.googleSignInClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GrowthOfferFeature growthOfferFeature() {
    return Preconditions.checkNotNull(activityComponent.growthOfferFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(activityComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Handler handler() {
    return Preconditions.checkNotNull(activityComponent.handler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HtmlSanitizer htmlSanitizer() {
    // The parent method name is spelled htmmlSanitizer(); it is used exactly as spelled.
    return Preconditions.checkNotNull(activityComponent.htmmlSanitizer(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fills the activity's fields in place; the instance returned by injectPresenterActivity is not
   * needed by the caller and is dropped.
   */
  @Override
  public void inject(PresenterActivity activity) {
    injectPresenterActivity(activity);
  }

  @Override
  public InputMethodManager inputMethodManager() {
    return Preconditions.checkNotNull(activityComponent.inputMethodManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Intent intent() {
    return Preconditions.checkNotNull(activityComponent.intent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IntentCreator intentCreator() {
    return Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public boolean isMockMode() {
    // Like IsInstrumentationMockMode(), this returns a primitive boolean, so no null check
    // applies.
    return activityComponent.isMockMode();
  }

  @Override
  public JEServiceClient jeServiceClient() {
    return Preconditions.checkNotNull(activityComponent.jeServiceClient(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The type is fully qualified because a different RenvaLioPreferences from the prefs package is
   * already imported. Swapping the two would hand callers the wrong preferences.
   */
  @Override
  public com.renvalio.app.content.RenvaLioPreferences renvaLioPreferences() {
    return Preconditions.checkNotNull(activityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Keyboard keyboardUtil() {
    // The accessor is named keyboardUtil(), but the parent method is keyboard().
    return Preconditions.checkNotNull(activityComponent.keyboard(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationServices locationServices() {
    return Preconditions.checkNotNull(activityComponent.locationServices(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MockRequestMapper mockRequestMapper() {
    return Preconditions.checkNotNull(activityComponent.mockRequestMapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MoneyFormatter moneyFormatter() {
    return Preconditions.checkNotNull(activityComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkConfiguration networkConfiguration() {
    return Preconditions.checkNotNull(activityComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OkHttpClient okHttpClient() {
    // The OkHttp client, the Retrofit 1 RestAdapter and the Retrofit 2 Retrofit are three separate
    // accessors, each taken from its own parent method.
    return Preconditions.checkNotNull(activityComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OpsServiceListener opsServiceListener() {
    return Preconditions.checkNotNull(activityComponent.opsServiceListener(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(activityComponent.picasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PrepopulateNewAddressesFeature prepopulateNewAddressFeature() {
    return Preconditions.checkNotNull(activityComponent.prepopulateNewAddressFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PresenterManager presenterManager() {
    // This is the only accessor that does not go through the parent. The module alone supplies the
    // manager, and no null check is applied here.
    return PresenterManagerModule_ProvidePresenterManagerFactory.providePresenterManager(presenterManagerModule);
  }

  @Override
  public PrettyDateFormatter prettyDateFormatter() {
    return Preconditions.checkNotNull(activityComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resources() {
    return Preconditions.checkNotNull(activityComponent.resources(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The RestAdapter comes from the older retrofit package, which sits alongside the retrofit2
   * Retrofit returned by retrofit().
   */
  @Override
  public RestAdapter restAdapter() {
    return Preconditions.checkNotNull(activityComponent.restAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RestaurantImageProvider restaurantImageProvider() {
    return Preconditions.checkNotNull(activityComponent.restaurantImageProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RestaurantInsertHelper restaurantInsertHelper() {
    return Preconditions.checkNotNull(activityComponent.restaurantInsertHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(activityComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitObservableStorage retrofitObservableStorage() {
    return Preconditions.checkNotNull(activityComponent.retrofitObservableStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SafeGoogleApiClient safeGoogleApiClient() {
    return Preconditions.checkNotNull(activityComponent.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenUtils screenUtils() {
    return Preconditions.checkNotNull(activityComponent.screenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SimpleDateFormat simpleDateFormat() {
    // The formatter instance is whatever the parent returns; this class neither copies it nor
    // configures it.
    return Preconditions.checkNotNull(activityComponent.simpleDateFormat(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TokenUserDetailsProvider tokenUserDetailsProvider() {
    return Preconditions.checkNotNull(activityComponent.tokenUserDetailsProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Validation validation() {
    return Preconditions.checkNotNull(activityComponent.validation(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Views views() {
    return Preconditions.checkNotNull(activityComponent.views(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fields declared on JEActivity are set first through its members injector, and the
   * PresenterActivity's own field is set last. Each value is fetched from the parent at this
   * moment rather than through this class's accessors. If any parent method returns null, a
   * NullPointerException stops the sequence partway through, leaving the earlier fields set and
   * the later ones unset.
   */
  private PresenterActivity injectPresenterActivity(PresenterActivity instance) {
    // The parent's appStatusdelegateK() value goes into mAppStatusDelegate; it is the same source
    // the appStatusdelegateK() accessor uses.
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, Preconditions.checkNotNull(activityComponent.appStatusdelegateK(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    // The field mIntents receives the IntentCreator from the parent.
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(activityComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    // The crash logger, Google API client wrapper and location resolver come from the same parent
    // methods that the public accessors use.
    JEActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, Preconditions.checkNotNull(activityComponent.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method"));
    // This is the same parent method that backs geoLocatorForLocation().
    JEActivity_MembersInjector.injectLocationResolver(instance, Preconditions.checkNotNull(activityComponent.locationResolver(), "Cannot return null from a non-@Nullable component method"));
    // mPreferences receives the content package preferences from renvaLioPreferences().
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(activityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    // mGlobalPreferences receives the prefs package preferences from renvaLioGlobalPreferences().
    // Swapping these two lines would compile only if the field types allowed it, so check the
    // types before reordering.
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(activityComponent.renvaLioGlobalPreferences(), "Cannot return null from a non-@Nullable component method"));
    // Auth state, analytics and event logger are the last JEActivity fields to be set before the
    // PresenterActivity's own field.
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(activityComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    // This calls the module factory directly, just as presenterManager() does, and so gets its
    // value the same way without a null check.
    PresenterActivity_MembersInjector.injectMPresenterManager(instance, PresenterManagerModule_ProvidePresenterManagerFactory.providePresenterManager(presenterManagerModule));
    // Returns the same object that was passed in, now with its fields filled.
    return instance;
  }

  /**
   * Collects the two inputs before build(). Setters may be called in any order, and a repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Stays null until a module is set or build() supplies a default.
     */
    private PresenterManagerModule presenterManagerModule;

    /**
     * Required: build() fails if this is still null.
     */
    private JEActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Example: builder().jEActivityComponent(parent).build() finds the module null, creates a new
     * PresenterManagerModule, passes the requirement check and returns a component. Leaving out
     * jEActivityComponent makes checkBuilderRequirement throw an IllegalStateException instead.
     */
    public PresenterActivityComponent build() {
      if (presenterManagerModule == null) {
        // The default is stored in the builder field, so calling build() again on the same builder
        // reuses this module object instead of creating a second one.
        this.presenterManagerModule = new PresenterManagerModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, JEActivityComponent.class);
      return new DaggerPresenterActivityComponent(presenterManagerModule, activityComponent);
    }

    /**
     * Null is rejected immediately with a NullPointerException, so passing null does not fall back
     * to the default; to get the default, skip this call.
     */
    public Builder presenterManagerModule(PresenterManagerModule presenterManagerModule) {
      this.presenterManagerModule = Preconditions.checkNotNull(presenterManagerModule);
      return this;
    }

    /**
     * Null is rejected here in the same way. Components built from the same builder share this
     * parent and therefore the parent's objects.
     */
    public Builder jEActivityComponent(JEActivityComponent jEActivityComponent) {
      this.activityComponent = Preconditions.checkNotNull(jEActivityComponent);
      return this;
    }
  }
}
