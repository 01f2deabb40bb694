/*
 * Supplies a UserPreferenceRepository by passing four dependencies to
 * OrdersModule.provideUserPreferenceRepository. The graph builds one factory through create,
 * giving it one Provider per dependency. Each get call asks every provider for a value, in the
 * order UK service, international service, network configuration, crash logger. It then hands them
 * to the static method, which throws a NullPointerException with the given message if the module
 * returns null.
 */
package com.renvalio.orders.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.logging.CrashLogger;
import com.renvalio.user.preferences.api.repository.UserPreferenceRepository;
import com.renvalio.user.preferences.api.service.IntlUserPreferenceService;
import com.renvalio.user.preferences.api.service.UkUserPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideUserPreferenceRepositoryFactory implements Factory<UserPreferenceRepository> {
  /**
   * The providers are stored rather than read at construction, so no dependency is fetched until
   * get runs.
   */
  private final Provider<UkUserPreferenceService> ukUserPreferenceServiceProvider;

  private final Provider<IntlUserPreferenceService> intlUserPreferenceServiceProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public OrdersModule_ProvideUserPreferenceRepositoryFactory(
      Provider<UkUserPreferenceService> ukUserPreferenceServiceProvider,
      Provider<IntlUserPreferenceService> intlUserPreferenceServiceProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.ukUserPreferenceServiceProvider = ukUserPreferenceServiceProvider;
    this.intlUserPreferenceServiceProvider = intlUserPreferenceServiceProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  public static OrdersModule_ProvideUserPreferenceRepositoryFactory create(
      Provider<UkUserPreferenceService> ukUserPreferenceServiceProvider,
      Provider<IntlUserPreferenceService> intlUserPreferenceServiceProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new OrdersModule_ProvideUserPreferenceRepositoryFactory(ukUserPreferenceServiceProvider, intlUserPreferenceServiceProvider, networkConfigurationProvider, crashLoggerProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this directly, bypassing the
   * providers. A null from the module fails here instead of reaching the code that receives the
   * repository.
   */
  public static UserPreferenceRepository provideUserPreferenceRepository(
      UkUserPreferenceService ukUserPreferenceService,
      IntlUserPreferenceService intlUserPreferenceService,
      NetworkConfiguration networkConfiguration, CrashLogger crashLogger) {
    return Preconditions.checkNotNull(OrdersModule.provideUserPreferenceRepository(ukUserPreferenceService, intlUserPreferenceService, networkConfiguration, crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserPreferenceRepository get() {
    // The factory keeps no result, so each call builds the repository again from whatever the
    // providers return at that moment.
    return provideUserPreferenceRepository(ukUserPreferenceServiceProvider.get(), intlUserPreferenceServiceProvider.get(), networkConfigurationProvider.get(), crashLoggerProvider.get());
  }
}
