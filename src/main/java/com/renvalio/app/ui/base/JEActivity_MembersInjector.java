/*
 * Injects a JEActivity by copying one value from each of thirteen providers into the matching
 * field. injectMembers asks every provider for its value only when it is called, so the instance
 * gets whatever each provider returns at that moment. Each static inject method writes a single
 * field and can be called alone. They assign the fields directly, which works because this class
 * and JEActivity share a package and none of the injected fields is private.
 */
package com.renvalio.app.ui.base;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class JEActivity_MembersInjector implements MembersInjector<JEActivity> {
    /**
     * One provider per injected field of JEActivity, each final and set only in the constructor.
     */
    private final Provider<AppStatusDelegate> appStatusDelegateProvider;
    private final Provider<DynamicConfig> dynamicConfigProvider;
    private final Provider<Bus> busProvider;
    private final Provider<IntentCreator> intentCreatorProvider;
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<CrashLogger> crashLoggerProvider;
    private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;
    private final Provider<LocationResolver> locationResolverProvider;
    private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;
    /**
     * There are two RenvaLioPreferences types. The com.renvalio.app.prefs one goes to
     * mGlobalPreferences, and the com.renvalio.app.content one (renvaLioPreferencesProvider) goes to
     * mPreferences. Swapping the two would not compile.
     */
    private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider;
    /**
     * Feeds the public mAuthStateProvider field.
     */
    private final Provider<AuthStateProvider> authStateProviderProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<EventLogger> eventLoggerProvider;

    /**
     * Keeps the providers without calling them; no value is fetched until injectMembers runs.
     */
    public JEActivity_MembersInjector(Provider<AppStatusDelegate> appStatusDelegateProvider, Provider<DynamicConfig> dynamicConfigProvider, Provider<Bus> busProvider, Provider<IntentCreator> intentCreatorProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<CrashLogger> crashLoggerProvider, Provider<SafeGoogleApiClient> safeGoogleApiClientProvider, Provider<LocationResolver> locationResolverProvider, Provider<RenvaLioPreferences> renvaLioPreferencesProvider, Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider, Provider<AuthStateProvider> authStateProviderProvider, Provider<Analytics> analyticsProvider, Provider<EventLogger> eventLoggerProvider) {
        this.appStatusDelegateProvider = appStatusDelegateProvider;
        this.dynamicConfigProvider = dynamicConfigProvider;
        this.busProvider = busProvider;
        this.intentCreatorProvider = intentCreatorProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.crashLoggerProvider = crashLoggerProvider;
        this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
        this.locationResolverProvider = locationResolverProvider;
        this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
        this.globalPreferencesProvider = globalPreferencesProvider;
        this.authStateProviderProvider = authStateProviderProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    /**
     * Fields are set one at a time in this order; if a provider throws, the fields set before it
     * keep their new values and the rest keep their old ones.
     */
    @Override
    public void injectMembers(JEActivity instance) {
        // Goes first because JEActivity.onCreate hands this delegate a reference to the activity
        // right after injection.
        injectMAppStatusDelegate(instance, appStatusDelegateProvider.get());
        injectMDynamicConfig(instance, dynamicConfigProvider.get());
        injectMBus(instance, busProvider.get());
        injectMIntents(instance, intentCreatorProvider.get());
        injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
        // crashLogger must be set before onCreate logs its first breadcrumb.
        injectCrashLogger(instance, crashLoggerProvider.get());
        injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
        injectLocationResolver(instance, locationResolverProvider.get());
        // The content-package preferences go to mPreferences here, and the next line fills
        // mGlobalPreferences from the prefs-package type.
        injectMPreferences(instance, renvaLioPreferencesProvider.get());
        injectMGlobalPreferences(instance, globalPreferencesProvider.get());
        injectMAuthStateProvider(instance, authStateProviderProvider.get());
        injectMAnalytics(instance, analyticsProvider.get());
        injectMEventLogger(instance, eventLoggerProvider.get());
    }

    /**
     * Static factory with the same argument order as the constructor; it returns a new injector
     * each time.
     */
    public static MembersInjector<JEActivity> create(Provider<AppStatusDelegate> appStatusDelegateProvider, Provider<DynamicConfig> dynamicConfigProvider, Provider<Bus> busProvider, Provider<IntentCreator> intentCreatorProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<CrashLogger> crashLoggerProvider, Provider<SafeGoogleApiClient> safeGoogleApiClientProvider, Provider<LocationResolver> locationResolverProvider, Provider<RenvaLioPreferences> renvaLioPreferencesProvider, Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider, Provider<AuthStateProvider> authStateProviderProvider, Provider<Analytics> analyticsProvider, Provider<EventLogger> eventLoggerProvider) {
        return new JEActivity_MembersInjector(appStatusDelegateProvider, dynamicConfigProvider, busProvider, intentCreatorProvider, compositeSubscriptionProvider, crashLoggerProvider, safeGoogleApiClientProvider, locationResolverProvider, renvaLioPreferencesProvider, globalPreferencesProvider, authStateProviderProvider, analyticsProvider, eventLoggerProvider);
    }

    /**
     * Records the full name of the field this method writes.
     */
    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mAppStatusDelegate")
    public static void injectMAppStatusDelegate(JEActivity instance, AppStatusDelegate mAppStatusDelegate) {
        // A plain assignment, so the value replaces any earlier one, null included.
        instance.mAppStatusDelegate = mAppStatusDelegate;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mDynamicConfig")
    public static void injectMDynamicConfig(JEActivity instance, DynamicConfig mDynamicConfig) {
        instance.mDynamicConfig = mDynamicConfig;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mBus")
    public static void injectMBus(JEActivity instance, Bus mBus) {
        instance.mBus = mBus;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mIntents")
    public static void injectMIntents(JEActivity instance, IntentCreator mIntents) {
        instance.mIntents = mIntents;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mCompositeSubscription")
    public static void injectMCompositeSubscription(JEActivity instance, CompositeSubscription mCompositeSubscription) {
        instance.mCompositeSubscription = mCompositeSubscription;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.crashLogger")
    public static void injectCrashLogger(JEActivity instance, CrashLogger crashLogger) {
        instance.crashLogger = crashLogger;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.safeGoogleApiClient")
    public static void injectSafeGoogleApiClient(JEActivity instance, SafeGoogleApiClient safeGoogleApiClient) {
        // safeGoogleApiClient is package-private in JEActivity, so only code in this package can
        // assign it like this.
        instance.safeGoogleApiClient = safeGoogleApiClient;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.locationResolver")
    public static void injectLocationResolver(JEActivity instance, LocationResolver locationResolver) {
        // Also package-private; if this field or the one above became private, this class could no
        // longer assign it.
        instance.locationResolver = locationResolver;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mGlobalPreferences")
    public static void injectMGlobalPreferences(JEActivity instance, com.renvalio.app.prefs.RenvaLioPreferences mGlobalPreferences) {
        // Takes the prefs-package RenvaLioPreferences, which is a different type from the one
        // injectMPreferences takes.
        instance.mGlobalPreferences = mGlobalPreferences;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mAuthStateProvider")
    public static void injectMAuthStateProvider(JEActivity instance, AuthStateProvider mAuthStateProvider) {
        instance.mAuthStateProvider = mAuthStateProvider;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mAnalytics")
    public static void injectMAnalytics(JEActivity instance, Analytics mAnalytics) {
        instance.mAnalytics = mAnalytics;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mPreferences")
    public static void injectMPreferences(JEActivity instance, com.renvalio.app.content.RenvaLioPreferences mPreferences) {
        // The parameter type is written out in full because the import at the top names the
        // content-package type, which is the one used here.
        instance.mPreferences = mPreferences;
    }

    @InjectedFieldSignature("com.renvalio.app.ui.base.JEActivity.mEventLogger")
    public static void injectMEventLogger(JEActivity instance, EventLogger mEventLogger) {
        // Filled last; JEActivity.getEventLogger returns this value.
        instance.mEventLogger = mEventLogger;
    }
}
