/*
 * Exposes a fixed set of application-wide objects to code that depends on ServiceComponent by
 * forwarding each accessor to a JEApplicationComponent supplied through the nested Builder. The
 * component keeps no objects of its own: each call asks the parent again, so the parent's bindings
 * alone decide whether a caller gets a shared or a fresh instance. Construction has to go through
 * builder(), then jEApplicationComponent(...), then build(). The object accessors add a null
 * check, so a missing binding fails at the call and not later where the value is used.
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

import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;

public final class DaggerServiceComponent implements ServiceComponent {
    /**
     * The only state. The builder sets it once and it is never replaced, so every accessor reads
     * from the same parent component for the life of this instance.
     */
    private final JEApplicationComponent applicationComponent;

    /**
     * Private so that instances come only from Builder.build(), which has already rejected a null
     * or missing parent.
     */
    private DaggerServiceComponent(JEApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
    }

    /**
     * Each call returns a new, empty Builder, so builders are not shared between callers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * This returns a primitive boolean, so unlike the object accessors below there is nothing to
     * null-check, and the parent's value is passed straight through.
     */
    @Override
    public boolean IsInstrumentationMockMode() {
        return applicationComponent.isInstrumentationMockMode();
    }

    /**
     * This is the same pass-through as the method above; a primitive cannot be null, so there is
     * no check.
     */
    @Override
    public boolean isMockMode() {
        return applicationComponent.isMockMode();
    }

    @Override
    public Application application() {
        // Every object accessor from here down follows this pattern. It calls the matching parent
        // method once. If that returns null, it throws NullPointerException with this message
        // instead of handing null to the caller. A non-null result is returned as is, with no
        // copying or caching here.
        return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AssetManager assetManager() {
        return Preconditions.checkNotNull(applicationComponent.assetManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Authorize authorize() {
        return Preconditions.checkNotNull(applicationComponent.authorize(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Bus bus() {
        return Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CompositeSubscription compositeSubscription() {
        return Preconditions.checkNotNull(applicationComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method");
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
    public ExecutorService executorService() {
        return Preconditions.checkNotNull(applicationComponent.executorService(), "Cannot return null from a non-@Nullable component method");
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
        // This is a direct forward, so the method name here must stay identical to both the
        // ServiceComponent method it overrides and the parent method it calls. Renaming one side
        // alone breaks the build.
        return Preconditions.checkNotNull(applicationComponent.htmmlSanitizer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public IntentCreator intentCreator() {
        return Preconditions.checkNotNull(applicationComponent.intentCreator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public JEServiceClient jeServiceClient() {
        return Preconditions.checkNotNull(applicationComponent.jeServiceClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MockRequestMapper mockRequestMapper() {
        return Preconditions.checkNotNull(applicationComponent.mockRequestMapper(), "Cannot return null from a non-@Nullable component method");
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
    public Picasso picasso() {
        return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PrettyDateFormatter prettyDateFormatter() {
        return Preconditions.checkNotNull(applicationComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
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
    public RetrofitObservableStorage retrofitObservableStorage() {
        return Preconditions.checkNotNull(applicationComponent.retrofitObservableStorage(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenUtils screenUtils() {
        return Preconditions.checkNotNull(applicationComponent.screenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Views views() {
        return Preconditions.checkNotNull(applicationComponent.views(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Collects the one required dependency. The field stays null until jEApplicationComponent is
     * called.
     */
    public static final class Builder {
        private JEApplicationComponent applicationComponent;

        private Builder() {
        }

        public ServiceComponent build() {
            // Throws IllegalStateException naming JEApplicationComponent if the setter was never
            // called, so a component with no parent cannot be built.
            Preconditions.checkBuilderRequirement(applicationComponent, JEApplicationComponent.class);
            // Each build() makes a new component. Calling it twice on one builder yields two
            // components that read from the same parent.
            return new DaggerServiceComponent(applicationComponent);
        }

        public Builder jEApplicationComponent(JEApplicationComponent applicationComponent) {
            // A null argument is rejected at once with NullPointerException. Calling the setter
            // again replaces the earlier parent.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            // Returns this builder so the setter and build() can be chained.
            return this;
        }
    }
}
