/*
 * Supplies a ConsumerClient to Dagger by delegating to
 * ConsumerModule.Companion.providesConsumerClient with a country code, a Retrofit instance and a
 * network configuration. get() resolves the three providers in that order and routes the values
 * through the static providesConsumerClient. That method rejects a null result from the module.
 */
package com.renvalio.consumer.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConsumerModule_Companion_ProvidesConsumerClientFactory implements Factory<ConsumerClient> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> configurationProvider;

  public ConsumerModule_Companion_ProvidesConsumerClientFactory(
      Provider<CountryCode> countryCodeProvider, Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> configurationProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.retrofitProvider = retrofitProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ConsumerClient get() {
    // Values are fetched fresh on every call, and their order matches the parameter order of the
    // module method.
    return providesConsumerClient(countryCodeProvider.get(), retrofitProvider.get(), configurationProvider.get());
  }

  public static ConsumerModule_Companion_ProvidesConsumerClientFactory create(
      Provider<CountryCode> countryCodeProvider, Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> configurationProvider) {
    return new ConsumerModule_Companion_ProvidesConsumerClientFactory(countryCodeProvider, retrofitProvider, configurationProvider);
  }

  public static ConsumerClient providesConsumerClient(CountryCode countryCode, Retrofit retrofit,
      NetworkConfiguration configuration) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message. As a result, code that depends on ConsumerClient never receives null from this
    // path.
    return Preconditions.checkNotNull(ConsumerModule.Companion.providesConsumerClient(countryCode, retrofit, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
