/*
 * Supplies the GlobalAccountService by resolving a NetworkConfiguration and a Retrofit and passing
 * them to provide$authorization_api_release on AccountApiModule's shared INSTANCE. The result is
 * checked for null before it is returned. A module that yields null therefore fails here, not
 * later where the service is used.
 */
package com.renvalio.authorization.api.di;

import com.renvalio.authorization.api.accounts.service.global.GlobalAccountService;
import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountApiModule_Provide$authorization_api_releaseFactory implements Factory<GlobalAccountService> {
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AccountApiModule_Provide$authorization_api_releaseFactory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<Retrofit> retrofitProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GlobalAccountService get() {
    return provide$authorization_api_release(networkConfigurationProvider.get(), retrofitProvider.get());
  }

  public static AccountApiModule_Provide$authorization_api_releaseFactory create(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AccountApiModule_Provide$authorization_api_releaseFactory(networkConfigurationProvider, retrofitProvider);
  }

  public static GlobalAccountService provide$authorization_api_release(
      NetworkConfiguration networkConfiguration, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message when the
    // module returns null; otherwise it returns the value unchanged.
    return Preconditions.checkNotNull(AccountApiModule.INSTANCE.provide$authorization_api_release(networkConfiguration, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
