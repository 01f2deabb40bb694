/*
 * Builds DisplayItemsMapper objects around a DisplayCategoryBasketItemDetailsMapper obtained from
 * a provider. The constructor and create() only keep that provider, so the details mapper is
 * fetched at get() time, once per call, and each call returns a distinct DisplayItemsMapper;
 * newInstance() takes a ready details mapper instead.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayItemsMapper_Factory implements Factory<DisplayItemsMapper> {
  private final Provider<DisplayCategoryBasketItemDetailsMapper> categoryItemDetailsMapperProvider;

  public DisplayItemsMapper_Factory(
      Provider<DisplayCategoryBasketItemDetailsMapper> categoryItemDetailsMapperProvider) {
    this.categoryItemDetailsMapperProvider = categoryItemDetailsMapperProvider;
  }

  public static DisplayItemsMapper_Factory create(
      Provider<DisplayCategoryBasketItemDetailsMapper> categoryItemDetailsMapperProvider) {
    return new DisplayItemsMapper_Factory(categoryItemDetailsMapperProvider);
  }

  public static DisplayItemsMapper newInstance(
      DisplayCategoryBasketItemDetailsMapper categoryItemDetailsMapper) {
    return new DisplayItemsMapper(categoryItemDetailsMapper);
  }

  @Override
  public DisplayItemsMapper get() {
    return newInstance(categoryItemDetailsMapperProvider.get());
  }
}
