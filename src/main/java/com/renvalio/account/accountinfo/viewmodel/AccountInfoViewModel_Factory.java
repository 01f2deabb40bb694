/*
 * Creates AccountInfoViewModel objects for dependency injection, wiring each one to the
 * ConsumerRepository taken from the held provider.
 */
package com.renvalio.account.accountinfo.viewmodel;

import com.renvalio.consumer.api.repository.ConsumerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoViewModel_Factory implements Factory<AccountInfoViewModel> {
  private final Provider<ConsumerRepository> repositoryProvider;

  public AccountInfoViewModel_Factory(Provider<ConsumerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountInfoViewModel get() {
    // Each get asks the provider again, so whether view models share one repository depends on how
    // that provider was built, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static AccountInfoViewModel_Factory create(
      Provider<ConsumerRepository> repositoryProvider) {
    return new AccountInfoViewModel_Factory(repositoryProvider);
  }

  public static AccountInfoViewModel newInstance(ConsumerRepository repository) {
    return new AccountInfoViewModel(repository);
  }
}
