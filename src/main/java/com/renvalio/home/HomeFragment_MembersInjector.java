/*
 * Supplies the dependency fields of a HomeFragment that already exists, rather than constructing
 * one. Fourteen providers are stored. injectMembers asks each of them once and hands each result
 * to a static inject method, which writes exactly one field of the fragment. The static methods
 * assign the fields directly, so every target field in HomeFragment must be visible from this
 * package, which means none can be private. Until injectMembers runs, none of these fields is set
 * by this class.
 */
package com.renvalio.home;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.experiment.fullstack.HomeValreNiaFeature;
import com.renvalio.experiment.fullstack.LocateMeFeature;
import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.ui.searchbox.LastEnteredLocationManager;
import com.renvalio.logging.CrashLogger;
import com.renvalio.offers.featureflags.HomePromotion1Feature;
import com.renvalio.offers.featureflags.HomePromotion2Feature;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.system.SystemPromptLauncher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * A MembersInjector fits objects whose construction happens elsewhere. Only their fields are
 * filled here, after the object already exists.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Only injectMembers reads these providers. The static inject methods below take ready objects
   * and never touch the stored providers.
   */
  private final Provider<HomeContentAssembler> contentAssemblerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<LocateMeFeature> locateMeFeatureProvider;

  private final Provider<HomeValreNiaFeature> valreNiaFeatureProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<DefaultLocationPermissionTool> geoLocationPermissionToolProvider;

  private final Provider<SystemPromptLauncher> systemPromptLauncherProvider;

  /**
   * The fragment receives HomeViewModel.Factory, the type built by HomeViewModel_Factory_Factory
   * later in this document, rather than a HomeViewModel itself.
   */
  private final Provider<HomeViewModel.Factory> homeViewModelFactoryProvider;

  private final Provider<LastEnteredLocationManager> lastEnteredLocationManagerProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  private final Provider<HomePromotion1Feature> promotion1FeatureFlagProvider;

  private final Provider<HomePromotion2Feature> promotion2FeatureFlagProvider;

  /**
   * The constructor stores the providers without checking them. A null provider only fails once
   * injectMembers calls get() on it.
   */
  public HomeFragment_MembersInjector(Provider<HomeContentAssembler> contentAssemblerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<LocateMeFeature> locateMeFeatureProvider,
      Provider<HomeValreNiaFeature> valreNiaFeatureProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<DefaultLocationPermissionTool> geoLocationPermissionToolProvider,
      Provider<SystemPromptLauncher> systemPromptLauncherProvider,
      Provider<HomeViewModel.Factory> homeViewModelFactoryProvider,
      Provider<LastEnteredLocationManager> lastEnteredLocationManagerProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<HomePromotion1Feature> promotion1FeatureFlagProvider,
      Provider<HomePromotion2Feature> promotion2FeatureFlagProvider) {
    this.contentAssemblerProvider = contentAssemblerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.locateMeFeatureProvider = locateMeFeatureProvider;
    this.valreNiaFeatureProvider = valreNiaFeatureProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.geoLocationPermissionToolProvider = geoLocationPermissionToolProvider;
    this.systemPromptLauncherProvider = systemPromptLauncherProvider;
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.lastEnteredLocationManagerProvider = lastEnteredLocationManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.promotion1FeatureFlagProvider = promotion1FeatureFlagProvider;
    this.promotion2FeatureFlagProvider = promotion2FeatureFlagProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class, so callers can rely only
   * on injectMembers.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<HomeContentAssembler> contentAssemblerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<LocateMeFeature> locateMeFeatureProvider,
      Provider<HomeValreNiaFeature> valreNiaFeatureProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<DefaultLocationPermissionTool> geoLocationPermissionToolProvider,
      Provider<SystemPromptLauncher> systemPromptLauncherProvider,
      Provider<HomeViewModel.Factory> homeViewModelFactoryProvider,
      Provider<LastEnteredLocationManager> lastEnteredLocationManagerProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<HomePromotion1Feature> promotion1FeatureFlagProvider,
      Provider<HomePromotion2Feature> promotion2FeatureFlagProvider) {
    return new HomeFragment_MembersInjector(contentAssemblerProvider, crashLoggerProvider, locateMeFeatureProvider, valreNiaFeatureProvider, safeGoogleApiClientProvider, geoLocationPermissionToolProvider, systemPromptLauncherProvider, homeViewModelFactoryProvider, lastEnteredLocationManagerProvider, preferencesProvider, experimentManagerProvider, coroutineContextsProvider, promotion1FeatureFlagProvider, promotion2FeatureFlagProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are written in declaration order, and each provider's get() is called exactly once
    // per injection. If a provider throws partway through, the fields before it have already been
    // assigned, while the later ones keep whatever they held before. Calling injectMembers a
    // second time overwrites all fourteen fields with new provider results.
    injectContentAssembler(instance, contentAssemblerProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
    injectLocateMeFeature(instance, locateMeFeatureProvider.get());
    injectValreNiaFeature(instance, valreNiaFeatureProvider.get());
    injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    injectGeoLocationPermissionTool(instance, geoLocationPermissionToolProvider.get());
    injectSystemPromptLauncher(instance, systemPromptLauncherProvider.get());
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    injectLastEnteredLocationManager(instance, lastEnteredLocationManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectExperimentManager(instance, experimentManagerProvider.get());
    injectCoroutineContexts(instance, coroutineContextsProvider.get());
    injectPromotion1FeatureFlag(instance, promotion1FeatureFlagProvider.get());
    injectPromotion2FeatureFlag(instance, promotion2FeatureFlagProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method writes, tying the method to
   * HomeFragment.contentAssembler. Each of the fourteen inject methods carries one such annotation
   * for its own field.
   */
  @InjectedFieldSignature("com.renvalio.home.HomeFragment.contentAssembler")
  public static void injectContentAssembler(HomeFragment instance,
      HomeContentAssembler contentAssembler) {
    // The value is stored as given, with no null check, so a null from the provider ends up in the
    // field.
    instance.contentAssembler = contentAssembler;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.crashLogger")
  public static void injectCrashLogger(HomeFragment instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.locateMeFeature")
  public static void injectLocateMeFeature(HomeFragment instance, LocateMeFeature locateMeFeature) {
    instance.locateMeFeature = locateMeFeature;
  }

  /**
   * The HomeValreNiaFeature value is written to the field valreNiaFeature, the same name the
   * annotation above records.
   */
  @InjectedFieldSignature("com.renvalio.home.HomeFragment.valreNiaFeature")
  public static void injectValreNiaFeature(HomeFragment instance,
      HomeValreNiaFeature valreNiaFeature) {
    instance.valreNiaFeature = valreNiaFeature;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.safeGoogleApiClient")
  public static void injectSafeGoogleApiClient(HomeFragment instance,
      SafeGoogleApiClient safeGoogleApiClient) {
    instance.safeGoogleApiClient = safeGoogleApiClient;
  }

  /**
   * The parameter type is DefaultLocationPermissionTool while the field is named
   * geoLocationPermissionTool, so the field's declared type must accept a
   * DefaultLocationPermissionTool.
   */
  @InjectedFieldSignature("com.renvalio.home.HomeFragment.geoLocationPermissionTool")
  public static void injectGeoLocationPermissionTool(HomeFragment instance,
      DefaultLocationPermissionTool geoLocationPermissionTool) {
    instance.geoLocationPermissionTool = geoLocationPermissionTool;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.systemPromptLauncher")
  public static void injectSystemPromptLauncher(HomeFragment instance,
      SystemPromptLauncher systemPromptLauncher) {
    instance.systemPromptLauncher = systemPromptLauncher;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.homeViewModelFactory")
  public static void injectHomeViewModelFactory(HomeFragment instance,
      HomeViewModel.Factory homeViewModelFactory) {
    instance.homeViewModelFactory = homeViewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.lastEnteredLocationManager")
  public static void injectLastEnteredLocationManager(HomeFragment instance,
      LastEnteredLocationManager lastEnteredLocationManager) {
    instance.lastEnteredLocationManager = lastEnteredLocationManager;
  }

  /**
   * RenvaLioPreferences is injected here, and HomeViewModel_Factory_Factory also takes one, so the
   * fragment and the view model factory can each receive a preferences object.
   */
  @InjectedFieldSignature("com.renvalio.home.HomeFragment.preferences")
  public static void injectPreferences(HomeFragment instance, RenvaLioPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.experimentManager")
  public static void injectExperimentManager(HomeFragment instance,
      ExperimentManager experimentManager) {
    instance.experimentManager = experimentManager;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.coroutineContexts")
  public static void injectCoroutineContexts(HomeFragment instance,
      CoroutineContexts coroutineContexts) {
    instance.coroutineContexts = coroutineContexts;
  }

  /**
   * The two promotion flags, HomePromotion1Feature and HomePromotion2Feature, are separate types
   * with separate fields. They are set by two independent methods, and neither one depends on the
   * other.
   */
  @InjectedFieldSignature("com.renvalio.home.HomeFragment.promotion1FeatureFlag")
  public static void injectPromotion1FeatureFlag(HomeFragment instance,
      HomePromotion1Feature promotion1FeatureFlag) {
    instance.promotion1FeatureFlag = promotion1FeatureFlag;
  }

  @InjectedFieldSignature("com.renvalio.home.HomeFragment.promotion2FeatureFlag")
  public static void injectPromotion2FeatureFlag(HomeFragment instance,
      HomePromotion2Feature promotion2FeatureFlag) {
    // This is the last assignment in injectMembers. When this line completes, all fourteen fields
    // have been written.
    instance.promotion2FeatureFlag = promotion2FeatureFlag;
  }
}
