/*
 * Supplies ConsumerHelpApiService to the Dagger graph from nine inputs, among them an
 * OkHttpClient, a HelpCentreConfiguration, HelpCentreAnalytics and CoroutineContexts. Every get
 * resolves all nine providers in field order and passes the values to the static
 * provideConsumerHelpApiService, which forwards them to HelpCentreModule.INSTANCE and throws if
 * the module returns null. The DeferredActionHandler factory takes a provider of this service type
 * as one of its own inputs.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HelpCentreModule_ProvideConsumerHelpApiServiceFactory implements Factory<ConsumerHelpApiService> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<Kirk> kirkProvider;

  /**
   * When backed by the HelpCentreApiModule configuration factory, each read here also resolves
   * that factory's ten inputs, so one service request can build many objects.
   */
  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * The DeferredActionHandler factory requests this same HelpCentreAnalytics type; whether both
   * get one instance depends on how the providers are scoped.
   */
  private final Provider<HelpCentreAnalytics> helpCentreAnalyticsProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  /**
   * All nine parameter types are distinct, so a misordered argument fails to compile; the same
   * order is repeated in create, get and the static provides method.
   */
  public HelpCentreModule_ProvideConsumerHelpApiServiceFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider, Provider<Kirk> kirkProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<HelpCentreAnalytics> helpCentreAnalyticsProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.kirkProvider = kirkProvider;
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.helpCentreAnalyticsProvider = helpCentreAnalyticsProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public ConsumerHelpApiService get() {
    // Arguments resolve left to right: the country code first, coroutine contexts last. If the
    // fifth, the configuration, throws, the OkHttpClient, crash logger, analytics and coroutine
    // contexts are never requested.
    return provideConsumerHelpApiService(countryCodeProvider.get(), renvaLioPreferencesProvider.get(), networkConfigurationProvider.get(), kirkProvider.get(), helpCentreConfigurationProvider.get(), okHttpClientProvider.get(), crashLoggerProvider.get(), helpCentreAnalyticsProvider.get(), coroutineContextsProvider.get());
  }

  public static HelpCentreModule_ProvideConsumerHelpApiServiceFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider, Provider<Kirk> kirkProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<HelpCentreAnalytics> helpCentreAnalyticsProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new HelpCentreModule_ProvideConsumerHelpApiServiceFactory(countryCodeProvider, renvaLioPreferencesProvider, networkConfigurationProvider, kirkProvider, helpCentreConfigurationProvider, okHttpClientProvider, crashLoggerProvider, helpCentreAnalyticsProvider, coroutineContextsProvider);
  }

  /**
   * Usable without providers by a caller that already holds all nine values; it makes the same
   * module call that get makes.
   */
  public static ConsumerHelpApiService provideConsumerHelpApiService(CountryCode countryCode,
      RenvaLioPreferences renvaLioPreferences, NetworkConfiguration networkConfiguration, Kirk kirk,
      HelpCentreConfiguration helpCentreConfiguration, OkHttpClient okHttpClient,
      CrashLogger crashLogger, HelpCentreAnalytics helpCentreAnalytics,
      CoroutineContexts coroutineContexts) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideConsumerHelpApiService(countryCode, renvaLioPreferences, networkConfiguration, kirk, helpCentreConfiguration, okHttpClient, crashLogger, helpCentreAnalytics, coroutineContexts), "Cannot return null from a non-@Nullable @Provides method");
  }
}
