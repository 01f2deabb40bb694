/*
 * Assembles an AddToBasketUseCase from four dependencies: a basket repository, a product-add
 * mapper, a deal-add mapper and a geolocation mapper. The constructor and create() store one
 * provider for each dependency. get() resolves all four and hands them to newInstance, which calls
 * the use case constructor. Each get() therefore builds a new use case, while each dependency's
 * reuse follows its own provider.
 */
package com.renvalio.menu.domain;

import com.renvalio.basketapi.network.mapper.GeoLocationMapper;
import com.renvalio.basketapi.repository.BasketRepository;
import com.renvalio.menu.network.mapper.AddDealMapper;
import com.renvalio.menu.network.mapper.AddProductMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToBasketUseCase_Factory implements Factory<AddToBasketUseCase> {
  private final Provider<BasketRepository> repositoryProvider;

  private final Provider<AddProductMapper> addProductMapperProvider;

  private final Provider<AddDealMapper> addDealMapperProvider;

  private final Provider<GeoLocationMapper> geoLocationMapperProvider;

  public AddToBasketUseCase_Factory(Provider<BasketRepository> repositoryProvider,
      Provider<AddProductMapper> addProductMapperProvider,
      Provider<AddDealMapper> addDealMapperProvider,
      Provider<GeoLocationMapper> geoLocationMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.addProductMapperProvider = addProductMapperProvider;
    this.addDealMapperProvider = addDealMapperProvider;
    this.geoLocationMapperProvider = geoLocationMapperProvider;
  }

  @Override
  public AddToBasketUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order:
    // repository, product mapper, deal mapper, geolocation mapper. If one of them throws, the
    // later ones are not queried and no use case is built.
    return newInstance(repositoryProvider.get(), addProductMapperProvider.get(), addDealMapperProvider.get(), geoLocationMapperProvider.get());
  }

  public static AddToBasketUseCase_Factory create(Provider<BasketRepository> repositoryProvider,
      Provider<AddProductMapper> addProductMapperProvider,
      Provider<AddDealMapper> addDealMapperProvider,
      Provider<GeoLocationMapper> geoLocationMapperProvider) {
    // Static factory method that behaves exactly like the constructor. The argument order must
    // match the constructor parameters, because two adjacent mapper providers would be swapped
    // silently only if their types matched, and here the types differ.
    return new AddToBasketUseCase_Factory(repositoryProvider, addProductMapperProvider, addDealMapperProvider, geoLocationMapperProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the use case directly, without
   * any providers.
   */
  public static AddToBasketUseCase newInstance(BasketRepository repository,
      AddProductMapper addProductMapper, AddDealMapper addDealMapper,
      GeoLocationMapper geoLocationMapper) {
    return new AddToBasketUseCase(repository, addProductMapper, addDealMapper, geoLocationMapper);
  }
}
