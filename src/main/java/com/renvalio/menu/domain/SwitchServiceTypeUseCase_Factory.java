/*
 * Supplies a SwitchServiceTypeUseCase backed by a BasketRepository. On every get(), the repository
 * is read from the stored provider and passed to a new use case. Any sharing of the repository is
 * determined by that provider's scope.
 */
package com.renvalio.menu.domain;

import com.renvalio.basketapi.repository.BasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchServiceTypeUseCase_Factory implements Factory<SwitchServiceTypeUseCase> {
  private final Provider<BasketRepository> repositoryProvider;

  public SwitchServiceTypeUseCase_Factory(Provider<BasketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SwitchServiceTypeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SwitchServiceTypeUseCase_Factory create(
      Provider<BasketRepository> repositoryProvider) {
    return new SwitchServiceTypeUseCase_Factory(repositoryProvider);
  }

  public static SwitchServiceTypeUseCase newInstance(BasketRepository repository) {
    return new SwitchServiceTypeUseCase(repository);
  }
}
