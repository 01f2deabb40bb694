/*
 * Gives Dagger a new GuestLoginUseCase on each get() call, each one wrapping an AccountRepository
 * freshly requested from the provider.
 */
package com.renvalio.authorization.usecase;

import com.renvalio.authorization.api.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestLoginUseCase_Factory implements Factory<GuestLoginUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public GuestLoginUseCase_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GuestLoginUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GuestLoginUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new GuestLoginUseCase_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository.
   */
  public static GuestLoginUseCase newInstance(AccountRepository repository) {
    return new GuestLoginUseCase(repository);
  }
}
