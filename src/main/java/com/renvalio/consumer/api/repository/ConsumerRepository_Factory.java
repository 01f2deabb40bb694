/*
 * Builds ConsumerRepository instances for Dagger. The three stored providers supply a
 * ConsumerClient, a NotificationPreferencesLocalDataSource and CoroutineContexts. get() pulls one
 * value from each and passes them to newInstance, which calls the repository constructor with the
 * arguments in that order.
 */
package com.renvalio.consumer.api.repository;

import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConsumerRepository_Factory implements Factory<ConsumerRepository> {
  private final Provider<ConsumerClient> clientProvider;

  private final Provider<NotificationPreferencesLocalDataSource> localDataSourceProvider;

  private final Provider<CoroutineContexts> contextsProvider;

  public ConsumerRepository_Factory(Provider<ConsumerClient> clientProvider,
      Provider<NotificationPreferencesLocalDataSource> localDataSourceProvider,
      Provider<CoroutineContexts> contextsProvider) {
    this.clientProvider = clientProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.contextsProvider = contextsProvider;
  }

  @Override
  public ConsumerRepository get() {
    // Each call asks every provider again and builds a new repository. No instance is kept here,
    // so any scoping depends on the providers or the caller.
    return newInstance(clientProvider.get(), localDataSourceProvider.get(), contextsProvider.get());
  }

  public static ConsumerRepository_Factory create(Provider<ConsumerClient> clientProvider,
      Provider<NotificationPreferencesLocalDataSource> localDataSourceProvider,
      Provider<CoroutineContexts> contextsProvider) {
    return new ConsumerRepository_Factory(clientProvider, localDataSourceProvider, contextsProvider);
  }

  // Being static, this lets callers that already hold the three dependencies build a repository
  // without a factory or providers.
  public static ConsumerRepository newInstance(ConsumerClient client,
      NotificationPreferencesLocalDataSource localDataSource, CoroutineContexts contexts) {
    return new ConsumerRepository(client, localDataSource, contexts);
  }
}
