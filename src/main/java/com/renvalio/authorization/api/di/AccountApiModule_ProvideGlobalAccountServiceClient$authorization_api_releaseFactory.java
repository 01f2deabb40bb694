/*
 * Provides a GlobalAccountClient by collecting five dependencies and forwarding them to
 * AccountApiModule's provideGlobalAccountServiceClient$authorization_api_release. The dependencies
 * are a Retrofit, a CountryCode, an AuthorizationServiceClient, a NetworkConfiguration and
 * CoroutineContexts. The constructor and create() only keep the providers, and get() resolves all
 * five in that order on each call. The static method applies the null check, so both paths reject
 * a null result the same way.
 */
package com.renvalio.authorization.api.di;

import com.renvalio.authorization.api.accounts.service.global.GlobalAccountClient;
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory implements Factory<GlobalAccountClient> {
  /**
   * Retrofit comes first here but second in the GlobalAccountService factory's parameters. Calls
   * written by position have to follow each factory's own order.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<AuthorizationServiceClient> authorizationServiceClientProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * CoroutineContexts is passed to the module as received; this factory picks no thread or
   * dispatcher itself.
   */
  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<CountryCode> countryCodeProvider,
      Provider<AuthorizationServiceClient> authorizationServiceClientProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.retrofitProvider = retrofitProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.authorizationServiceClientProvider = authorizationServiceClientProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public GlobalAccountClient get() {
    // Providers are called left to right, so a slow or failing Retrofit provider is hit before the
    // country code or the authorization client is requested.
    return provideGlobalAccountServiceClient$authorization_api_release(retrofitProvider.get(), countryCodeProvider.get(), authorizationServiceClientProvider.get(), networkConfigurationProvider.get(), coroutineContextsProvider.get());
  }

  public static AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<CountryCode> countryCodeProvider,
      Provider<AuthorizationServiceClient> authorizationServiceClientProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new AccountApiModule_ProvideGlobalAccountServiceClient$authorization_api_releaseFactory(retrofitProvider, countryCodeProvider, authorizationServiceClientProvider, networkConfigurationProvider, coroutineContextsProvider);
  }

  public static GlobalAccountClient provideGlobalAccountServiceClient$authorization_api_release(
      Retrofit retrofit, CountryCode countryCode,
      AuthorizationServiceClient authorizationServiceClient,
      NetworkConfiguration networkConfiguration,
      CoroutineContexts coroutineContexts) {
    // The null check covers only the returned client; null arguments pass straight through to the
    // module method.
    return Preconditions.checkNotNull(AccountApiModule.INSTANCE.provideGlobalAccountServiceClient$authorization_api_release(retrofit, countryCode, authorizationServiceClient, networkConfiguration, coroutineContexts), "Cannot return null from a non-@Nullable @Provides method");
  }
}
