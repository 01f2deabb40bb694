/*
 * Supplies presenter fragments with their dependencies, drawing nearly all of them from a parent
 * JEActivityComponent that the Builder requires. Most accessors ask the parent on every call and
 * pass the result through a null check, so nothing is cached here and each object lives as long as
 * the parent decides. Presenter managers come from a PresenterManagerModule, which the Builder
 * creates when none is supplied. The two inject methods fill a fragment's fields by calling these
 * same accessors, so a fragment receives exactly what they would return at that moment.
 */
package com.renvalio.app.di;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Authorize;
import com.renvalio.api.Consumer;
import com.renvalio.api.RxConsumer;
import com.renvalio.app.AppIndexManager;
import com.renvalio.app.GooglePlayServicesManager;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.app.feature.notificationpreferences.mvp.PresenterPreferenceFragment;
import com.renvalio.app.feature.notificationpreferences.mvp.PresenterPreferenceFragment_MembersInjector;
import com.renvalio.app.mvp.PresenterFragment;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.mvp.model.LocationServices;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.app.net.mock.IsInstrumentationMockMode;
import com.renvalio.app.net.mock.MockMode;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.app.util.Views;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.formatting.HtmlSanitizer;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.utilities.ui.Keyboard;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import dagger.internal.Preconditions;
import java.text.SimpleDateFormat;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import javax.inject.Named;
import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit2.Retrofit;

/**
 * Implements PresenterFragmentComponent by forwarding every accessor to the parent
 * JEActivityComponent, except the PresenterManager, which comes from its own
 * PresenterManagerModule, and the account dispatcher, which DispatcherModule binds.
 */
public final class DaggerPresenterFragmentComponent implements PresenterFragmentComponent {
  /**
   * Source of presenterManager(); never null after build(), because the Builder creates a default
   * module when none is given.
   */
  private final PresenterManagerModule presenterManagerModule;

  /**
   * The parent that the forwarding accessors read from; build() refuses to run without it, so it
   * is non-null for the component's whole life.
   */
  private final JEActivityComponent activityComponent;

  /**
   * Private, so the Builder, with its default module and its required-parent check, is the only
   * way to create an instance.
   */
  private DaggerPresenterFragmentComponent(PresenterManagerModule presenterManagerModuleParam,
      JEActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.presenterManagerModule = presenterManagerModuleParam;
  }

