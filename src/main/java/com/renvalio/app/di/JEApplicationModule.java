/*
 * Supplies the objects that dependency injection hands out app-wide: Android system handles read
 * from the stored Application, thread executors and a main-thread Handler, mappers and formatters,
 * and the network API clients. Every Application-based provider reads the Application passed to
 * the constructor, so the module must be built with it before any provider runs. The API clients
 * sit on two HTTP stacks. Authorize and Consumer use the Retrofit 1 RestAdapter that
 * providesJERestAdapter builds around an OkHttpClient. RemoveIngredients, RxBasket and RxConsumer
 * use an injected Retrofit 2 instance. Each client also gets the authorization header, the tenant
 * header or both from NetworkConfiguration.
 */
package com.renvalio.app.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jakewharton.retrofit.Ok3Client;
import com.renvalio.api.Authorize;
import com.renvalio.api.Consumer;
import com.renvalio.api.RemoveIngredients;
import com.renvalio.api.RxBasket;
import com.renvalio.api.RxConsumer;
import com.renvalio.api.clients.AuthorizeClient;
import com.renvalio.api.clients.AuthorizeClientStatusPublisher;
import com.renvalio.api.clients.ConsumerClient;
import com.renvalio.api.clients.RemoveIngredientsClient;
import com.renvalio.api.clients.RxBasketClient;
import com.renvalio.api.clients.RxConsumerClient;
import com.renvalio.api.clients.api.ConsumerService;
import com.renvalio.api.clients.api.RemoveIngredientsService;
import com.renvalio.api.clients.api.RxBasketService;
import com.renvalio.api.clients.api.RxConsumerService;
import com.renvalio.app.JEApplication;
import com.renvalio.app.JEBaseApplication;
import com.renvalio.app.RemoteRestaurantImageProvider;
import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.data.mapper.DaoModelMapper;
import com.renvalio.app.data.mapper.MenuDaoModelMapper;
import com.renvalio.app.net.command.mechanoid.OpsServiceListener;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.configuration.coroutines.ApplicationScope;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.FeatureScope;
import com.renvalio.logging.CrashLogger;
import com.renvalio.notifications.FirebasePushConfiguration;
import com.renvalio.notifications.PushConfiguration;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.formatting.HtmlSanitizer;
import com.renvalio.utilities.formatting.JEHtmlSanitizer;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import retrofit2.Retrofit;

@dagger.Module
public class JEApplicationModule {

    /**
     * Set once in the constructor and read by the asset, content resolver, image provider, date
     * formatter, resources and JEApplication providers. A null here surfaces only when one of
     * those providers runs.
     */
    private final Application application;

    public JEApplicationModule(final Application application) {
        this.application = application;
    }

