/*
 * Builds a ReorderRepository from a ReorderService, a country code and CoroutineContexts. get
 * reads the three Providers in that order and hands the values to newInstance, which calls the
 * constructor, so each get returns a new repository. Unlike LegacyReorderRepository_Factory, it
 * depends on ReorderService, the type supplied by
 * ReorderApiModule_ProvideSmartGatewayReorderServiceFactory, rather than on ReorderClient.
 */
package com.renvalio.reorder.api.repository;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.reorder.api.service.ReorderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderRepository_Factory implements Factory<ReorderRepository> {
  private final Provider<ReorderService> reorderServiceProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public ReorderRepository_Factory(Provider<ReorderService> reorderServiceProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.reorderServiceProvider = reorderServiceProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  public static ReorderRepository_Factory create(Provider<ReorderService> reorderServiceProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new ReorderRepository_Factory(reorderServiceProvider, countryCodeProvider, coroutineContextsProvider);
  }

  /**
   * Constructor arguments go in the order service, country code, coroutine contexts. Changing the
   * repository constructor means changing this call and get together.
   */
  public static ReorderRepository newInstance(ReorderService reorderService,
      CountryCode countryCode, CoroutineContexts coroutineContexts) {
    return new ReorderRepository(reorderService, countryCode, coroutineContexts);
  }

  @Override
  public ReorderRepository get() {
    return newInstance(reorderServiceProvider.get(), countryCodeProvider.get(), coroutineContextsProvider.get());
  }
}
