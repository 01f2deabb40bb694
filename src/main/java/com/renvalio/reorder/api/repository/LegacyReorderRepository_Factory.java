/*
 * Builds a LegacyReorderRepository from a ReorderClient and CoroutineContexts. get asks both
 * Providers each time and passes the values to newInstance, which calls the repository
 * constructor, so every get yields a new repository. The ReorderClient it needs is the type
 * ReorderApiModule_ProvideReorderClientFactory supplies, so this repository sits on the client
 * path rather than on ReorderService.
 */
package com.renvalio.reorder.api.repository;

import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.reorder.api.client.ReorderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyReorderRepository_Factory implements Factory<LegacyReorderRepository> {
  private final Provider<ReorderClient> reorderClientProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public LegacyReorderRepository_Factory(Provider<ReorderClient> reorderClientProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.reorderClientProvider = reorderClientProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  public static LegacyReorderRepository_Factory create(
      Provider<ReorderClient> reorderClientProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new LegacyReorderRepository_Factory(reorderClientProvider, coroutineContextsProvider);
  }

  public static LegacyReorderRepository newInstance(ReorderClient reorderClient,
      CoroutineContexts coroutineContexts) {
    return new LegacyReorderRepository(reorderClient, coroutineContexts);
  }

  @Override
  public LegacyReorderRepository get() {
    return newInstance(reorderClientProvider.get(), coroutineContextsProvider.get());
  }
}
