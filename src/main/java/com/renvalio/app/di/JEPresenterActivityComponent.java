/*
 * Lists what the presenter-level activity graph hands out: each no-argument method returns the
 * object bound to its return type, and inject fills a PresenterActivity's injectable members from
 * the same graph. The interface carries no annotation of its own. PresenterActivityComponent
 * extends it as a Dagger @Component, so Dagger implements every method there and fails the build
 * if any return type, with its qualifier, has no binding in that component, its modules or
 * JEActivityComponent. When another component lists this one as a dependency, these provision
 * methods are the only bindings it can see.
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
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.mvp.model.LocationServices;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.app.net.mock.IsInstrumentationMockMode;
import com.renvalio.app.net.mock.MockMode;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.app.ui.base.AppStatusDelegate;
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

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

import retrofit2.Retrofit;

/**
 * Method names play no part in lookup: Dagger keys each provision by return type plus qualifier,
 * so two methods returning the same unqualified type resolve to the same binding.
 */
public interface JEPresenterActivityComponent {
    Handler handler();
    EventLogger eventLogger();
    DaoModelMapper daoModelMapper();
    Resources resources();
    SimpleDateFormat simpleDateFormat();
    MoneyFormatter moneyFormatter();
    PrettyDateFormatter prettyDateFormatter();
    Views views();
    MockRequestMapper mockRequestMapper();
    RestaurantInsertHelper restaurantInsertHelper();
    HtmlSanitizer htmlSanitizer();
    DealFormatter dealFormatter();
    Application application();
    AssetManager assetManager();
    IntentCreator intentCreator();
    RestaurantImageProvider restaurantImageProvider();
    Consumer consumer();
    Authorize authorize();
    Picasso picasso();
    Intent intent();
    LocationServices locationServices();
    Analytics analytics();
    Activity activity();
    InputMethodManager inputMethodManager();
    AppIndexManager appIndexManager();

    Bus bus();

    ScreenUtils screenUtils();

    PresenterManager presenterManager();

    DebugPreferences debugPreferences();

    AuthStateProvider authStateProvider();

    CrashLogger crashLogger();

    AppStatusDelegate appStatusdelegateK();

    GoogleApiClient googleApiClient();

    NetworkConfiguration networkConfiguration();
    RetrofitObservableStorage retrofitObservableStorage();
    OpsServiceListener opsServiceListener();
    RestAdapter restAdapter();
    ConnectivityChecker connectivityChecker();
    ConnectivityManager connectivityManager();
    OkHttpClient okHttpClient();
    ContentResolver contentResolver();
    AuthEventLogger authEventLogger();
    /**
     * Fully qualified because its simple name clashes with the imported prefs RenvaLioPreferences;
     * the two are distinct binding keys.
     */
    com.renvalio.app.content.RenvaLioPreferences renvaLioPreferences();
    ExecutorService executorService();
    CountryCode countryCode();
    Environment environment();
    DynamicConfig dynamicConfig();
    ExperimentManager experimentManager();
    /**
     * Both the older retrofit RestAdapter and this retrofit2 Retrofit are exposed; they are types
     * from separate packages, so each needs its own binding.
     */
    Retrofit retrofit();
    Gson gson();
    JEServiceClient jeServiceClient();

    /**
     * This is the prefs-package RenvaLioPreferences, a different type from the one returned by
     * renvaLioPreferences() above.
     */
    RenvaLioPreferences globalRenvaLioPreferences();

    FeatureFlagManager featureFlagManager();
    /**
     * Returns the repository itself rather than a javax.inject Provider; the name has no effect on
     * which binding is used.
     */
    AccountRepository accountRepositoryProvider();
    GeocodableAddressValidationFeature geocodableAddressValidationFeature();
    PrepopulateNewAddressesFeature prepopulateNewAddressFeature();
    GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature();
    Validation validation();
    void inject(PresenterActivity presenterActivity);

    /**
     * The qualifier is what separates this flag from IsInstrumentationMockMode(); dropping either
     * annotation would make the method ask for a plain boolean binding instead.
     */
    @MockMode
    boolean isMockMode();

    /**
     * The capitalised method name mirrors the qualifier annotation, but only the annotation
     * decides which boolean is returned.
     */
    @IsInstrumentationMockMode
    boolean IsInstrumentationMockMode();

    CredentialsApiWrapper credentialsWrapper();

    /**
     * Returns LocationResolver, a different type from the Geolocator exposed by geolocator()
     * below, despite the similar name.
     */
    LocationResolver geoLocatorForLocation();

    Geolocator geolocator();

    Keyboard keyboardUtil();

    GooglePlayServicesManager googlePlayServicesManager();

    SafeGoogleApiClient safeGoogleApiClient();

    CompositeSubscription compositeSubscription();

    GrowthOfferFeature growthOfferFeature();

    GoogleSignInClient googleSignInClient();

    TokenUserDetailsProvider tokenUserDetailsProvider();
}
