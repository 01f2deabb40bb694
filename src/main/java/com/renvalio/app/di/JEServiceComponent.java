/*
 * Lists the objects a graph exposes through this interface, as no-argument provision methods only.
 * Unlike the presenter interfaces, it has no inject method and no Activity, Intent, LayoutInflater
 * or LifecycleOwner, so a consumer must pull each dependency by calling these methods instead of
 * having its members filled. The two boolean flags are told apart solely by their qualifier
 * annotations.
 */
package com.renvalio.app.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.renvalio.api.Authorize;
import com.renvalio.api.Consumer;
import com.renvalio.app.IntentCreator;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.app.net.mock.IsInstrumentationMockMode;
import com.renvalio.app.net.mock.MockMode;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.app.util.Views;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.formatting.HtmlSanitizer;
import com.renvalio.utilities.ui.ScreenUtils;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

public interface JEServiceComponent {
    Handler handler();
    DaoModelMapper daoModelMapper();
    Resources resources();

    MoneyFormatter moneyFormatter();
    PrettyDateFormatter prettyDateFormatter();
    Views views();
    HtmlSanitizer htmmlSanitizer();
    DealFormatter dealFormatter();
    MockRequestMapper mockRequestMapper();
    RestaurantInsertHelper restaurantInsertHelper();
    RestaurantImageProvider restaurantImageProvider();
    Application application();
    AssetManager assetManager();
    IntentCreator intentCreator();

    Consumer consumer();
    Authorize authorize();
    Picasso picasso();
    Bus bus();

    ScreenUtils screenUtils();

    DebugPreferences debugPreferences();
    OpsServiceListener opsServiceListener();
    RetrofitObservableStorage retrofitObservableStorage();

    CompositeSubscription compositeSubscription();

    /**
     * Only the older retrofit RestAdapter is listed; no retrofit2 Retrofit is available through
     * this interface.
     */
    RestAdapter restAdapter();
    OkHttpClient okHttpClient();

    ConnectivityChecker connectivityChecker();
    ContentResolver contentResolver();
    ConnectivityManager connectivityManager();
    Gson gson();
    JEServiceClient jeServiceClient();
    ExecutorService executorService();

    @MockMode
    boolean isMockMode();

    @IsInstrumentationMockMode
    boolean IsInstrumentationMockMode();
}
