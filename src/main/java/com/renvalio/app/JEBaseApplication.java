/*
 * Abstract Application base that starts the app's libraries and dependency graph at process start
 * and holds process-wide state. onCreate initialises Mechanoid, Kirk, logging and
 * DebugPreferences, then calls bootstrap, which sets the analytics IDs, builds the Dagger
 * component and injects the @Inject fields. Every later step of bootstrap reads those fields, so
 * it must follow injection. The installation ID is kept in two stores, renvaLioPreferences and the
 * INSTALL_ID key of the common SharedPreferences, which bootstrap creates or resyncs. The provider
 * methods delegate to injected objects, and reset rebuilds the graph after an environment switch.
 */
package com.renvalio.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.AnalyticsLibrary;
import com.renvalio.analytics.gtm.GoogleAnalyticsIds;
import com.renvalio.analytics.snowplowtracker.SnowPlowInitializer;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.data.RenvaLioContract;
import com.renvalio.app.data.autocomplete.MechDbRecentSearchManager;
import com.renvalio.app.di.DaggerApplicationComponent;
import com.renvalio.app.di.JEApplicationComponent;
import com.renvalio.app.di.JEApplicationModule;
import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.app.rating.JEAppRate;
import com.renvalio.authorization.api.GlobalAuthStateProvider;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.api.repository.LogoutReason;
import com.renvalio.authorization.api.user.GlobalTokenUserDetailsProvider;
import com.renvalio.authorization.api.user.ParseTokenUseCase;
import com.renvalio.authorization.api.user.TokenUserDetails;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.braze.Braze;
import com.renvalio.braze.OfferBrazeSynchronizationTracker;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.ApplicationScope;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.experiment.ExperimentManagerKt;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.di.HasComponent;
import com.renvalio.error.utils.CoroutineAsync;
import com.renvalio.experiment.fullstack.ExperimentImpressionTracker;
import com.renvalio.kirk.Kirk;
import com.renvalio.location.MultiLocationRecentSearchManager;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.Logger;
import com.renvalio.logging.LoggerLibrary;
import com.renvalio.media.ImageLoader;
import com.renvalio.media.PicassoImageLoader;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.notifications.NotificationsLibrary;
import com.renvalio.notifications.logger.LoggerTree;
import com.renvalio.widget.PlaceholderDrawable;
import com.robotoworks.mechanoid.Mechanoid;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;

import net.danlew.android.joda.JodaTimeAndroid;

import org.jetbrains.annotations.NotNull;

/**
 * The Application class used as a singleton instance at the application level.
 */
