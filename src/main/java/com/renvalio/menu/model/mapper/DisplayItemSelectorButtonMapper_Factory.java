/*
 * Builds DisplayItemSelectorButtonMapper objects around a DisplayItemQualifiedResolver supplied by
 * a provider. The factory stores only that provider; get() fetches a resolver when called and
 * passes it to a newly constructed button mapper, while newInstance() lets a caller pass a
 * resolver directly.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayItemSelectorButtonMapper_Factory implements Factory<DisplayItemSelectorButtonMapper> {
  private final Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider;

  public DisplayItemSelectorButtonMapper_Factory(
      Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider) {
    this.qualifiedResolverProvider = qualifiedResolverProvider;
  }

  public static DisplayItemSelectorButtonMapper_Factory create(
      Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider) {
    return new DisplayItemSelectorButtonMapper_Factory(qualifiedResolverProvider);
  }

  public static DisplayItemSelectorButtonMapper newInstance(
      DisplayItemQualifiedResolver qualifiedResolver) {
    return new DisplayItemSelectorButtonMapper(qualifiedResolver);
  }

  @Override
  public DisplayItemSelectorButtonMapper get() {
    return newInstance(qualifiedResolverProvider.get());
  }
}
