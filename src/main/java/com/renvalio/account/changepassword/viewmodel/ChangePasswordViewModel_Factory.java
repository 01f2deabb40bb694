/*
 * Creates ChangePasswordViewModel objects for dependency injection, each backed by a
 * ConsumerRepository from the stored provider.
 */
package com.renvalio.account.changepassword.viewmodel;

import com.renvalio.consumer.api.repository.ConsumerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ConsumerRepository> repositoryProvider;

  public ChangePasswordViewModel_Factory(Provider<ConsumerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ConsumerRepository> repositoryProvider) {
    // create and the public constructor behave the same; the static form lets a component wire the
    // factory into its graph by calling create.
    return new ChangePasswordViewModel_Factory(repositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(ConsumerRepository repository) {
    return new ChangePasswordViewModel(repository);
  }
}
