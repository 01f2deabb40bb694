/*
 * Builds DisplayItemSelectorItemMapper objects that need a MenuLogger, the same logger type the
 * domain item and cross-sell mapper factories take. The logger provider is kept by the factory and
 * queried on each get(), which returns a newly constructed mapper every time.
 */
package com.renvalio.menu.model.mapper;

import com.renvalio.menu.repository.MenuLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayItemSelectorItemMapper_Factory implements Factory<DisplayItemSelectorItemMapper> {
  private final Provider<MenuLogger> loggerProvider;

  public DisplayItemSelectorItemMapper_Factory(Provider<MenuLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static DisplayItemSelectorItemMapper_Factory create(Provider<MenuLogger> loggerProvider) {
    return new DisplayItemSelectorItemMapper_Factory(loggerProvider);
  }

  public static DisplayItemSelectorItemMapper newInstance(MenuLogger logger) {
    return new DisplayItemSelectorItemMapper(logger);
  }

  @Override
  public DisplayItemSelectorItemMapper get() {
    return newInstance(loggerProvider.get());
  }
}
