/*
 * Assembles an UpdateBasketUseCase from a BasketRepository, an UpdateProductMapper and an
 * UpdateDealMapper. The factory keeps one provider for each dependency. get() resolves them in the
 * order repository, product mapper, deal mapper, then passes them to newInstance, which calls the
 * constructor with the same order. Every call yields a new use case.
 */
package com.renvalio.menu.domain;

import com.renvalio.basketapi.repository.BasketRepository;
import com.renvalio.menu.network.mapper.UpdateDealMapper;
import com.renvalio.menu.network.mapper.UpdateProductMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBasketUseCase_Factory implements Factory<UpdateBasketUseCase> {
  private final Provider<BasketRepository> repositoryProvider;

  private final Provider<UpdateProductMapper> updateProductMapperProvider;

  private final Provider<UpdateDealMapper> updateDealMapperProvider;

  public UpdateBasketUseCase_Factory(Provider<BasketRepository> repositoryProvider,
      Provider<UpdateProductMapper> updateProductMapperProvider,
      Provider<UpdateDealMapper> updateDealMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.updateProductMapperProvider = updateProductMapperProvider;
    this.updateDealMapperProvider = updateDealMapperProvider;
  }

  @Override
  public UpdateBasketUseCase get() {
    // Arguments are evaluated left to right. If an earlier provider throws, the later providers
    // are not called and no use case is created.
    return newInstance(repositoryProvider.get(), updateProductMapperProvider.get(), updateDealMapperProvider.get());
  }

  public static UpdateBasketUseCase_Factory create(Provider<BasketRepository> repositoryProvider,
      Provider<UpdateProductMapper> updateProductMapperProvider,
      Provider<UpdateDealMapper> updateDealMapperProvider) {
    // Static factory that behaves exactly like the constructor and takes its arguments in the same
    // order.
    return new UpdateBasketUseCase_Factory(repositoryProvider, updateProductMapperProvider, updateDealMapperProvider);
  }

  /**
   * Direct construction for callers that already hold the repository and both mappers.
   */
  public static UpdateBasketUseCase newInstance(BasketRepository repository,
      UpdateProductMapper updateProductMapper, UpdateDealMapper updateDealMapper) {
    return new UpdateBasketUseCase(repository, updateProductMapper, updateDealMapper);
  }
}
