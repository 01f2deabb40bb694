/*
 * Builds DisplayBasketMapper objects from two providers: the domain-layer ServiceTypeMapper and
 * the DisplayBasketItemDetailsMapper. The factory keeps only the providers, and get() fetches one
 * of each, service-type mapper first, and constructs a new basket mapper with them.
 */
package com.renvalio.menu.model.mapper;

import com.renvalio.menu.domain.mapper.ServiceTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayBasketMapper_Factory implements Factory<DisplayBasketMapper> {
  private final Provider<ServiceTypeMapper> serviceTypeMapperProvider;

  private final Provider<DisplayBasketItemDetailsMapper> itemDetailsMapperProvider;

  public DisplayBasketMapper_Factory(Provider<ServiceTypeMapper> serviceTypeMapperProvider,
      Provider<DisplayBasketItemDetailsMapper> itemDetailsMapperProvider) {
    this.serviceTypeMapperProvider = serviceTypeMapperProvider;
    this.itemDetailsMapperProvider = itemDetailsMapperProvider;
  }

  public static DisplayBasketMapper_Factory create(
      Provider<ServiceTypeMapper> serviceTypeMapperProvider,
      Provider<DisplayBasketItemDetailsMapper> itemDetailsMapperProvider) {
    return new DisplayBasketMapper_Factory(serviceTypeMapperProvider, itemDetailsMapperProvider);
  }

  /**
   * newInstance() skips the providers entirely, so a caller holding ready mappers can build a
   * DisplayBasketMapper directly; the arguments must follow the constructor's order.
   */
  public static DisplayBasketMapper newInstance(ServiceTypeMapper serviceTypeMapper,
      DisplayBasketItemDetailsMapper itemDetailsMapper) {
    return new DisplayBasketMapper(serviceTypeMapper, itemDetailsMapper);
  }

  @Override
  public DisplayBasketMapper get() {
    return newInstance(serviceTypeMapperProvider.get(), itemDetailsMapperProvider.get());
  }
}
