/*
 * Builds UpdateNotificationPrefUseCaseProd objects, taking the ConsumerRepository from a provider
 * at call time. create() stores the provider, and get() fetches a repository and forwards it to
 * newInstance(). newInstance() can also be called on its own when a repository is already at hand.
 */
package com.renvalio.consumer.api;

import com.renvalio.consumer.api.repository.ConsumerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNotificationPrefUseCaseProd_Factory implements Factory<UpdateNotificationPrefUseCaseProd> {
  private final Provider<ConsumerRepository> repositoryProvider;

  public UpdateNotificationPrefUseCaseProd_Factory(Provider<ConsumerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateNotificationPrefUseCaseProd get() {
    // Returns a new object on every call, built with whatever repository the provider returns at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateNotificationPrefUseCaseProd_Factory create(
      Provider<ConsumerRepository> repositoryProvider) {
    return new UpdateNotificationPrefUseCaseProd_Factory(repositoryProvider);
  }

  public static UpdateNotificationPrefUseCaseProd newInstance(ConsumerRepository repository) {
    return new UpdateNotificationPrefUseCaseProd(repository);
  }
}
