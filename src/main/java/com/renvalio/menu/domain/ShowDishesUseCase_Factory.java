/*
 * Wires a ShowDishesUseCase from a MergeListDataProvider of DomainDishItem and a
 * DisplayDishItemsMapper. The data provider is normally supplied by the MenuModule.Companion
 * dishes factory. The factory stores one provider for each input, resolves them in order (data
 * provider, then mapper) on every get(), and passes them to newInstance. Each get() returns a new
 * use case.
 */
package com.renvalio.menu.domain;

import com.renvalio.menu.domain.model.DomainDishItem;
import com.renvalio.menu.domain.provider.MergeListDataProvider;
import com.renvalio.menu.model.mapper.DisplayDishItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowDishesUseCase_Factory implements Factory<ShowDishesUseCase> {
  private final Provider<MergeListDataProvider<DomainDishItem>> dishesDataProvider;

  private final Provider<DisplayDishItemsMapper> displayDishItemsMapperProvider;

  public ShowDishesUseCase_Factory(
      Provider<MergeListDataProvider<DomainDishItem>> dishesDataProvider,
      Provider<DisplayDishItemsMapper> displayDishItemsMapperProvider) {
    this.dishesDataProvider = dishesDataProvider;
    this.displayDishItemsMapperProvider = displayDishItemsMapperProvider;
  }

  @Override
  public ShowDishesUseCase get() {
    // The data provider is fetched before the mapper. If fetching it throws, the mapper provider
    // is never called.
    return newInstance(dishesDataProvider.get(), displayDishItemsMapperProvider.get());
  }

  public static ShowDishesUseCase_Factory create(
      Provider<MergeListDataProvider<DomainDishItem>> dishesDataProvider,
      Provider<DisplayDishItemsMapper> displayDishItemsMapperProvider) {
    return new ShowDishesUseCase_Factory(dishesDataProvider, displayDishItemsMapperProvider);
  }

  /**
   * Builds the use case directly from instances the caller already holds, without going through
   * any provider.
   */
  public static ShowDishesUseCase newInstance(
      MergeListDataProvider<DomainDishItem> dishesDataProvider,
      DisplayDishItemsMapper displayDishItemsMapper) {
    return new ShowDishesUseCase(dishesDataProvider, displayDishItemsMapper);
  }
}
