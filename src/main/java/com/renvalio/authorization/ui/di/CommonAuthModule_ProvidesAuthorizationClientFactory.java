/*
 * Supplies the AuthorizationServiceClient that CommonAuthModule builds from a CountryCode, a
 * Retrofit instance, a DynamicConfig, the app preferences and a RavelinIdProvider. The constructor
 * or create() stores the five providers. get() asks each for its value, left to right in that
 * order, and passes the results through the static proxy, which calls the module's INSTANCE and
 * throws a NullPointerException if it returns null. Nothing is cached here, so each get() yields
 * the client the module returns for the dependencies current at that call.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient;
import com.renvalio.authorization.api.ravelin.RavelinIdProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonAuthModule_ProvidesAuthorizationClientFactory implements Factory<AuthorizationServiceClient> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  /**
   * Despite the name, this field is a Provider that wraps a RavelinIdProvider. get() calls its
   * get() to obtain the RavelinIdProvider itself.
   */
  private final Provider<RavelinIdProvider> ravelinIdProvider;

  public CommonAuthModule_ProvidesAuthorizationClientFactory(Provider<CountryCode> countryCodeProvider,
      Provider<Retrofit> retrofitProvider, Provider<DynamicConfig> dynamicConfigProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<RavelinIdProvider> ravelinIdProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.retrofitProvider = retrofitProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.ravelinIdProvider = ravelinIdProvider;
  }

  @Override
  public AuthorizationServiceClient get() {
    // Five lookups happen on every call. A provider that throws stops the ones after it, so
    // Retrofit is never fetched if the country code lookup fails.
    return providesAuthorizationClient(countryCodeProvider.get(), retrofitProvider.get(), dynamicConfigProvider.get(), renvaLioPreferencesProvider.get(), ravelinIdProvider.get());
  }

  public static CommonAuthModule_ProvidesAuthorizationClientFactory create(
      Provider<CountryCode> countryCodeProvider, Provider<Retrofit> retrofitProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<RavelinIdProvider> ravelinIdProvider) {
    return new CommonAuthModule_ProvidesAuthorizationClientFactory(countryCodeProvider, retrofitProvider, dynamicConfigProvider, renvaLioPreferencesProvider, ravelinIdProvider);
  }

  /** Proxies {@link CommonAuthModule#providesAuthorizationClient(CountryCode,Retrofit,DynamicConfig,RenvaLioPreferences,RavelinIdProvider)}. */
  public static AuthorizationServiceClient providesAuthorizationClient(CountryCode countryCode, Retrofit retrofit, DynamicConfig dynamicConfig, RenvaLioPreferences renvaLioPreferences, RavelinIdProvider ravelinIdProvider) {
    // The five arguments reach the module in the same order as its parameters. A null result is
    // reported here with the given message instead of reaching code that uses the client.
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesAuthorizationClient(countryCode, retrofit, dynamicConfig, renvaLioPreferences, ravelinIdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
