/*
 * Fills the dependency fields of an already-built JEBaseApplication from nineteen Dagger
 * providers, one provider per field. The constructor and create only store the provider
 * references, so no dependency is obtained until injectMembers runs. injectMembers calls each
 * provider's get() once, in a fixed sequence, and hands each result to the matching public static
 * inject method, which assigns one field of the instance directly. Because those static methods
 * need no providers, they can also be called on their own to set a single dependency. The only
 * state is the set of final provider references, and every injectMembers call on this injector
 * reads from the same set.
 */
package com.renvalio.app;

import android.content.SharedPreferences;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.snowplowtracker.SnowPlowInitializer;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.authorization.api.GlobalAuthStateProvider;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.api.user.GlobalTokenUserDetailsProvider;
import com.renvalio.authorization.api.user.ParseTokenUseCase;
import com.renvalio.braze.Braze;
import com.renvalio.braze.OfferBrazeSynchronizationTracker;
import com.renvalio.configuration.coroutines.ApplicationScope;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.fullstack.ExperimentImpressionTracker;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Keeps nothing per target object, so one injector can fill any number of JEBaseApplication
 * instances; whether those instances end up sharing objects depends on each provider's own binding
 * scope, not on this class.
 */
public final class JEBaseApplication_MembersInjector implements MembersInjector<JEBaseApplication> {
  /**
   * Each provider field feeds exactly one inject method below; all are final and set once in the
   * constructor, so which provider fills which target field is fixed for the injector's lifetime.
   */
  private final Provider<Kirk> kirkProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  /**
   * Fully qualified because two different RenvaLioPreferences types are injected. The imported
   * com.renvalio.app.content.RenvaLioPreferences backs the preferences provider, and this one backs
   * the global preferences.
   */
  private final Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<ExperimentImpressionTracker> experimentImpressionTrackerProvider;

  private final Provider<OfferBrazeSynchronizationTracker> offerBrazeSynchronizationTrackerProvider;

  private final Provider<Braze> brazeProvider;

  /**
   * The name has no extra Provider suffix, so globalAuthStateProvider.get() yields a
   * GlobalAuthStateProvider object itself, which is then stored in the field of the same name on
   * the target.
   */
  private final Provider<GlobalAuthStateProvider> globalAuthStateProvider;

  /**
   * Same naming pattern as the field above: get() returns the GlobalTokenUserDetailsProvider
   * object to be injected.
   */
  private final Provider<GlobalTokenUserDetailsProvider> globalTokenUserDetailsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ParseTokenUseCase> parseTokenUseCaseProvider;

  private final Provider<SnowPlowInitializer> snowPlowInitializerProvider;

  private final Provider<ApplicationScope> applicationScopeProvider;

  private final Provider<ApplicationLifeCycleTracker> applicationLifeCycleTrackerProvider;

