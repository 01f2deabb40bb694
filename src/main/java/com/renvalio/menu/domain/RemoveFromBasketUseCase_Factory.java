/*
 * Produces a RemoveFromBasketUseCase. Each get() asks the stored provider for a BasketRepository
 * and constructs a new use case around it. Any sharing of the repository comes from that provider,
 * not from this factory.
 */
package com.renvalio.menu.domain;

import com.renvalio.basketapi.repository.BasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFromBasketUseCase_Factory implements Factory<RemoveFromBasketUseCase> {
  private final Provider<BasketRepository> repositoryProvider;

  public RemoveFromBasketUseCase_Factory(Provider<BasketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveFromBasketUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveFromBasketUseCase_Factory create(
      Provider<BasketRepository> repositoryProvider) {
    return new RemoveFromBasketUseCase_Factory(repositoryProvider);
  }

  public static RemoveFromBasketUseCase newInstance(BasketRepository repository) {
    return new RemoveFromBasketUseCase(repository);
  }
}
