/*
 * Supplies a VerifiedAddressApi from a LoqateAddressApi and a CoroutineContexts, delegating to
 * LocationApiOverridableModule.INSTANCE rather than LocationApiModule. get() resolves the API
 * first and the coroutine contexts second. The static method then applies the same non-null rule
 * as every other factory in this package. The API comes out of the Loqate chain of service, mapper
 * and config.
 */
package com.renvalio.location.api.di;

import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.location.api.address.client.LoqateAddressApi;
import com.renvalio.location.api.address.repository.VerifiedAddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiOverridableModule_ProvidesVerifiedAddressApiFactory implements Factory<VerifiedAddressApi> {
  private final Provider<LoqateAddressApi> apiProvider;

  private final Provider<CoroutineContexts> contextsProvider;

  public LocationApiOverridableModule_ProvidesVerifiedAddressApiFactory(
      Provider<LoqateAddressApi> apiProvider, Provider<CoroutineContexts> contextsProvider) {
    this.apiProvider = apiProvider;
    this.contextsProvider = contextsProvider;
  }

  public static LocationApiOverridableModule_ProvidesVerifiedAddressApiFactory create(
      Provider<LoqateAddressApi> apiProvider, Provider<CoroutineContexts> contextsProvider) {
    return new LocationApiOverridableModule_ProvidesVerifiedAddressApiFactory(apiProvider, contextsProvider);
  }

  /**
   * Direct callers can pass their own API and contexts without providers. A null from the module
   * method still throws a NullPointerException with the message below.
   */
  public static VerifiedAddressApi providesVerifiedAddressApi(LoqateAddressApi api,
      CoroutineContexts contexts) {
    return Preconditions.checkNotNull(LocationApiOverridableModule.INSTANCE.providesVerifiedAddressApi(api, contexts), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VerifiedAddressApi get() {
    return providesVerifiedAddressApi(apiProvider.get(), contextsProvider.get());
  }
}
