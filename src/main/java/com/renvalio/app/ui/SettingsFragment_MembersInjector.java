/*
 * Fills the seven @Inject fields of a SettingsFragment from Dagger Providers stored at
 * construction. injectMembers asks each provider for a value once per call and writes it into the
 * fragment through the static setters below, which assign the package-visible fields directly.
 * Unlike the activity injectors, nothing here goes through a base-class injector.
 */
package com.renvalio.app.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.GlobalAccountFeature;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Keeps only its providers, so one instance can be reused for any number of fragments.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<GlobalAccountFeature> globalAccountFeatureProvider;

  private final Provider<GeocodableDeliveryBasketFeature>
      geocodableDeliveryBasketFeatureProvider;

  /**
   * The seven provider types are all different, so passing arguments in the wrong order fails to
   * compile instead of cross-wiring fields.
   */
  public SettingsFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<GlobalAccountFeature> globalAccountFeatureProvider,
      Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider) {
    this.busProvider = busProvider;
    this.intentCreatorProvider = intentCreatorProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.globalAccountFeatureProvider = globalAccountFeatureProvider;
    this.geocodableDeliveryBasketFeatureProvider = geocodableDeliveryBasketFeatureProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, and builds a new injector on
   * each call.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<Bus> busProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<GlobalAccountFeature> globalAccountFeatureProvider,
      Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider) {
    return new SettingsFragment_MembersInjector(
        busProvider,
        intentCreatorProvider,
        authStateProviderProvider,
        eventLoggerProvider,
        featureFlagManagerProvider,
        globalAccountFeatureProvider,
        geocodableDeliveryBasketFeatureProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMBus(instance, busProvider.get());
    injectMIntents(instance, intentCreatorProvider.get());
    injectMAuthStateProvider(instance, authStateProviderProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
    injectMFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectMGlobalAccountFeature(instance, globalAccountFeatureProvider.get());
    injectMGeocodableDeliveryBasketFeature(instance, geocodableDeliveryBasketFeatureProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.app.ui.SettingsFragment.mBus")
  public static void injectMBus(SettingsFragment instance, Bus mBus) {
    instance.mBus = mBus;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.SettingsFragment.mIntents")
  public static void injectMIntents(SettingsFragment instance, IntentCreator mIntents) {
    // onPreferenceTreeClick and the three show methods build every navigation intent from this
    // IntentCreator.
    instance.mIntents = mIntents;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.SettingsFragment.mAuthStateProvider")
  public static void injectMAuthStateProvider(
      SettingsFragment instance, AuthStateProvider mAuthStateProvider) {
    // The assignment is direct, so the field must stay non-private and inside com.renvalio.app.ui.
    // The annotation string names the field it writes.
    instance.mAuthStateProvider = mAuthStateProvider;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.SettingsFragment.mEventLogger")
  public static void injectMEventLogger(SettingsFragment instance, EventLogger mEventLogger) {
    instance.mEventLogger = mEventLogger;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.SettingsFragment.mFeatureFlagManager")
  public static void injectMFeatureFlagManager(
      SettingsFragment instance, FeatureFlagManager mFeatureFlagManager) {
    // onCreate reads the address book and notification flags from this manager.
    instance.mFeatureFlagManager = mFeatureFlagManager;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.SettingsFragment.mGlobalAccountFeature")
  public static void injectMGlobalAccountFeature(
      SettingsFragment instance, GlobalAccountFeature mGlobalAccountFeature) {
    instance.mGlobalAccountFeature = mGlobalAccountFeature;
  }

  /**
   * The annotation string is split across two lines only for width. It still names
   * SettingsFragment.mGeocodableDeliveryBasketFeature, which onPreferenceTreeClick reads for the
   * address book intent.
   */
  @InjectedFieldSignature(
      "com.renvalio.app.ui.SettingsFragment.mGeocodableDeliveryBasketFeature")
  public static void injectMGeocodableDeliveryBasketFeature(
      SettingsFragment instance,
      GeocodableDeliveryBasketFeature mGeocodableDeliveryBasketFeature) {
    instance.mGeocodableDeliveryBasketFeature = mGeocodableDeliveryBasketFeature;
  }
}
