/*
 * Creates a ShowItemSelectorUseCase from a DisplayItemSelectorItemMapper and a CrashLogger. Both
 * providers are stored when the factory is built. get() asks the mapper provider first, then the
 * crash logger provider, and constructs a new use case from the two results. Reuse of either
 * dependency is decided by its own provider.
 */
package com.renvalio.menu.domain;

import com.renvalio.logging.CrashLogger;
import com.renvalio.menu.model.mapper.DisplayItemSelectorItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowItemSelectorUseCase_Factory implements Factory<ShowItemSelectorUseCase> {
  private final Provider<DisplayItemSelectorItemMapper> mapperProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public ShowItemSelectorUseCase_Factory(Provider<DisplayItemSelectorItemMapper> mapperProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.mapperProvider = mapperProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public ShowItemSelectorUseCase get() {
    return newInstance(mapperProvider.get(), crashLoggerProvider.get());
  }

  public static ShowItemSelectorUseCase_Factory create(
      Provider<DisplayItemSelectorItemMapper> mapperProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new ShowItemSelectorUseCase_Factory(mapperProvider, crashLoggerProvider);
  }

  /**
   * Static construction for callers that already have the mapper and crash logger. It keeps the
   * same mapper-then-logger parameter order.
   */
  public static ShowItemSelectorUseCase newInstance(DisplayItemSelectorItemMapper mapper,
      CrashLogger crashLogger) {
    return new ShowItemSelectorUseCase(mapper, crashLogger);
  }
}
