/*
 * Builds DisplayMenuMapper objects for Dagger. get() pulls a DisplayMenuOverrideMapper from the
 * stored provider and hands it to newInstance, which calls the constructor, so each get() call
 * yields a new mapper.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayMenuMapper_Factory implements Factory<DisplayMenuMapper> {
  private final Provider<DisplayMenuOverrideMapper> overrideMapperProvider;

  public DisplayMenuMapper_Factory(Provider<DisplayMenuOverrideMapper> overrideMapperProvider) {
    this.overrideMapperProvider = overrideMapperProvider;
  }

  @Override
  public DisplayMenuMapper get() {
    // The provider is asked only when get() runs, not when the factory is built, so the dependency
    // is resolved lazily.
    return newInstance(overrideMapperProvider.get());
  }

  public static DisplayMenuMapper_Factory create(
      Provider<DisplayMenuOverrideMapper> overrideMapperProvider) {
    return new DisplayMenuMapper_Factory(overrideMapperProvider);
  }

  public static DisplayMenuMapper newInstance(DisplayMenuOverrideMapper overrideMapper) {
    return new DisplayMenuMapper(overrideMapper);
  }
}