public abstract class JEBaseApplication
        extends Application
        implements RecentSearchManagerProvider,
        AuthStateProvider,
        TokenUserDetailsProvider,
        HasComponent<AppComponent> {

    /**
     * The tag comes from JEApplication, the class that get casts the application context to, not
     * from this class.
     */
    private static final String logTag = JEApplication.class.getSimpleName();

    @Inject
    Kirk kirk;

    @Inject
    Analytics analytics;

    @Inject
    CrashLogger crashLogger;

    @Inject
    NetworkConfiguration networkConfiguration;

    @Inject
    RenvaLioPreferences renvaLioPreferences;

    @Inject
    com.renvalio.app.prefs.RenvaLioPreferences appPreferences;

    @Inject
    @Named("CommonSharedPreferences")
    SharedPreferences commonPreferences;

    @Inject
    FeatureFlagManager featureFlagManager;

    @Inject
    ExperimentManager experimentManager;

    @Inject
    ExperimentImpressionTracker experimentImpressionTracker;

    @Inject
    OfferBrazeSynchronizationTracker offerBrazeSynchronizationTracker;

    @Inject
    Braze braze;

    @Inject
    GlobalAuthStateProvider globalAuthStateProvider;

    @Inject
    GlobalTokenUserDetailsProvider globalTokenUserDetailsProvider;

    @Inject
    AccountRepository accountRepository;

    @Inject
    ParseTokenUseCase parseTokenUseCase;

    @Inject
    SnowPlowInitializer snowPlowInitializer;

    @Inject
    ApplicationScope applicationScope;

    @Inject
    ApplicationLifeCycleTracker applicationLifeCycleTracker;

    /**
     * Built in initDependencies and then reused. setApplicationComponent can replace it, and the
     * replacement is kept unless a rebuild is forced.
     */
    private JEApplicationComponent applicationComponent;
    /**
     * Held only in memory, so it is false again after every process restart.
     */
    private boolean recommendedUpdateDialogDismissed = false;

    private void clearContractData() {
        RenvaLioContract.deleteAll();
    }

    private void initDependencies(boolean isForFlankedTestU) {

        // A graph is built only when none exists or a rebuild is forced; otherwise only the
        // injection below runs again. AppComponent must be initialised first, because the builder
        // reads AppComponent.getInstance().
        if (applicationComponent == null || isForFlankedTestU) {
            AppComponent.Companion.initAppComponent(
                    this,
                    this,
                    this,
                    CountryCode.valueOfIgnoreCase("IE"),
                    getEnvironment(),
                    new Bus(ThreadEnforcer.ANY),
                    true,
                    false);

            applicationComponent = DaggerApplicationComponent.builder()
                    .appComponent(AppComponent.Companion.getInstance())
                    .applicationModule(new JEApplicationModule(this))
                    .build();
        }

        // Injection runs on every call, so after a rebuild all @Inject fields point at the new
        // graph's objects.
        applicationComponent.inject(this);

        // Initialise the networkConfiguration instance
        networkConfiguration.getApiUrl();
    }

    private String getInstallId() {
        return commonPreferences.getString("INSTALL_ID", "");
    }

    private int getAppVersionCode() {
        // If the package lookup fails the result is 0, and recordAppLaunch treats 0 as unrecorded.
        // The first-install branch therefore runs again on the next launch.
        int versionCode = 0;
        try {
            versionCode = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Ignored; the version code stays 0
        }
        Logger.d(logTag, "Current app version: " + versionCode);
        return versionCode;
    }

    private void logApplicationCreate() {
        analytics.logApplicationOnCreate(this);
    }

    private void initImageLoader() {
        ImageLoader imageLoader = AppComponent.Companion.getInstance().imageLoader();

        // Only a PicassoImageLoader is configured; any other ImageLoader implementation is left
        // untouched here.
        if (imageLoader instanceof PicassoImageLoader) {
            PicassoImageLoader picassoLoader = (PicassoImageLoader) imageLoader;

            Resources resources = getResources();
            Resources.Theme theme = getTheme();

            // Restaurant
            picassoLoader.setRestaurantPlaceholderDrawable(
                    resources.getDrawable(
                            R.drawable.restaurant_image_round_outline,
                            theme));

            final PlaceholderDrawable errorDrawable = new PlaceholderDrawable(resources);
            errorDrawable.setBackgroundColor(
                    ResourcesCompat.getColor(
                            resources,
                            R.color.placeholder_pattern_bg_color,
                            theme));
            errorDrawable.setScale(1.2f);
            // The background colour and 1.2 scale are set on the drawable itself. It is then
            // wrapped with DrawableCompat.wrap, and the secondary tint is applied to the wrapper.
            Drawable wrappedDrawable = DrawableCompat.wrap(errorDrawable);
            wrappedDrawable.setTint(ResourcesCompat.getColor(resources,
                    R.color.placeholder_pattern_secondary_color,
                    theme));
            picassoLoader.setRestaurantErrorDrawable(wrappedDrawable);

            // Cuisine
            picassoLoader.setCuisinePlaceholderDrawable(
                    resources.getDrawable(
                            R.drawable.restaurant_image_round_outline,
                            theme)
            );
        }
    }

    /**
     * Errors and debug messages are dropped, and only wtf reports reach the crash logger. The
     * message is a lazy Function0, so it is evaluated only on the wtf path.
     */
    private void plantNotificationsLogger() {
        NotificationsLibrary.INSTANCE.plantLogger(
                new LoggerTree() {
                    @Override
                    public void sendError(@NotNull String category,
                                          @NotNull kotlin.jvm.functions.Function0<String> message,
                                          @Nullable Throwable throwable) {
                        // Do nothing.
                    }

                    @Override
                    public void sendWtf(@NotNull String category,
                                        @NotNull kotlin.jvm.functions.Function0<String> message,
                                        @Nullable Throwable throwable) {
                        // The message is always logged. The throwable, when present, is sent as a
                        // separate handled exception.
                        crashLogger.logException(category, message.invoke());
                        if (throwable != null) {
                            crashLogger.logHandledException(throwable);
                        }
                    }

                    @Override
                    public void sendDebug(@NotNull String category,
                                          @NotNull Function0<String> message) {

                    }
                }
        );
    }

    /**
     * Throws ClassCastException if the process's Application is not a JEApplication.
     */
    public static JEApplication get(Context context) {
        return (JEApplication) context.getApplicationContext();
    }

    /**
     * DebugPreferences must already be initialised, which onCreate does before bootstrap.
     * Environment.LIVE is handed to environmentOrDefault as the fallback.
     */
    public static Environment getEnvironment() {
        String debugEnvironment = DebugPreferences.getInstance().getDebugEnvironment();
        return Environment.Companion.environmentOrDefault(debugEnvironment, Environment.LIVE);
    }

    private void initExperimentManager(String installationId) {
        // Trackers are passed in this order: the impression tracker, then the Braze
        // synchronisation tracker. The ImageLoader and Braze setup runs only from the
        // onInitialised callback, which is registered before init, rather than directly in
        // bootstrap.
        List experimentTrackers = new ArrayList<>();
        experimentTrackers.add(experimentImpressionTracker);
        experimentTrackers.add(offerBrazeSynchronizationTracker);

        ExperimentManagerKt.onInitialised(experimentManager,
                GlobalScope.INSTANCE,
                () -> {
                    Logger.d(logTag, "The ExperimentManager is now available:");
                    Logger.d(logTag, "\tInitialising ImageLoader");
                    initImageLoader();
                    Logger.d(logTag, "\tInitialising Braze");
                    braze.init();
                    return Unit.INSTANCE;
                });

        // The ID passed here is the analytics client ID from bootstrap, not the installation ID
        // kept in preferences.
        experimentManager.init(installationId, experimentTrackers);
    }

    private void initLogging() {
        LoggerLibrary.initialise();
    }

    private boolean isInstallationIdMissing() {
        return TextUtils.isEmpty(renvaLioPreferences.getInstallationId());
    }

    /**
     * True when the shared copy is empty or differs from the ID in renvaLioPreferences;
     * saveInstallId then copies that ID across.
     */
    private boolean isInstallIdStale() {
        final String installId = commonPreferences.getString("INSTALL_ID", "");
        return
                TextUtils.isEmpty(installId) ||
                        !installId.equals(renvaLioPreferences.getInstallationId());
    }

    private boolean isFirstInstall() {
        // 0 means unset; recordAppLaunch replaces it with the current version code on the first
        // launch that finds it.
        return renvaLioPreferences.getFirstVersionInstalled() == 0;
    }

    private void recordAppLaunch() {
        if (isFirstInstall()) {
            int versionCode = getAppVersionCode();

            // commit writes synchronously, so the first installed version is stored before the
            // launch counter is incremented.
            renvaLioPreferences.edit().putFirstVersionInstalled(versionCode).commit();
        }

        appPreferences.incrementAndGetAppLaunchCounter();
    }

    private void resetNavDrawerFlags() {
        // Reset navigation drawer preferences
        appPreferences.updateShouldShowNavDrawerNewFeature(false);
        appPreferences.updateShouldShowNavDrawerOnAppStart(false);
    }

    private void createInstallationId() {
        // The new UUID is written to both stores so that they agree from the start. The common
        // copy uses apply, whose in-memory update is immediately visible to getInstallId.
        String installId = UUID.randomUUID().toString();

        renvaLioPreferences.updateInstallationId(installId);
        commonPreferences.edit().putString("INSTALL_ID", installId).apply();
    }

    public static boolean supportsOpenGLES20(Context context) {
        return get(context).hasGlEs20Support();
    }

    private boolean purgeAreaSearchHistory() {
        // Delete "legacy" area search history
        if (!(CountryCode.valueOfIgnoreCase("IE") == CountryCode.IE) ||
                appPreferences.getAreaSearchHistoryPurged()
                ) return false;
        appPreferences.updateAreaSearchHistoryPurged(true);
        return true;
    }

    private void saveInstallId() {
        commonPreferences
                .edit()
                .putString("INSTALL_ID", renvaLioPreferences.getInstallationId())
                .apply();
    }

    protected void bootstrap() {
        // The client ID returned here is used twice: for GoogleAnalyticsIds and as the experiment
        // manager's ID.
        final String analyticsClientId = AnalyticsLibrary.init(this);
        GoogleAnalyticsIds.INSTANCE.setGaClientId(analyticsClientId);
        GoogleAnalyticsIds.INSTANCE.setGaPropertyId(getString(R.string.ga_tracker_id));

        // We need to initialise dependencies first as others rely upon them
        initDependencies(false);

        final Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // The lifecycle tracker is an injected field, so it can only be attached after
        // initDependencies.
        lifecycle.addObserver(applicationLifeCycleTracker);

        initLogging();
        plantNotificationsLogger();
        initExperimentManager(analyticsClientId);

        // Log creation *after* we initialize the dependencies... ensures correct order
        logApplicationCreate();

        // Disable HTTP keep-alive
        System.setProperty("http.keepAlive", "false");

        // On a launch with no installation ID, a new ID is created and the nav drawer flags are
        // cleared before the device stats are logged.
        if (isInstallationIdMissing()) {
            createInstallationId();
            resetNavDrawerFlags();

            kirk.logDeviceStats(getApplicationContext());
        }

        // Snowplow receives whatever INSTALL_ID holds at this point. On a fresh install that is
        // the UUID just written; otherwise it is the common copy as it stood before the resync on
        // the next line.
        snowPlowInitializer.initSnowPlow(
                getApplicationContext(),
                getInstallId(),
                networkConfiguration.getUserAgent());

        // Copies the renvaLioPreferences ID into INSTALL_ID when the common copy is empty or
        // differs, keeping the two stores in step.
        if (isInstallIdStale()) saveInstallId();

        if (purgeAreaSearchHistory()) getRecentSearchManager().removeAllRecentSearches();

        recordAppLaunch();

        JEAppRate.initExceptionHandler(this);

        JodaTimeAndroid.init(this);

        try {
            AndroidThreeTen.init(this);
        } catch (IllegalStateException alreadyInitialized) {
            // Zone rules already read before this start keep the source they were read from; any
            // other failure stands.
            if (!"Already initialized".equals(alreadyInitialized.getMessage())) throw alreadyInitialized;
        }

        // The marker key makes this clean-up run once per install. When the key is present, the
        // early return also ends bootstrap, so any step added after this block would be skipped on
        // every later launch.
        try {
            SharedPreferences prefs = this.getSharedPreferences("google_bug_154855417", MODE_PRIVATE);
            if (prefs.contains("fixed_v2")) {
                return;
            }

            String packageName = this.getPackageName();

            // One-time removal of these cached data files
            File fileToDelete1 = new File(getFilesDir(), "ZoomTables.data");
            File fileToDelete2 = new File(getFilesDir(), "SavedClientParameters.data.cs");
            File fileToDelete3 = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data." + packageName);
            File fileToDelete4 = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + packageName);

            // The boolean results of delete are not checked, so an absent file still counts as
            // done. The marker is written only after these calls, so an exception here leaves the
            // clean-up to run again.
            fileToDelete1.delete();
            fileToDelete2.delete();
            fileToDelete3.delete();
            fileToDelete4.delete();

            prefs.edit().putBoolean("fixed_v2", true).apply();
        } catch (Exception t) {
            // Non-critical clean-up; record the failure and continue
            crashLogger.logHandledException(t);
        }
    }

    public JEApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public String getAuthToken() {
        return globalAuthStateProvider.getAuthToken();
    }

    /**
     * Each call builds a new manager. The MechDb variant also gets its own new single-thread
     * executor and a Handler on the main looper.
     */
    @Override
    public RecentSearchManager getRecentSearchManager() {
        // With location selection on, the addresses picked on SelectLocationActivity are the
        // recent searches.
        if (getComponent().locationSelectionFeature().isFeatureEnabled()) {
            return new MultiLocationRecentSearchManager(this);
        }
        return new MechDbRecentSearchManager(Executors.newSingleThreadExecutor(),
                new Handler(Looper.getMainLooper()));
    }

    @NotNull
    @Override
    public TokenUserDetails getTokenUserDetails() {
        return globalTokenUserDetailsProvider.getTokenUserDetails();
    }

    public boolean hasUserDismissedRecommendedUpdateDialog() {
        return recommendedUpdateDialogDismissed;
    }

    @Override
    public boolean isLoggedInSocial() {
        return globalAuthStateProvider.isLoggedInSocial();
    }

    @Override
    public boolean isUserLoggedIn() {
        return globalAuthStateProvider.isUserLoggedIn();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialise Mechanoid right up front, before we do anything else
        // including injection
        Mechanoid.init(this);

        Kirk.init(this);

        Logger.enableDebug(false);

        // DebugPreferences has to be ready before bootstrap, because getEnvironment reads it while
        // the component is built.
        DebugPreferences.init(this);

        bootstrap();

        AndroidThreeTen.init(this);
    }

    @Override
    public String peekAuthToken() {
        return globalAuthStateProvider.peekAuthToken();
    }

    public void reset(final boolean isForFlankedTestU) {
        // When a user is logged in, a toast is shown and logout is launched on the application
        // scope. Any error is discarded by returning null, and the logout may finish after the
        // graph below is rebuilt.
        if (globalAuthStateProvider.isUserLoggedIn()) {
            Toast.makeText(this, R.string.toast_debug_logged_out_due_to_env_switch, Toast.LENGTH_SHORT).show();

            CoroutineAsync.runAsync(applicationScope, continuation ->
                    accountRepository.logout(
                            LogoutReason.UserInitiated.INSTANCE,
                            continuation),
                    throwable -> null
            );
        }

        // Without the forced flag an existing component is kept and only re-injected. The forced
        // path rebuilds it, and getEnvironment is read again.
        initDependencies(isForFlankedTestU);

        clearContractData();

        logApplicationCreate();

        commonPreferences
                .edit()
                .remove("PreferenceKeys.UserBucket")
                .apply();
    }

    /**
     * initDependencies keeps the component set here, building a new one only when this is null or
     * a rebuild is forced.
     */
    public void setApplicationComponent(JEApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    public void setUserDismissedRecommendedUpdateDialog(boolean dismissed) {
        recommendedUpdateDialogDismissed = dismissed;
    }

    boolean hasGlEs20Support() {
        // reqGlEsVersion holds the major version in its upper 16 bits and the minor version in the
        // lower 16, so 0x20000 is OpenGL ES 2.0. For example, 0x30000 (3.0) passes and 0x10001
        // (1.1) fails.
        return ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    @Override
    public AppComponent getComponent() {
        // Returns the AppComponent singleton, not the JEApplicationComponent held in
        // applicationComponent.
        return AppComponent.Companion.getInstance();
    }
}