    @Provides
    @FeatureScope
    protected Executor provideExecutor() {
        // Returns the process-wide AsyncTask pool rather than a new one, so work sent through this
        // Executor shares threads with every AsyncTask in the app.
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    @Provides
    @FeatureScope
    protected ExecutorService provideExecutorService() {
        // Each run of this method creates a separate cached pool. The pool starts threads as tasks
        // arrive and reuses idle ones, so the number of pools depends on how often the method
        // runs.
        return Executors.newCachedThreadPool();
    }

    @Provides
    protected ApplicationScope provideInternationalApplicationScope() {
        // Returns the ApplicationScope held in its INSTANCE field rather than building one, even
        // though this method has no scope annotation.
        return ApplicationScope.INSTANCE;
    }

    @Provides
    protected RenvaLioPreferences
    provideInternationalRenvaLioPreferences() {
        // This is the content-package RenvaLioPreferences, obtained through its own getInstance()
        // rather than built here.
        return RenvaLioPreferences.getInstance();
    }

    @Provides
    protected RemoveIngredients provideRemoveIngredients(RetrofitObservableStorage retrofitObservableStorage, Retrofit retrofit, NetworkConfiguration networkConfiguration) {
        // retrofit.create builds an implementation of the RemoveIngredientsService interface from
        // that interface's annotations, using the injected Retrofit 2 instance.
        RemoveIngredientsService removeIngredientsService = retrofit.create(RemoveIngredientsService.class);
        // Only the authorization header goes to this client. The tenant header does not.
        return new RemoveIngredientsClient(retrofitObservableStorage, removeIngredientsService, networkConfiguration.getApiAuthorizationHeader());
    }

    @Provides
    @FeatureScope
    protected Handler provideUiThreadHandler() {
        // Bound to the main Looper, so Runnables posted through it run on the UI thread whichever
        // thread calls this provider.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    protected AssetManager providesAssetManager() {
        return application.getAssets();
    }

    @Provides
    @FeatureScope
    protected Authorize providesAuthoriseClient(final NetworkConfiguration networkConfiguration,
                                                final AuthorizeClientStatusPublisher authorizeClientStatusPublisher,
                                                final RestAdapter restAdapter, final CrashLogger crashLogger) {
        // Arguments follow the AuthorizeClient constructor order: authorization header, status
        // publisher, RestAdapter, tenant header, crash logger. Both header strings are read from
        // the same NetworkConfiguration when this provider runs.
        return new AuthorizeClient(networkConfiguration.getApiAuthorizationHeader(), authorizeClientStatusPublisher, restAdapter, networkConfiguration.getApiTenantHeader(), crashLogger);
    }

    @Provides
    @FeatureScope
    protected AuthorizeClientStatusPublisher providesAuthoriseClientStatusPublisher(Bus bus) {
        return new AuthorizeClientStatusPublisher(bus);
    }

    @Provides
    protected CompositeSubscription providesCompositeSubscription() {
        // Has no scope annotation, so each injection point gets its own new CompositeSubscription
        // rather than sharing one.
        return new CompositeSubscription();
    }

    @Provides
    @FeatureScope
    protected Consumer providesConsumerClient(final Bus bus, final RestAdapter restAdapter, final NetworkConfiguration networkConfiguration) {
        // Consumer is built on the Retrofit 1 RestAdapter, not on the Retrofit 2 instance the Rx
        // clients use, and it receives only the tenant header.
        ConsumerService consumerService = restAdapter.create(ConsumerService.class);
        return new ConsumerClient(consumerService, bus, networkConfiguration.getApiTenantHeader());
    }

    @Provides
    @FeatureScope
    protected ContentResolver providesContentResolver() {
        return application.getContentResolver();
    }

    @Provides
    @FeatureScope
    protected RestaurantImageProvider providesCuisineImageProvider(NetworkConfiguration networkConfiguration) {
        return new RemoteRestaurantImageProvider(application.getPackageName(), networkConfiguration);
    }

    @Provides
    @FeatureScope
    protected DaoModelMapper providesDaoModelMapper() {
        return new DaoModelMapper();
    }

    @Provides
    @FeatureScope
    protected HtmlSanitizer providesHtmlSanitizer() {
        return new JEHtmlSanitizer();
    }

    @Provides
    @FeatureScope
    protected JEApplication providesJEApplication() {
        // The JEApplication comes from JEBaseApplication.get applied to the stored Application,
        // not from a field of this module.
        return JEBaseApplication.get(application);
    }

    @Provides
    @FeatureScope
    protected RestAdapter providesJERestAdapter(final Gson gson, final NetworkConfiguration networkConfiguration,
                                                final OkHttpClient okHttpClient) {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        // In Retrofit 1, BASIC logging records each request's method and URL plus the response
        // status and time, without headers or bodies.
        builder.setLogLevel(RestAdapter.LogLevel.BASIC);
        // Ok3Client adapts the injected OkHttp 3 client to Retrofit 1's Client interface. Requests
        // resolve against getApiUrl(), and bodies are converted with the injected Gson.
        builder.setClient(new Ok3Client(okHttpClient)).setEndpoint(networkConfiguration.getApiUrl())
                .setConverter(new GsonConverter(gson));
        return builder.build();
    }

    @Provides
    @FeatureScope
    protected MenuDaoModelMapper providesMenuDaoModelMapper() {
        return new MenuDaoModelMapper();
    }

    @Provides
    @FeatureScope
    protected OpsServiceListener providesOpsServiceListener() {
        return new OpsServiceListener();
    }

    @Provides
    @FeatureScope
    protected PrettyDateFormatter providesPrettyDateFormatter() {
        // The formatter holds the Application resources, not an Activity, so it can outlive screens.
        return new PrettyDateFormatter(application.getResources());
    }

    @Provides
    @FeatureScope
    protected PushConfiguration providesPushConfiguration(CrashLogger crashLogger) {
        return new FirebasePushConfiguration();
    }

    @Provides
    @FeatureScope
    protected Resources providesResources() {
        return application.getResources();
    }

    @Provides
    @FeatureScope
    protected RxBasket providesRxBasketClient(final Retrofit retrofit,
                                              final RetrofitObservableStorage retrofitObservableStorage,
                                              final NetworkConfiguration networkConfiguration) {
        RxBasketService rxBasketService = retrofit.create(RxBasketService.class);
        // Takes the authorization header. The argument order differs from RemoveIngredientsClient:
        // here the service comes first and the storage last.
        return new RxBasketClient(rxBasketService, networkConfiguration.getApiAuthorizationHeader(),
                retrofitObservableStorage);
    }

    @Provides
    @FeatureScope
    protected RxConsumer providesRxConsumerClient(final Retrofit retrofit, final RetrofitObservableStorage retrofitObservableStorage, final NetworkConfiguration networkConfiguration) {
        RxConsumerService rxConsumerService = retrofit.create(RxConsumerService.class);
        // Uses the tenant header rather than the authorization header, with the storage passed
        // first as in RemoveIngredientsClient.
        return new RxConsumerClient(retrofitObservableStorage, rxConsumerService, networkConfiguration.getApiTenantHeader());
    }
}
