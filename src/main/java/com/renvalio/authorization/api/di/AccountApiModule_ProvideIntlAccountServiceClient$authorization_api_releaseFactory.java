/*
 * Builds the IntlAccountServiceClient from six inputs: CountryCode, Retrofit, DynamicConfig,
 * AuthorizationServiceClient, NetworkConfiguration and CoroutineContexts. The providers are stored
 * at construction and resolved in that order on each get(). The values then go through the static
 * method to AccountApiModule's provideIntlAccountServiceClient$authorization_api_release, and a
 * null result becomes a NullPointerException. The inputs are the global client's five plus a
 * DynamicConfig, with CountryCode moved to the front.
 */
package com.renvalio.authorization.api.di;

import com.renvalio.authorization.api.accounts.IntlAccountServiceClient;
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory implements Factory<IntlAccountServiceClient> {
  /**
   * These six fields follow the same order as the constructor, create() and the static method
   * parameters. Every parameter has a distinct type, so two providers placed in the wrong order
   * fail to compile rather than being silently swapped.
   */
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<AuthorizationServiceClient> authorizationServiceClientProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory(
      Provider<CountryCode> countryCodeProvider, Provider<Retrofit> retrofitProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<AuthorizationServiceClient> authorizationServiceClientProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.retrofitProvider = retrofitProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.authorizationServiceClientProvider = authorizationServiceClientProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public IntlAccountServiceClient get() {
    // Every get() resolves all six providers again. For example, two get() calls make twelve
    // provider requests, and the module method runs twice.
    return provideIntlAccountServiceClient$authorization_api_release(countryCodeProvider.get(), retrofitProvider.get(), dynamicConfigProvider.get(), authorizationServiceClientProvider.get(), networkConfigurationProvider.get(), coroutineContextsProvider.get());
  }

  public static AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory create(
      Provider<CountryCode> countryCodeProvider, Provider<Retrofit> retrofitProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<AuthorizationServiceClient> authorizationServiceClientProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new AccountApiModule_ProvideIntlAccountServiceClient$authorization_api_releaseFactory(countryCodeProvider, retrofitProvider, dynamicConfigProvider, authorizationServiceClientProvider, networkConfigurationProvider, coroutineContextsProvider);
  }

  public static IntlAccountServiceClient provideIntlAccountServiceClient$authorization_api_release(
      CountryCode countryCode, Retrofit retrofit, DynamicConfig dynamicConfig,
      AuthorizationServiceClient authorizationServiceClient,
      NetworkConfiguration networkConfiguration, CoroutineContexts coroutineContexts) {
    // A null from the module becomes a NullPointerException with the message given here, so a null
    // client never reaches callers.
    return Preconditions.checkNotNull(AccountApiModule.INSTANCE.provideIntlAccountServiceClient$authorization_api_release(countryCode, retrofit, dynamicConfig, authorizationServiceClient, networkConfiguration, coroutineContexts), "Cannot return null from a non-@Nullable @Provides method");
  }
}
