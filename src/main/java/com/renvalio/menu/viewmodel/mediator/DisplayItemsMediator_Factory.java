/*
 * Builds DisplayItemsMediator instances for dependency injection: get() takes a DisplayItemsMapper
 * from the stored provider and passes it to newInstance, so each get() call yields a new mediator.
 */
package com.renvalio.menu.viewmodel.mediator;

import com.renvalio.menu.model.mapper.DisplayItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayItemsMediator_Factory implements Factory<DisplayItemsMediator> {
  /**
   * Asked again on every get() call; whether the mapper is shared depends on how this provider is
   * scoped.
   */
  private final Provider<DisplayItemsMapper> mapperProvider;

  public DisplayItemsMediator_Factory(Provider<DisplayItemsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DisplayItemsMediator get() {
    return newInstance(mapperProvider.get());
  }

  public static DisplayItemsMediator_Factory create(Provider<DisplayItemsMapper> mapperProvider) {
    return new DisplayItemsMediator_Factory(mapperProvider);
  }

  public static DisplayItemsMediator newInstance(DisplayItemsMapper mapper) {
    return new DisplayItemsMediator(mapper);
  }
}
