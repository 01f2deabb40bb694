/*
 * Supplies fragment-level dependencies by forwarding nearly every request to the
 * JEActivityComponent passed in through the Builder, and fills fields on several fragment types
 * through their member injectors. Each forwarding method asks the parent again on every call and
 * wraps the result in Preconditions.checkNotNull. A null from the parent therefore throws a
 * NullPointerException where the value is requested, not later inside the fragment. A few objects
 * are not taken from the parent but built here with new on every call: the account and checkout
 * dispatchers and two experiment features. Because of that, no such instance is cached or shared
 * between calls. The parent reference is the only state; it is fixed at construction, which is
 * reachable only through builder(), then jEActivityComponent(...), then build().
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

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Authorize;
import com.renvalio.api.Consumer;
import com.renvalio.api.RemoveIngredients;
import com.renvalio.api.RxConsumer;
import com.renvalio.app.AppIndexManager;
import com.renvalio.app.GooglePlayServicesManager;
import com.renvalio.app.IntentCreator;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.app.mvp.model.LocationServices;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.app.ui.JEIsClosedFragment;
import com.renvalio.app.ui.LegalFragment;
import com.renvalio.app.ui.LegalFragment_MembersInjector;
import com.renvalio.app.ui.PreOrderDialogFragment;
import com.renvalio.app.ui.PreOrderDialogFragment_MembersInjector;
import com.renvalio.app.ui.SettingsFragment;
import com.renvalio.app.ui.SettingsFragment_MembersInjector;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEFragment;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.app.util.Views;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.dialogs.JEStyledDialogFragment;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.AllergyDialogPhoneNumberFeature;
import com.renvalio.experiment.fullstack.AllergyDialogUrlFeature;
import com.renvalio.experiment.fullstack.AllergyReminderDialogFeature;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.GlobalAccountFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;
import com.renvalio.location.ui.dialogs.StreetNumberDialogFragment;
import com.renvalio.location.ui.dialogs.StreetNumberDialogFragment_MembersInjector;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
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

import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

import retrofit2.Retrofit;

/**
 * Final and with a private constructor, so instances come only from Builder.build and no binding
 * can be overridden by subclassing. To change what a fragment receives, change the method body
 * here or the parent's accessor.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Parent component that every accessor reads from. It is final and non-null because the Builder
   * rejects null both when it is set and at build time, so no method here checks the reference
   * itself.
   */
  private final JEActivityComponent activityComponent;

  /**
   * Builds a fresh AccountDispatcher around the parent's AuthStateProvider on each call. It is
   * reached both from accountDispatcher() and from newCheckoutDispatcher(), so those two paths
   * never share an instance.
   */
  private AccountDispatcher newAccountDispatcher() {
    return new AccountDispatcher(Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a CheckoutDispatcher from four arguments in fixed constructor order: feature flag
   * manager, country code, a newly built AccountDispatcher and the auth state provider. The auth
   * state provider is fetched from the parent twice, once inside newAccountDispatcher and once
   * here. Whether both fetches give the same object depends on the parent's binding.
   */
  private CheckoutDispatcher newCheckoutDispatcher() {
    return new CheckoutDispatcher(Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), newAccountDispatcher(), Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Entry point for creating a component. The returned Builder must receive a parent through
   * jEActivityComponent before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new GlobalAccountFeature from the parent's experiment manager and config feature
   * flag manager. It is used only while injecting SettingsFragment, so each such injection gets
   * its own feature object.
   */
  private GlobalAccountFeature newGlobalAccountFeature() {
    return new GlobalAccountFeature(Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the composite subscription and then the event logger through JEFragment's member
   * injector, each requested from the parent at injection time. If the second lookup returns null,
   * the exception leaves the fragment with the subscription already set and the logger untouched.
   */
  private JEFragment injectJEFragment(JEFragment instance) {
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(activityComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the same two members as the JEFragment path by handing the instance to JEFragment's
   * member injector. Nothing specific to JEIsClosedFragment is set here.
   */
  private JEIsClosedFragment injectJEIsClosedFragment(JEIsClosedFragment instance) {
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(activityComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four members on LegalFragment in this order: dynamic config, intent creator, bus and
   * event logger. A null from any parent binding stops injection partway, leaving the earlier
   * members set and the later ones untouched.
   */
  private LegalFragment injectLegalFragment(LegalFragment instance) {
    LegalFragment_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    LegalFragment_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    LegalFragment_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    LegalFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PreOrderDialogFragment receives only the bus and the event logger. Its injector methods are
   * named injectBus and injectEventLogger, without the m prefix the other fragments' injectors
   * carry.
   */
  private PreOrderDialogFragment injectPreOrderDialogFragment(PreOrderDialogFragment instance) {
    PreOrderDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    PreOrderDialogFragment_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The widest injection here: five values come straight from the parent, and two experiment
   * features are built on the spot. newGlobalAccountFeature and geocodableDeliveryBasketFeature
   * both create new objects, so a SettingsFragment injected twice holds different feature
   * instances after each pass.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectMFeatureFlagManager(instance, Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectMGlobalAccountFeature(instance, newGlobalAccountFeature());
    SettingsFragment_MembersInjector.injectMGeocodableDeliveryBasketFeature(instance, geocodableDeliveryBasketFeature());
    return instance;
  }

  /**
   * Sets only the event logger on the dialog, through the dialog's own member injector.
   */
  private StreetNumberDialogFragment injectStreetNumberDialogFragment(
      StreetNumberDialogFragment instance) {
    StreetNumberDialogFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes a primitive boolean through, so there is no null check. The interface method is spelt
   * IsInstrumentationMockMode with a capital I, while the parent accessor is
   * isInstrumentationMockMode.
   */
  @Override
  public boolean IsInstrumentationMockMode() {
    return activityComponent.isInstrumentationMockMode();
  }

  /**
   * Declared to return the Dispatcher.Account interface but supplies a new AccountDispatcher on
   * every call. A caller that needs one shared dispatcher must keep the reference itself.
   */
  @Override
  public Dispatcher.Account accountDispatcher() {
    return newAccountDispatcher();
  }

  /**
   * Returns whatever activity the parent yields. The check throws NullPointerException with the
   * shown message if that is null.
   */
  @Override
  public Activity activity() {
    return Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AllergyDialogPhoneNumberFeature allergyDialogPhoneNumberFeature() {
    return Preconditions.checkNotNull(activityComponent.allergyDialogPhoneNumberFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AllergyDialogUrlFeature allergyDialogUrlFeature() {
    return Preconditions.checkNotNull(activityComponent.allergyDialogUrlFeature(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Maps to the parent's allergyReminderDialogInternationalFeature accessor, not to an accessor of
   * the same name. That parent binding is what fragments receive here.
   */
  @Override
  public AllergyReminderDialogFeature allergyReminderDialogFeature() {
    return Preconditions.checkNotNull(activityComponent.allergyReminderDialogInternationalFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppIndexManager appIndexManager() {
    return Preconditions.checkNotNull(activityComponent.appIndexManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The name appStatusdelegateK matches the parent accessor exactly, so both sides must be renamed
   * together.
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

  /**
   * Same AuthStateProvider binding that newAccountDispatcher and newCheckoutDispatcher read,
   * fetched anew on every call.
   */
  @Override
  public AuthStateProvider authStateProvider() {
    return Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Authorize, Consumer and RxConsumer are each separate parent accessors, forwarded one to one.
   */
  @Override
  public Authorize authorize() {
    return Preconditions.checkNotNull(activityComponent.authorize(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * baseOkHttpClient and okHttpClient are distinct parent accessors returning the same type. Each
   * forwards only to its own counterpart.
   */
  @Override
  public OkHttpClient baseOkHttpClient() {
    return Preconditions.checkNotNull(activityComponent.baseOkHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Bus bus() {
    return Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Builds a new CheckoutDispatcher on each call, which in turn builds its own AccountDispatcher.
   * The account dispatcher inside it is never the one accountDispatcher() returns.
   */
  @Override
  public Dispatcher.Checkout checkoutDispatcher() {
    return newCheckoutDispatcher();
  }

  @Override
  public SharedPreferences commonPreferences() {
    return Preconditions.checkNotNull(activityComponent.commonPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same parent binding that injectJEFragment and injectJEIsClosedFragment store into fragments.
   */
  @Override
  public CompositeSubscription compositeSubscription() {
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

  /**
   * Forwards the parent's Consumer; the RxConsumer further down comes from a separate accessor.
   */
  @Override
  public Consumer consumer() {
    return Preconditions.checkNotNull(activityComponent.consumer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContentResolver contentResolver() {
    return Preconditions.checkNotNull(activityComponent.contentResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineContexts coroutineContexts() {
    return Preconditions.checkNotNull(activityComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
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

  @Override
  public DynamicConfig dynamicConfig() {
    return Preconditions.checkNotNull(activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Every non-empty injection path in this component also reads this binding. A null from the
   * parent would therefore fail all six inject overloads that set an event logger.
   */
  @Override
  public EventLogger eventLogger() {
    return Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Executor executor() {
    return Preconditions.checkNotNull(activityComponent.executor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Executor and ExecutorService are separate parent accessors; this one forwards only
   * executorService().
   */
  @Override
  public ExecutorService executorService() {
    return Preconditions.checkNotNull(activityComponent.executorService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentManager experimentManager() {
    return Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the parent's configFeatureFlagManager. The dispatcher builders, both feature builders
   * and the SettingsFragment injection use that same accessor.
   */
  @Override
  public FeatureFlagManager featureFlagManager() {
    return Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeolocatorResultParser geolocatorResultParser() {
    return Preconditions.checkNotNull(activityComponent.geolocatorResultParser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeocodableAddressValidationFeature geocodableAddressValidationFeature() {
    return Preconditions.checkNotNull(activityComponent.geocodableAddressValidationFeature(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the other feature accessors, which delegate, this one constructs a new
   * GeocodableDeliveryBasketFeature on each call. It takes the experiment manager, config feature
   * flag manager and country code. injectSettingsFragment calls it too, so the fragment's copy is
   * never the one a direct caller gets.
   */
  @Override
  public GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature() {
    return new GeocodableDeliveryBasketFeature(Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the prefs-package RenvaLioPreferences from the parent's renvaLioGlobalPreferences(); a
   * different type from the one returned by renvaLioPreferences().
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
  public Gson gson() {
    return Preconditions.checkNotNull(activityComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Handler handler() {
    return Preconditions.checkNotNull(activityComponent.handler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Spelt htmmlSanitizer on both this interface and the parent; callers must use that spelling.
   */
  @Override
  public HtmlSanitizer htmmlSanitizer() {
    return Preconditions.checkNotNull(activityComponent.htmmlSanitizer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IconographyFormatFactory iconographyFormatFactory() {
    return Preconditions.checkNotNull(activityComponent.iconographyFormatFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IconographyLruCache iconographyLruCache() {
    return Preconditions.checkNotNull(activityComponent.iconographyLruCache(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Java picks the overload by the argument's static type at compile time. A fragment passed
   * through a JEFragment-typed reference therefore gets only the two base members, even if a more
   * specific overload exists below.
   */
  @Override
  public void inject(JEFragment target) {
    injectJEFragment(target);
  }

  @Override
  public InputMethodManager inputMethodManager() {
    return Preconditions.checkNotNull(activityComponent.inputMethodManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The Intent the parent provides; the check rejects a null one rather than letting a fragment
   * read from it.
   */
  @Override
  public Intent intent() {
    return Preconditions.checkNotNull(activityComponent.intent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IntentCreator intentCreator() {
    return Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Primitive result passed through without a check; it is a separate flag from
   * IsInstrumentationMockMode.
   */
  @Override
  public boolean isMockMode() {
    return activityComponent.isMockMode();
  }

  @Override
  public JEServiceClient jeServiceClient() {
    return Preconditions.checkNotNull(activityComponent.jeServiceClient(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fully qualified because this RenvaLioPreferences, from the content package, is a separate type
   * from the imported prefs-package one.
   */
  @Override
  public com.renvalio.app.content.RenvaLioPreferences renvaLioPreferences() {
    return Preconditions.checkNotNull(activityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The interface name keyboardUtil differs from the parent accessor keyboard, which is the one
   * actually called.
   */
  @Override
  public Keyboard keyboardUtil() {
    return Preconditions.checkNotNull(activityComponent.keyboard(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LayoutInflater layoutInflater() {
    return Preconditions.checkNotNull(activityComponent.layoutInflater(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Whatever lifecycle owner the parent provides. This component never holds a fragment reference,
   * so the owner cannot be the fragment being injected.
   */
  @Override
  public LifecycleOwner lifecycleOwner() {
    return Preconditions.checkNotNull(activityComponent.lifecycleOwner(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Separate from baseOkHttpClient; the two may or may not be the same client depending on the
   * parent.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return Preconditions.checkNotNull(activityComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OpsServiceListener opsServiceListener() {
    return Preconditions.checkNotNull(activityComponent.opsServiceListener(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PermissionUtil permissionUtil() {
    return Preconditions.checkNotNull(activityComponent.permissionUtil(), "Cannot return null from a non-@Nullable component method");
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
  public PrettyDateFormatter prettyDateFormatter() {
    return Preconditions.checkNotNull(activityComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecentSearchManager recentSearchManager() {
    return Preconditions.checkNotNull(activityComponent.recentSearchManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoveIngredients removeIngredients() {
    return Preconditions.checkNotNull(activityComponent.removeIngredients(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resources() {
    return Preconditions.checkNotNull(activityComponent.resources(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * restAdapter comes from the retrofit package and retrofit() from retrofit2. Both are offered
   * side by side through distinct parent accessors.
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
  public RxConsumer rxConsumer() {
    return Preconditions.checkNotNull(activityComponent.rxConsumer(), "Cannot return null from a non-@Nullable component method");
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
    return Preconditions.checkNotNull(activityComponent.simpleDateFormat(), "Cannot return null from a non-@Nullable component method");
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
   * Private so that the only way in is Builder.build, which has already rejected a missing parent.
   * The parameter is therefore stored without further checks.
   */
  private DaggerFragmentComponent(JEActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  /**
   * Runs the SettingsFragment path, which builds two new feature objects on each call.
   */
  @Override
  public void inject(SettingsFragment target) {
    injectSettingsFragment(target);
  }

  /**
   * Delegates to injectLegalFragment; a null from any of its four bindings leaves the fragment
   * partly filled.
   */
  @Override
  public void inject(LegalFragment target) {
    injectLegalFragment(target);
  }

  /**
   * Routes to the JEIsClosedFragment path, which sets only the two base members.
   */
  @Override
  public void inject(JEIsClosedFragment target) {
    injectJEIsClosedFragment(target);
  }

  /**
   * Routes to the PreOrderDialogFragment path: bus and event logger only.
   */
  @Override
  public void inject(PreOrderDialogFragment target) {
    injectPreOrderDialogFragment(target);
  }

  /**
   * Routes to the StreetNumberDialogFragment path, which sets only the event logger.
   */
  @Override
  public void inject(StreetNumberDialogFragment target) {
    injectStreetNumberDialogFragment(target);
  }

  /**
   * Accepts the dialog and sets no members on it. The parent is not consulted, so no check can
   * fail on this path.
   */
  @Override
  public void inject(JEStyledDialogFragment target) {
  }

  /**
   * Collects the single required parent before construction. build() does not clear the stored
   * parent, so repeated build() calls produce separate components over the same parent.
   */
  public static final class Builder {
    /**
     * Null until jEActivityComponent is called; build() tests exactly this field.
     */
    private JEActivityComponent activityComponent;

    public FragmentComponent build() {
      // Throws IllegalStateException when no parent was supplied, so a component can never exist
      // with a null parent.
      Preconditions.checkBuilderRequirement(activityComponent, JEActivityComponent.class);
      return new DaggerFragmentComponent(activityComponent);
    }

    /**
     * Rejects null immediately with a NullPointerException. Calling it again replaces the earlier
     * parent, and it returns this for chaining.
     */
    public Builder jEActivityComponent(JEActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Private so that builders come only from DaggerFragmentComponent.builder().
     */
    private Builder() {
    }
  }
}
