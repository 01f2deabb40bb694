/*
 * Supplies the ReorderClient by passing a country code and both the international and UK reorder
 * services to ReorderApiModule.INSTANCE.provideReorderClient. get reads all three Providers and
 * hands the values to the static provideReorderClient, which rejects a null result. Any choice
 * between the two services is made inside the module method, not here.
 */
package com.renvalio.reorder.api.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.reorder.api.client.ReorderClient;
import com.renvalio.reorder.api.service.IntlReorderService;
import com.renvalio.reorder.api.service.UkReorderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReorderApiModule_ProvideReorderClientFactory implements Factory<ReorderClient> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<IntlReorderService> intlReorderServiceProvider;

  private final Provider<UkReorderService> ukReorderServiceProvider;

  public ReorderApiModule_ProvideReorderClientFactory(Provider<CountryCode> countryCodeProvider,
      Provider<IntlReorderService> intlReorderServiceProvider,
      Provider<UkReorderService> ukReorderServiceProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.intlReorderServiceProvider = intlReorderServiceProvider;
    this.ukReorderServiceProvider = ukReorderServiceProvider;
  }

  public static ReorderApiModule_ProvideReorderClientFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<IntlReorderService> intlReorderServiceProvider,
      Provider<UkReorderService> ukReorderServiceProvider) {
    return new ReorderApiModule_ProvideReorderClientFactory(countryCodeProvider, intlReorderServiceProvider, ukReorderServiceProvider);
  }

  public static ReorderClient provideReorderClient(CountryCode countryCode,
      IntlReorderService intlReorderService, UkReorderService ukReorderService) {
    // The arguments keep the module method's order: country code, international service, UK
    // service. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ReorderApiModule.INSTANCE.provideReorderClient(countryCode, intlReorderService, ukReorderService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReorderClient get() {
    // All three Providers are asked on every get, whatever the country code, so a failure to
    // obtain either service fails the call.
    return provideReorderClient(countryCodeProvider.get(), intlReorderServiceProvider.get(), ukReorderServiceProvider.get());
  }
}