  /**
   * Only stores references; calling get() here would build every dependency eagerly, so that work
   * waits for injectMembers. Each of the nineteen parameters has a distinct type argument,
   * including the two different RenvaLioPreferences types, so passing them out of order fails to
   * compile instead of wiring the wrong object into a field.
   */
  public JEBaseApplication_MembersInjector(Provider<Kirk> kirkProvider,
      Provider<Analytics> analyticsProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<ExperimentImpressionTracker> experimentImpressionTrackerProvider,
      Provider<OfferBrazeSynchronizationTracker> offerBrazeSynchronizationTrackerProvider,
      Provider<Braze> brazeProvider, Provider<GlobalAuthStateProvider> globalAuthStateProvider,
      Provider<GlobalTokenUserDetailsProvider> globalTokenUserDetailsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ParseTokenUseCase> parseTokenUseCaseProvider,
      Provider<SnowPlowInitializer> snowPlowInitializerProvider,
      Provider<ApplicationScope> applicationScopeProvider,
      Provider<ApplicationLifeCycleTracker> applicationLifeCycleTrackerProvider) {
    this.kirkProvider = kirkProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.experimentImpressionTrackerProvider = experimentImpressionTrackerProvider;
    this.offerBrazeSynchronizationTrackerProvider = offerBrazeSynchronizationTrackerProvider;
    this.brazeProvider = brazeProvider;
    this.globalAuthStateProvider = globalAuthStateProvider;
    this.globalTokenUserDetailsProvider = globalTokenUserDetailsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.parseTokenUseCaseProvider = parseTokenUseCaseProvider;
    this.snowPlowInitializerProvider = snowPlowInitializerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.applicationLifeCycleTrackerProvider = applicationLifeCycleTrackerProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns the result typed as the
   * MembersInjector interface, so callers depend only on injectMembers and not on this concrete
   * class.
   */
  public static MembersInjector<JEBaseApplication> create(Provider<Kirk> kirkProvider,
      Provider<Analytics> analyticsProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<com.renvalio.app.prefs.RenvaLioPreferences> globalPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<ExperimentImpressionTracker> experimentImpressionTrackerProvider,
      Provider<OfferBrazeSynchronizationTracker> offerBrazeSynchronizationTrackerProvider,
      Provider<Braze> brazeProvider, Provider<GlobalAuthStateProvider> globalAuthStateProvider,
      Provider<GlobalTokenUserDetailsProvider> globalTokenUserDetailsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ParseTokenUseCase> parseTokenUseCaseProvider,
      Provider<SnowPlowInitializer> snowPlowInitializerProvider,
      Provider<ApplicationScope> applicationScopeProvider,
      Provider<ApplicationLifeCycleTracker> applicationLifeCycleTrackerProvider) {
    return new JEBaseApplication_MembersInjector(kirkProvider, analyticsProvider, crashLoggerProvider, networkConfigurationProvider, preferencesProvider, globalPreferencesProvider, sharedPreferencesProvider, featureFlagManagerProvider, experimentManagerProvider, experimentImpressionTrackerProvider, offerBrazeSynchronizationTrackerProvider, brazeProvider, globalAuthStateProvider, globalTokenUserDetailsProvider, accountRepositoryProvider, parseTokenUseCaseProvider, snowPlowInitializerProvider, applicationScopeProvider, applicationLifeCycleTrackerProvider);
  }

  /**
   * Public and static so a single field can be set without any provider, for example by other
   * injection code or a test; it assigns whatever it receives, null included, with no check. The
   * target field must be visible from this package, because it is written directly rather than
   * through a setter.
   */
  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.accountRepository")
  public static void injectAccountRepository(JEBaseApplication instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.analytics")
  public static void injectAnalytics(JEBaseApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.applicationLifeCycleTracker")
  public static void injectApplicationLifeCycleTracker(JEBaseApplication instance,
      ApplicationLifeCycleTracker applicationLifeCycleTracker) {
    instance.applicationLifeCycleTracker = applicationLifeCycleTracker;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.applicationScope")
  public static void injectApplicationScope(JEBaseApplication instance,
      ApplicationScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.braze")
  public static void injectBraze(JEBaseApplication instance, Braze braze) {
    instance.braze = braze;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.crashLogger")
  public static void injectCrashLogger(JEBaseApplication instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.experimentImpressionTracker")
  public static void injectExperimentImpressionTracker(JEBaseApplication instance,
      ExperimentImpressionTracker experimentImpressionTracker) {
    instance.experimentImpressionTracker = experimentImpressionTracker;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.experimentManager")
  public static void injectExperimentManager(JEBaseApplication instance,
      ExperimentManager experimentManager) {
    instance.experimentManager = experimentManager;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.featureFlagManager")
  public static void injectFeatureFlagManager(JEBaseApplication instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.globalAuthStateProvider")
  public static void injectGlobalAuthStateProvider(JEBaseApplication instance,
      GlobalAuthStateProvider globalAuthStateProvider) {
    instance.globalAuthStateProvider = globalAuthStateProvider;
  }

  /**
   * Takes the prefs-package RenvaLioPreferences rather than the imported content-package type, so
   * injectMembers feeds it from globalPreferencesProvider, not preferencesProvider.
   */
  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.globalPreferences")
  public static void injectGlobalPreferences(JEBaseApplication instance,
      com.renvalio.app.prefs.RenvaLioPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.globalTokenUserDetailsProvider")
  public static void injectGlobalTokenUserDetailsProvider(JEBaseApplication instance,
      GlobalTokenUserDetailsProvider globalTokenUserDetailsProvider) {
    instance.globalTokenUserDetailsProvider = globalTokenUserDetailsProvider;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.kirk")
  public static void injectKirk(JEBaseApplication instance, Kirk kirk) {
    instance.kirk = kirk;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.networkConfiguration")
  public static void injectNetworkConfiguration(JEBaseApplication instance,
      NetworkConfiguration networkConfiguration) {
    instance.networkConfiguration = networkConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.offerBrazeSynchronizationTracker")
  public static void injectOfferBrazeSynchronizationTracker(JEBaseApplication instance,
      OfferBrazeSynchronizationTracker offerBrazeSynchronizationTracker) {
    instance.offerBrazeSynchronizationTracker = offerBrazeSynchronizationTracker;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.parseTokenUseCase")
  public static void injectParseTokenUseCase(JEBaseApplication instance,
      ParseTokenUseCase parseTokenUseCase) {
    instance.parseTokenUseCase = parseTokenUseCase;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.preferences")
  public static void injectPreferences(JEBaseApplication instance,
      RenvaLioPreferences renvaLioPreferences) {
    instance.renvaLioPreferences = renvaLioPreferences;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.sharedPreferences")
  @Named("CommonSharedPreferences")
  public static void injectSharedPreferences(JEBaseApplication instance,
      SharedPreferences commonPreferences) {
    instance.commonPreferences = commonPreferences;
  }

  @InjectedFieldSignature("com.renvalio.app.JEBaseApplication.snowPlowInitializer")
  public static void injectSnowPlowInitializer(JEBaseApplication instance,
      SnowPlowInitializer snowPlowInitializer) {
    instance.snowPlowInitializer = snowPlowInitializer;
  }

  /**
   * Overwrites every injected field on each call, so calling it a second time on the same instance
   * replaces the earlier dependencies with whatever the providers return then.
   */
  @Override
  public void injectMembers(JEBaseApplication instance) {
    // Each provider is queried once per call in this order, so any creation side effects inside
    // the providers happen in this sequence. If a get() throws, the fields assigned on earlier
    // lines stay set and every later field keeps its previous value, which is null for a fresh
    // instance.
    injectKirk(instance, kirkProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
    injectNetworkConfiguration(instance, networkConfigurationProvider.get());
    // Both RenvaLioPreferences fields are filled one after the other; because their types differ,
    // the compiler rejects a swap between these two lines' providers.
    injectPreferences(instance, preferencesProvider.get());
    injectGlobalPreferences(instance, globalPreferencesProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectExperimentManager(instance, experimentManagerProvider.get());
    injectExperimentImpressionTracker(instance, experimentImpressionTrackerProvider.get());
    injectOfferBrazeSynchronizationTracker(instance, offerBrazeSynchronizationTrackerProvider.get());
    injectBraze(instance, brazeProvider.get());
    injectGlobalAuthStateProvider(instance, globalAuthStateProvider.get());
    injectGlobalTokenUserDetailsProvider(instance, globalTokenUserDetailsProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectParseTokenUseCase(instance, parseTokenUseCaseProvider.get());
    injectSnowPlowInitializer(instance, snowPlowInitializerProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    // The lifecycle tracker is fetched last, after the application scope and every other
    // dependency have been obtained, so a failure in any earlier provider means its get() is never
    // called.
    injectApplicationLifeCycleTracker(instance, applicationLifeCycleTrackerProvider.get());
  }
}
