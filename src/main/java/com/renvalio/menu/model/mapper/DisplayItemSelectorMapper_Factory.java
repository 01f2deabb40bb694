/*
 * Builds DisplayItemSelectorMapper objects from a DisplayItemQualifiedResolver provider, like the
 * button mapper factory, which takes the same dependency. Nothing is resolved when the factory is
 * made; each get() asks the provider for a resolver and wraps it in a new selector mapper.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayItemSelectorMapper_Factory implements Factory<DisplayItemSelectorMapper> {
  private final Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider;

  public DisplayItemSelectorMapper_Factory(
      Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider) {
    this.qualifiedResolverProvider = qualifiedResolverProvider;
  }

  public static DisplayItemSelectorMapper_Factory create(
      Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider) {
    return new DisplayItemSelectorMapper_Factory(qualifiedResolverProvider);
  }

  public static DisplayItemSelectorMapper newInstance(
      DisplayItemQualifiedResolver qualifiedResolver) {
    return new DisplayItemSelectorMapper(qualifiedResolver);
  }

  @Override
  public DisplayItemSelectorMapper get() {
    return newInstance(qualifiedResolverProvider.get());
  }
}
