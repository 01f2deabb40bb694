/*
 * Creates a GetBasketUseCase for Dagger. Each get() fetches a BasketRepository from the stored
 * provider and wraps it in a new use case, so repository sharing depends only on how that provider
 * is scoped.
 */
package com.renvalio.menu.domain;

import com.renvalio.basketapi.repository.BasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBasketUseCase_Factory implements Factory<GetBasketUseCase> {
  private final Provider<BasketRepository> repositoryProvider;

  public GetBasketUseCase_Factory(Provider<BasketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBasketUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBasketUseCase_Factory create(Provider<BasketRepository> repositoryProvider) {
    return new GetBasketUseCase_Factory(repositoryProvider);
  }

  public static GetBasketUseCase newInstance(BasketRepository repository) {
    return new GetBasketUseCase(repository);
  }
}
