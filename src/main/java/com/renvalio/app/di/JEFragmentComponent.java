/*
 * Declares what a fragment-level injector offers. Seven inject methods fill the dependencies of a
 * given fragment or dialog instance, and a long list of provision methods each hands out one
 * object to code that holds the component. The list mixes Activity-level objects such as Activity,
 * Intent, LayoutInflater and LifecycleOwner with app-wide ones such as Application, executors,
 * HTTP clients and API clients, so a fragment reaches both through one handle. Qualifier
 * annotations separate bindings that share a type. Two distinct RenvaLioPreferences types are both
 * exposed.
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
import com.renvalio.app.net.mock.IsInstrumentationMockMode;
import com.renvalio.app.net.mock.MockMode;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.app.ui.JEIsClosedFragment;
import com.renvalio.app.ui.LegalFragment;
import com.renvalio.app.ui.PreOrderDialogFragment;
import com.renvalio.app.ui.SettingsFragment;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.app.ui.base.JEFragment;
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
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.AllergyDialogPhoneNumberFeature;
import com.renvalio.experiment.fullstack.AllergyDialogUrlFeature;
import com.renvalio.experiment.fullstack.AllergyReminderDialogFeature;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.network.api.data.geolocator.GeolocatorResultParser;
import com.renvalio.location.ui.dialogs.StreetNumberDialogFragment;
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

import java.text.SimpleDateFormat;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

import retrofit2.Retrofit;

public interface JEFragmentComponent {

    /**
     * Takes the base fragment type. A subclass passed here has only the members visible on
     * JEFragment and its supertypes filled, not injected members the subclass adds itself.
     */
    void inject(JEFragment into);

    void inject(JEStyledDialogFragment into);

    /**
     * Dialog fragments from the location package are injected through this same component,
     * alongside the app's own fragments.
     */
    void inject(StreetNumberDialogFragment into);

    void inject(SettingsFragment settingsFragment);

    void inject(LegalFragment legalFragment);

    void inject(JEIsClosedFragment jeIsClosedFragment);

    void inject(PreOrderDialogFragment dialogFragment);

    /**
     * Activity here and Application below are separate bindings. Code that needs a Context
     * outliving the screen should ask for application() rather than activity().
     */
    Activity activity();

    AllergyReminderDialogFeature allergyReminderDialogFeature();

    AllergyDialogUrlFeature allergyDialogUrlFeature();

    AllergyDialogPhoneNumberFeature allergyDialogPhoneNumberFeature();

    AppIndexManager appIndexManager();

    AppStatusDelegate appStatusdelegateK();

    Application application();

    AssetManager assetManager();

    AuthStateProvider authStateProvider();

    Authorize authorize();

    /**
     * The name BaseOkHttpClient selects a different binding from the unqualified okHttpClient()
     * further down. Dropping the qualifier would hand back the unqualified client instead.
     */
    @Named("BaseOkHttpClient")
    OkHttpClient baseOkHttpClient();

    Bus bus();

    /**
     * Only the SharedPreferences bound under the name CommonSharedPreferences is exposed. No
     * method returns an unqualified SharedPreferences.
     */
    @Named("CommonSharedPreferences")
    SharedPreferences commonPreferences();

    CompositeSubscription compositeSubscription();

    ConnectivityChecker connectivityChecker();

    ConnectivityManager connectivityManager();

    Consumer consumer();

    ContentResolver contentResolver();

    CrashLogger crashLogger();

    DaoModelMapper daoModelMapper();

    DealFormatter dealFormatter();

    DebugPreferences debugPreferences();

    DynamicConfig dynamicConfig();

    EventLogger eventLogger();

    FeatureFlagManager featureFlagManager();

    ExperimentManager experimentManager();

    /**
     * Checkout and Account are nested types of Dispatcher, and each is its own binding.
     */
    Dispatcher.Checkout checkoutDispatcher();

    Dispatcher.Account accountDispatcher();

    /**
     * Executor and ExecutorService are separate bindings. In JEApplicationModule the first is the
     * shared AsyncTask pool and the second a new cached pool.
     */
    Executor executor();

    ExecutorService executorService();

    GeolocatorResultParser geolocatorResultParser();

    /**
     * This is the prefs-package type. The content-package RenvaLioPreferences below needs its full
     * name because the import already takes the simple name.
     */
    RenvaLioPreferences globalRenvaLioPreferences();

    GoogleApiClient googleApiClient();

    GooglePlayServicesManager googlePlayServicesManager();

    GoogleSignInClient googleSignInClient();

    Gson gson();

    /**
     * JEApplicationModule provides a Handler on the main Looper under this same unqualified type.
     */
    Handler handler();

    HtmlSanitizer htmmlSanitizer();

    IconographyFormatFactory iconographyFormatFactory();

    IconographyLruCache iconographyLruCache();

    InputMethodManager inputMethodManager();

    Intent intent();

    IntentCreator intentCreator();

    @MockMode
    boolean isMockMode();

    @IsInstrumentationMockMode
    boolean IsInstrumentationMockMode();

    JEServiceClient jeServiceClient();

    RestaurantInsertHelper restaurantInsertHelper();

    /**
     * Same type as the provideInternationalRenvaLioPreferences binding in JEApplicationModule,
     * which returns RenvaLioPreferences.getInstance().
     */
    com.renvalio.app.content.RenvaLioPreferences renvaLioPreferences();

    Keyboard keyboardUtil();

    LayoutInflater layoutInflater();

    LifecycleOwner lifecycleOwner();

    LocationServices locationServices();

    MockRequestMapper mockRequestMapper();

    MoneyFormatter moneyFormatter();

    NetworkConfiguration networkConfiguration();

    /**
     * JEApplicationModule's providesJERestAdapter also takes an unqualified OkHttpClient, which is
     * the same binding key as this method.
     */
    OkHttpClient okHttpClient();

    OpsServiceListener opsServiceListener();

    Picasso picasso();

    PermissionUtil permissionUtil();

    PrepopulateNewAddressesFeature prepopulateNewAddressFeature();

    PrettyDateFormatter prettyDateFormatter();

    GeocodableAddressValidationFeature geocodableAddressValidationFeature();

    GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature();

    RecentSearchManager recentSearchManager();

    CoroutineContexts coroutineContexts();

    Resources resources();

    /**
     * RestAdapter is the Retrofit 1 type and Retrofit the Retrofit 2 type. Both are exposed
     * because API clients are built on each.
     */
    RestAdapter restAdapter();

    RestaurantImageProvider restaurantImageProvider();

    Retrofit retrofit();

    RetrofitObservableStorage retrofitObservableStorage();

    RxConsumer rxConsumer();

    CountryCode countryCode();

    SafeGoogleApiClient safeGoogleApiClient();

    ScreenUtils screenUtils();

    /**
     * SimpleDateFormat is not thread-safe, so an instance obtained here should be used from one
     * thread at a time.
     */
    SimpleDateFormat simpleDateFormat();

    Validation validation();

    Views views();

    /**
     * Of the API clients exposed here, RemoveIngredients is the only one whose provider in
     * JEApplicationModule has no scope annotation.
     */
    RemoveIngredients removeIngredients();
}
