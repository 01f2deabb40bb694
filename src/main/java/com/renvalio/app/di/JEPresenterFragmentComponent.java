/*
 * Lists what the presenter-level fragment graph hands out, plus two members-injection methods, one
 * for PresenterFragment and one for PresenterPreferenceFragment. Each no-argument method is a
 * provision: in a Dagger component that extends this interface, it must resolve to a binding for
 * its type and qualifier, or the build fails. Compared with the activity interface, it adds
 * fragment-facing objects such as a LayoutInflater, a LifecycleOwner, an RxConsumer, an Executor
 * and the account dispatcher. It also exposes the base HTTP client under its @Named key.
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
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.app.feature.notificationpreferences.mvp.PresenterPreferenceFragment;
import com.renvalio.app.mvp.PresenterFragment;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.mvp.model.LocationServices;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.app.net.mock.IsInstrumentationMockMode;
import com.renvalio.app.net.mock.MockMode;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.ui.base.AppStatusDelegate;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.app.util.Views;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.formatting.HtmlSanitizer;
import com.renvalio.utilities.ui.Keyboard;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

import retrofit2.Retrofit;

public interface JEPresenterFragmentComponent {
    SimpleDateFormat simpleDateFormat();
    MoneyFormatter moneyFormatter();
    PrettyDateFormatter prettyDateFormatter();
    Views views();
    DaoModelMapper daoModelMapper();
    Resources resources();
    RestaurantInsertHelper restaurantInsertHelper();
    HtmlSanitizer htmmlSanitizer();
    DealFormatter dealFormatter();
    Application application();
    IntentCreator intentCreator();
    RestaurantImageProvider restaurantImageProvider();
    Consumer consumer();
    RxConsumer rxConsumer();
    Authorize authorize();
    Picasso picasso();
    Intent intent();
    /**
     * Executor and the ExecutorService further down are separate keys; even if one object
     * implements both, each method needs a binding for its own type.
     */
    Executor executor();
    LocationServices locationServices();
    /**
     * This is the content-package RenvaLioPreferences, not the prefs-package type.
     */
    RenvaLioPreferences renvaLioPreferences();
    ContentResolver contentResolver();
    Handler handler();
    Keyboard keyboardUtil();
    EventLogger eventLogger();
    Bus bus();
    MockRequestMapper mockRequestMapper();
    ExecutorService executorService();
    PresenterManager presenterManager();
    AssetManager assetManager();
    AuthStateProvider authStateProvider();
    LayoutInflater layoutInflater();
    NetworkConfiguration networkConfiguration();
    RetrofitObservableStorage retrofitObservableStorage();
    OpsServiceListener opsServiceListener();
    DebugPreferences debugPreferences();
    AppStatusDelegate appStatusdelegateK();
    RestAdapter restAdapter();
    ConnectivityChecker connectivityChecker();
    OkHttpClient okHttpClient();
    Retrofit retrofit();
    CountryCode countryCode();
    DynamicConfig dynamicConfig();
    Gson gson();
    JEServiceClient jeServiceClient();
    AppIndexManager appIndexManager();
    LifecycleOwner lifecycleOwner();
    Validation validation();
    void inject(PresenterFragment presenterFragment);
    void inject(PresenterPreferenceFragment presenterPreferenceFragment);

    @IsInstrumentationMockMode
    boolean IsInstrumentationMockMode();

    GoogleSignInClient googleSignInClient();

    Activity activity();

    GoogleApiClient googleApiClient();

    @MockMode
    boolean isMockMode();

    GooglePlayServicesManager googlePlayServicesManager();

    SafeGoogleApiClient safeGoogleApiClient();

    FeatureFlagManager featureFlagManager();

    CompositeSubscription compositeSubscription();

    GeocodableAddressValidationFeature geocodableAddressValidationFeature();

    GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature();

    @Named("BaseOkHttpClient")
    OkHttpClient baseOkHttpClient();

    /**
     * Only the nested Dispatcher.Account type is exposed here, not Dispatcher itself.
     */
    Dispatcher.Account accountDispatcher();
}
