/*
 * Produces the UkAccountServiceClient by resolving its providers in order and passing the values
 * to provideUkAccountServiceClient$authorization_api_release on AccountApiModule's INSTANCE. The
 * constructor and create() store the providers without calling them, and get() calls all of them
 * each time. The static method is the only path to the module in this class, and it wraps the call
 * in a null check that throws a NullPointerException with a fixed message.
 */
package com.renvalio.authorization.api.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.accounts.UkAccountServiceClient;
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds UkAccountServiceClient from seven dependencies. Compared with the international client it
 * also takes RenvaLioPreferences and CrashLogger, and it takes no CountryCode.
 */
public final class AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory implements Factory<UkAccountServiceClient> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<AuthorizationServiceClient> authorizationServiceClientProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * The preferences provider is resolved on every get(), like the others, so the client receives
   * the preferences object the provider returns at that moment.
   */
  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  /**
   * The crash logger is last in every parameter list. All seven parameter types differ, so a
   * caller that puts it anywhere else gets a compile error rather than a silent mix-up.
   */
  private final Provider<CrashLogger> crashLoggerProvider;

  public AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<DynamicConfig> dynamicConfigProvider,
      Provider<AuthorizationServiceClient> authorizationServiceClientProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.authorizationServiceClientProvider = authorizationServiceClientProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public UkAccountServiceClient get() {
    // Arguments are evaluated left to right, so Retrofit is requested first and CrashLogger last.
    // For example, if the NetworkConfiguration provider throws, the preferences, coroutine
    // contexts and crash logger providers are never called for that get().
    return provideUkAccountServiceClient$authorization_api_release(retrofitProvider.get(), dynamicConfigProvider.get(), authorizationServiceClientProvider.get(), networkConfigurationProvider.get(), renvaLioPreferencesProvider.get(), coroutineContextsProvider.get(), crashLoggerProvider.get());
  }

  /**
   * create() does the same as the constructor and resolves nothing.
   */
  public static AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<DynamicConfig> dynamicConfigProvider,
      Provider<AuthorizationServiceClient> authorizationServiceClientProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new AccountApiModule_ProvideUkAccountServiceClient$authorization_api_releaseFactory(retrofitProvider, dynamicConfigProvider, authorizationServiceClientProvider, networkConfigurationProvider, renvaLioPreferencesProvider, coroutineContextsProvider, crashLoggerProvider);
  }

  public static UkAccountServiceClient provideUkAccountServiceClient$authorization_api_release(
      Retrofit retrofit, DynamicConfig dynamicConfig,
      AuthorizationServiceClient authorizationServiceClient,
      NetworkConfiguration networkConfiguration, RenvaLioPreferences renvaLioPreferences,
      CoroutineContexts coroutineContexts, CrashLogger crashLogger) {
    // Only the returned client is null-checked; any of the seven arguments may be null and still
    // reach the module method unchanged.
    return Preconditions.checkNotNull(AccountApiModule.INSTANCE.provideUkAccountServiceClient$authorization_api_release(retrofit, dynamicConfig, authorizationServiceClient, networkConfiguration, renvaLioPreferences, coroutineContexts, crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
