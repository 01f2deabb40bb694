/*
 * Supplies the orders graph with time sources, country-specific configuration, network services,
 * the orders repository, live tracking providers and feature toggles. Retrofit and
 * NetworkConfiguration come from outside this module, and several providers feed one another. The
 * executor goes into OrdersRepository, the main-thread Handler and TimeProvider go into the
 * tracking providers, and the two preference services combine into UserPreferenceRepository. No
 * method carries a scope, so every injection calls the method again. Objects are shared only where
 * a method returns the same one itself, as with the static executor.
 */
package com.renvalio.orders.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts;
import com.renvalio.configuration.flags.Flag;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.error.Boom;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.orders.config.CountryOrdersConfig;
import com.renvalio.orders.config.OrdersConfig;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.PubNubDriverLocationProvider;
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusProvider;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.ordersapi.service.OOService;
import com.renvalio.ordersapi.service.OrderOrchestratorKongService;
import com.renvalio.ordersapi.service.OrderOrchestratorService;
import com.renvalio.user.preferences.api.repository.UserPreferenceRepository;
import com.renvalio.user.preferences.api.service.IntlUserPreferenceService;
import com.renvalio.user.preferences.api.service.UkUserPreferenceService;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.time.TimeProvider;
import com.renvalio.utilities.time.ZoneTimer;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public abstract class OrdersModule {

    /**
     * Any Context injected in this graph is the Activity given to the builder, not the
     * Application.
     */
    @Binds
    public abstract Context bindActivityContext(Activity activity);

    @Provides
    static TimeProvider provideTimeProvider() {
        return new TimeProvider();
    }

    @Provides
    static ZoneTimer provideZoneTimer() {
        return new ZoneTimer();
    }

    @Provides
    static CountryOrdersConfig provideCountryOrdersConfig(CountryCode countryCode) {
        // Looks the country up in a static map. A country with no entry yields null, which the
        // matching factory rejects with a NullPointerException when the config is requested.
        return OrdersConfig.getCountryOrdersConfigs().get(countryCode);
    }

    @Provides
    static OrdersRepository provideOrdersRepository(
            OOService orderOrchestratorService,
            Executor networkExecutor,
            ConnectivityChecker connectivityChecker,
            AuthStateProvider authStateProvider,
            CrashLogger crashLogger,
            CountryCode countryCode) {

        // DefaultCoroutineContexts.INSTANCE is passed straight in rather than taken from the
        // graph, so this binding cannot swap it.
        return new OrdersRepository(
                orderOrchestratorService,
                networkExecutor,
                connectivityChecker,
                authStateProvider,
                crashLogger,
                DefaultCoroutineContexts.INSTANCE,
                countryCode);
    }

    @Provides
    static GoogleApiAvailability provideGoogleApiAvailability() {
        return GoogleApiAvailability.getInstance();
    }

    /**
     * The name keeps this flag apart from the unqualified boolean below; a consumer must use the
     * same name to receive it.
     */
    @Provides
    @Named("FEATURE_FOOD_NOT_ARRIVED_YET")
    static boolean isFoodNotArrivedYetEnabled(FeatureFlagManager featureFlagManager) {
        return featureFlagManager.isFlagEnabled(Flag.FOOD_NOT_ARRIVED_YET);
    }

    /**
     * Unqualified, so any plain boolean injected in this graph receives this experiment value.
     */
    @Provides
    static boolean isPubNubOrderStatusFeatureEnabled(OrdersExperimentFacilitator ordersExperimentFacilitator) {
        return ordersExperimentFacilitator.isPubNubOrderStatusEnabled();
    }

    /**
     * Callers ask for the DriverLocationProvider interface and get the
     * PubNubDriverLocationProvider implementation, built with the Handler from
     * provideMainThreadHandler.
     */
    @Provides
    static DriverLocationProvider provideOrderLocationProvider(
            Handler handler,
            TimeProvider timeProvider,
            DynamicConfig dynamicConfig,
            Gson gson,
            CrashLogger crashLogger) {

        return new PubNubDriverLocationProvider(handler, timeProvider, dynamicConfig, gson, crashLogger);
    }

    /**
     * Returns the concrete class, so consumers must inject PubNubOrderStatusProvider itself; each
     * injection builds a new one.
     */
    @Provides
    static PubNubOrderStatusProvider provideOrderStatusProvider(
            Handler handler,
            Gson gson,
            CrashLogger crashLogger,
            DynamicConfig dynamicConfig) {
        return new PubNubOrderStatusProvider(handler, gson, crashLogger, dynamicConfig);
    }

    /**
     * Each request gets a new Handler, but every one of them posts to the main thread's looper.
     */
    @Provides
    static Handler provideMainThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    static Resources provideResources(Application application) {
        return application.getResources();
    }

    /**
     * Retrofit builds the implementation from the interface's annotations, against the shared
     * Retrofit's base URL.
     */
    @Provides
    static OrderOrchestratorService provideOrderOrchestratorService(Retrofit retrofit) {
        return retrofit.create(OrderOrchestratorService.class);
    }

    /**
     * Static, so the pool is created once when the class initializes and reused by every component
     * built with this module.
     */
    private static final Executor NETWORK_EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * Every request for an Executor receives the same shared pool of three threads.
     */
    @Provides
    static Executor provideNetworkExecutor() {
        return NETWORK_EXECUTOR;
    }

    @Provides
    static OrderOrchestratorKongService provideOrderOrchestratorKongService(Retrofit retrofit, NetworkConfiguration networkConfiguration) {
        // newBuilder copies the shared Retrofit's settings, so only the base URL differs and the
        // shared instance keeps its own URL.
        return retrofit
                .newBuilder()
                .baseUrl(networkConfiguration.getKongApiUrl())
                .build()
                .create(OrderOrchestratorKongService.class);
    }

    @Provides
    static Boom provideBoom(Application application) {
        // Each injection calls Boom.with with the Application again.
        return Boom.with(application);
    }

    @Provides
    static UserPreferenceRepository provideUserPreferenceRepository(
            UkUserPreferenceService ukUserPreferenceService,
            IntlUserPreferenceService intlUserPreferenceService,
            NetworkConfiguration networkConfiguration,
            CrashLogger crashLogger) {
        // Both preference services come from the same Retrofit, and the repository receives
        // NetworkConfiguration alongside them.
        return new UserPreferenceRepository(
                ukUserPreferenceService,
                intlUserPreferenceService,
                networkConfiguration,
                crashLogger);
    }

    @Provides
    static UkUserPreferenceService provideUkUserPreferenceService(Retrofit retrofit) {
        return retrofit.create(UkUserPreferenceService.class);
    }

    @Provides
    static IntlUserPreferenceService provideIntlUserPreferenceService(Retrofit retrofit) {
        return retrofit.create(IntlUserPreferenceService.class);
    }

}