  /**
   * Each call returns a new, empty Builder; jEActivityComponent must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Pattern for every forwarding accessor: the parent's value is returned unchanged, and a null
   * from the parent throws NullPointerException here with this message instead of failing later in
   * the caller.
   */
  @Override
  public SimpleDateFormat simpleDateFormat() {
    return Preconditions.checkNotNull(activityComponent.simpleDateFormat(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MoneyFormatter moneyFormatter() {
    return Preconditions.checkNotNull(activityComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PrettyDateFormatter prettyDateFormatter() {
    return Preconditions.checkNotNull(activityComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Views views() {
    return Preconditions.checkNotNull(activityComponent.views(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DaoModelMapper daoModelMapper() {
    return Preconditions.checkNotNull(activityComponent.daoModelMapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resources() {
    return Preconditions.checkNotNull(activityComponent.resources(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RestaurantInsertHelper restaurantInsertHelper() {
    return Preconditions.checkNotNull(activityComponent.restaurantInsertHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HtmlSanitizer htmmlSanitizer() {
    return Preconditions.checkNotNull(activityComponent.htmmlSanitizer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DealFormatter dealFormatter() {
    return Preconditions.checkNotNull(activityComponent.dealFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(activityComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IntentCreator intentCreator() {
    return Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RestaurantImageProvider restaurantImageProvider() {
    return Preconditions.checkNotNull(activityComponent.restaurantImageProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Consumer consumer() {
    return Preconditions.checkNotNull(activityComponent.consumer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxConsumer rxConsumer() {
    return Preconditions.checkNotNull(activityComponent.rxConsumer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Authorize authorize() {
    return Preconditions.checkNotNull(activityComponent.authorize(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(activityComponent.picasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Intent intent() {
    return Preconditions.checkNotNull(activityComponent.intent(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Executor and ExecutorService are separate bindings here, each forwarded to its own parent
   * accessor, so callers asking for one do not receive the other.
   */
  @Override
  public Executor executor() {
    return Preconditions.checkNotNull(activityComponent.executor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationServices locationServices() {
    return Preconditions.checkNotNull(activityComponent.locationServices(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RenvaLioPreferences renvaLioPreferences() {
    return Preconditions.checkNotNull(activityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContentResolver contentResolver() {
    return Preconditions.checkNotNull(activityComponent.contentResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Handler handler() {
    return Preconditions.checkNotNull(activityComponent.handler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This side calls it keyboardUtil() but reads the parent's keyboard(); a rename on either side
   * has to keep this mapping intact.
   */
  @Override
  public Keyboard keyboardUtil() {
    return Preconditions.checkNotNull(activityComponent.keyboard(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also called by injectPresenterFragment to set the fragment's event logger.
   */
  @Override
  public EventLogger eventLogger() {
    return Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Bus bus() {
    return Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MockRequestMapper mockRequestMapper() {
    return Preconditions.checkNotNull(activityComponent.mockRequestMapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExecutorService executorService() {
    return Preconditions.checkNotNull(activityComponent.executorService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike its neighbours, this skips the parent: each call goes back to the module's provider
   * through its factory's static method, and the component keeps no instance between calls.
   */
  @Override
  public PresenterManager presenterManager() {
    return PresenterManagerModule_ProvidePresenterManagerFactory.providePresenterManager(presenterManagerModule);
  }

  @Override
  public AssetManager assetManager() {
    return Preconditions.checkNotNull(activityComponent.assetManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthStateProvider authStateProvider() {
    // accountDispatcher() reads the same parent method, so the dispatcher it builds wraps the
    // provider returned from here.
    return Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LayoutInflater layoutInflater() {
    return Preconditions.checkNotNull(activityComponent.layoutInflater(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkConfiguration networkConfiguration() {
    return Preconditions.checkNotNull(activityComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitObservableStorage retrofitObservableStorage() {
    return Preconditions.checkNotNull(activityComponent.retrofitObservableStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OpsServiceListener opsServiceListener() {
    return Preconditions.checkNotNull(activityComponent.opsServiceListener(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DebugPreferences debugPreferences() {
    return Preconditions.checkNotNull(activityComponent.debugPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppStatusDelegate appStatusdelegateK() {
    return Preconditions.checkNotNull(activityComponent.appStatusdelegateK(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RestAdapter restAdapter() {
    return Preconditions.checkNotNull(activityComponent.restAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityChecker connectivityChecker() {
    return Preconditions.checkNotNull(activityComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OkHttpClient okHttpClient() {
    return Preconditions.checkNotNull(activityComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(activityComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CountryCode countryCode() {
    // Also read directly by geocodableDeliveryBasketFeature(), so the feature and this accessor
    // see the same parent value.
    return Preconditions.checkNotNull(activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DynamicConfig dynamicConfig() {
    return Preconditions.checkNotNull(activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(activityComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public JEServiceClient jeServiceClient() {
    return Preconditions.checkNotNull(activityComponent.jeServiceClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppIndexManager appIndexManager() {
    return Preconditions.checkNotNull(activityComponent.appIndexManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LifecycleOwner lifecycleOwner() {
    return Preconditions.checkNotNull(activityComponent.lifecycleOwner(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Validation validation() {
    return Preconditions.checkNotNull(activityComponent.validation(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A primitive boolean cannot be null, so this flag and isMockMode() skip the null check; the
   * qualifier annotation marks which boolean binding this is. The parent's method is spelled
   * isInstrumentationMockMode().
   */
  @Override
  @IsInstrumentationMockMode
  public boolean IsInstrumentationMockMode() {
    return activityComponent.isInstrumentationMockMode();
  }

  @Override
  public GoogleSignInClient googleSignInClient() {
    return Preconditions.checkNotNull(activityComponent.googleSignInClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity activity() {
    return Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleApiClient googleApiClient() {
    return Preconditions.checkNotNull(activityComponent.googleApiClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  @MockMode
  public boolean isMockMode() {
    return activityComponent.isMockMode();
  }

  @Override
  public GooglePlayServicesManager googlePlayServicesManager() {
    return Preconditions.checkNotNull(activityComponent.googlePlayServicesManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SafeGoogleApiClient safeGoogleApiClient() {
    return Preconditions.checkNotNull(activityComponent.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the parent's configFeatureFlagManager(), the same method that feeds
   * geocodableDeliveryBasketFeature() below.
   */
  @Override
  public FeatureFlagManager featureFlagManager() {
    return Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also called by injectPresenterFragment to set the fragment's composite subscription.
   */
  @Override
  public CompositeSubscription compositeSubscription() {
    return Preconditions.checkNotNull(activityComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeocodableAddressValidationFeature geocodableAddressValidationFeature() {
    return Preconditions.checkNotNull(activityComponent.geocodableAddressValidationFeature(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Built here instead of forwarded: every call constructs a new GeocodableDeliveryBasketFeature
   * from the parent's experimentManager(), configFeatureFlagManager() and countryCode(), each
   * null-checked in argument order, so two calls give two distinct objects.
   */
  @Override
  public GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature() {
    return new GeocodableDeliveryBasketFeature(Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  @Named("BaseOkHttpClient")
  public OkHttpClient baseOkHttpClient() {
    return Preconditions.checkNotNull(activityComponent.baseOkHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also built here: each call wraps the parent's AuthStateProvider in a new AccountDispatcher, so
   * dispatchers are not shared between calls.
   */
  @Override
  public Dispatcher.Account accountDispatcher() {
    return new AccountDispatcher(Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Hands off to injectPresenterFragment, so the order of field writes is kept in one place.
   */
  @Override
  public void inject(PresenterFragment presenterFragment) {
    injectPresenterFragment(presenterFragment);
  }

  @Override
  public void inject(PresenterPreferenceFragment presenterPreferenceFragment) {
    // Only the presenter manager is written; nothing else is injected into a
    // PresenterPreferenceFragment.
    PresenterPreferenceFragment_MembersInjector.injectMPresenterManager(presenterPreferenceFragment, presenterManager());
  }

  /**
   * JEFragment's fields first, then the presenter manager, as PresenterFragment_MembersInjector
   * does.
   */
  private PresenterFragment injectPresenterFragment(PresenterFragment instance) {
    // The composite subscription and event logger are requested from the parent at this moment,
    // and the presenter manager is requested from the module after them.
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, compositeSubscription());
    JEFragment_MembersInjector.injectMEventLogger(instance, eventLogger());
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, presenterManager());
    // Returned for chaining; inject() ignores the result.
    return instance;
  }

  /**
   * Setters can be called in any order and repeated, with the last value winning; nothing is
   * checked until build().
   */
  public static final class Builder {
    /**
     * Optional: if it is still null, build() puts a new PresenterManagerModule here.
     */
    private PresenterManagerModule presenterManagerModule;

    /**
     * Required: build() fails when this is never set.
     */
    private JEActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default one, and a missing parent makes
     * checkBuilderRequirement throw IllegalStateException naming JEActivityComponent. The default
     * is stored in the builder, so a second build() on the same builder reuses that module.
     */
    public PresenterFragmentComponent build() {
      if (presenterManagerModule == null) {
        this.presenterManagerModule = new PresenterManagerModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, JEActivityComponent.class);
      return new DaggerPresenterFragmentComponent(presenterManagerModule, activityComponent);
    }

    public Builder presenterManagerModule(PresenterManagerModule presenterManagerModule) {
      // A null module is rejected at once with NullPointerException, so the default in build()
      // applies only when this setter is never called.
      this.presenterManagerModule = Preconditions.checkNotNull(presenterManagerModule);
      return this;
    }

    public Builder jEActivityComponent(JEActivityComponent jEActivityComponent) {
      // A null parent is also rejected at once; build()'s requirement check catches only the case
      // where this setter is never called.
      this.activityComponent = Preconditions.checkNotNull(jEActivityComponent);
      return this;
    }

  }
}
