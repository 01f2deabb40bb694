/*
 * Builds AccountCreditViewModel objects by taking a ConsumerRepository from a stored Provider and
 * passing it to the view model's constructor.
 */
package com.renvalio.account.accountcredit.viewmodel;

import com.renvalio.consumer.api.repository.ConsumerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCreditViewModel_Factory implements Factory<AccountCreditViewModel> {
  private final Provider<ConsumerRepository> consumerRepositoryProvider;

  public AccountCreditViewModel_Factory(
      Provider<ConsumerRepository> consumerRepositoryProvider) {
    this.consumerRepositoryProvider = consumerRepositoryProvider;
  }

  /**
   * Each call builds a new view model and asks the Provider again; nothing is cached here.
   */
  @Override
  public AccountCreditViewModel get() {
    return newInstance(consumerRepositoryProvider.get());
  }

  public static AccountCreditViewModel_Factory create(
      Provider<ConsumerRepository> consumerRepositoryProvider) {
    return new AccountCreditViewModel_Factory(consumerRepositoryProvider);
  }

  /**
   * Builds a view model from a repository the caller already holds, without going through any
   * Provider.
   */
  public static AccountCreditViewModel newInstance(ConsumerRepository consumerRepository) {
    return new AccountCreditViewModel(consumerRepository);
  }
}
