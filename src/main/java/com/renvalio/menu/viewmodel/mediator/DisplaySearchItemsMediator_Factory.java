/*
 * Builds DisplaySearchItemsMediator instances from a DisplayItemsMapper provider, the same
 * dependency that DisplayItemsMediator_Factory uses; get() resolves the mapper and constructs a
 * new mediator on each call.
 */
package com.renvalio.menu.viewmodel.mediator;

import com.renvalio.menu.model.mapper.DisplayItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplaySearchItemsMediator_Factory implements Factory<DisplaySearchItemsMediator> {
  private final Provider<DisplayItemsMapper> itemsMapperProvider;

  public DisplaySearchItemsMediator_Factory(Provider<DisplayItemsMapper> itemsMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public DisplaySearchItemsMediator get() {
    // The provider is consulted on every call, so repeated get() calls may share one mapper or
    // receive distinct ones.
    return newInstance(itemsMapperProvider.get());
  }

  public static DisplaySearchItemsMediator_Factory create(
      Provider<DisplayItemsMapper> itemsMapperProvider) {
    return new DisplaySearchItemsMediator_Factory(itemsMapperProvider);
  }

  public static DisplaySearchItemsMediator newInstance(DisplayItemsMapper itemsMapper) {
    return new DisplaySearchItemsMediator(itemsMapper);
  }
}
