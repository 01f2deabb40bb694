/*
 * Builds GetNotificationPrefsUseCaseProd objects for the dependency graph from a
 * ConsumerRepository. get() pulls a repository from the stored provider and passes it to
 * newInstance(), which only calls the constructor. create() is the static way to wrap a provider.
 */
package com.renvalio.consumer.api;

import com.renvalio.consumer.api.repository.ConsumerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationPrefsUseCaseProd_Factory implements Factory<GetNotificationPrefsUseCaseProd> {
  private final Provider<ConsumerRepository> repositoryProvider;

  public GetNotificationPrefsUseCaseProd_Factory(Provider<ConsumerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationPrefsUseCaseProd get() {
    // Each call constructs a new use case; no instance is reused across calls.
    return newInstance(repositoryProvider.get());
  }

  public static GetNotificationPrefsUseCaseProd_Factory create(
      Provider<ConsumerRepository> repositoryProvider) {
    return new GetNotificationPrefsUseCaseProd_Factory(repositoryProvider);
  }

  public static GetNotificationPrefsUseCaseProd newInstance(ConsumerRepository repository) {
    return new GetNotificationPrefsUseCaseProd(repository);
  }
}
