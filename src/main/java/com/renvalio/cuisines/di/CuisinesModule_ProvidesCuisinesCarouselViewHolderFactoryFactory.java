/*
 * Supplies a PopularCuisinesViewHolderFactory to Dagger by calling
 * providesCuisinesCarouselViewHolderFactory on a CuisinesModule instance with a
 * ProductionSuggestionSourceChecker and a PopularCuisinesTracker. Unlike a factory that calls a
 * static companion method, it holds the module object itself, passed in at construction alongside
 * the two providers.
 */
package com.renvalio.cuisines.di;

import com.renvalio.cuisines.PopularCuisinesTracker;
import com.renvalio.cuisines.home.PopularCuisinesViewHolderFactory;
import com.renvalio.location.util.ProductionSuggestionSourceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CuisinesModule_ProvidesCuisinesCarouselViewHolderFactoryFactory implements Factory<PopularCuisinesViewHolderFactory> {
  // The module is stored directly rather than behind a provider, so every get() uses this same
  // module instance.
  private final CuisinesModule module;

  private final Provider<ProductionSuggestionSourceChecker> checkerProvider;

  private final Provider<PopularCuisinesTracker> trackerProvider;

  public CuisinesModule_ProvidesCuisinesCarouselViewHolderFactoryFactory(CuisinesModule module,
      Provider<ProductionSuggestionSourceChecker> checkerProvider,
      Provider<PopularCuisinesTracker> trackerProvider) {
    this.module = module;
    this.checkerProvider = checkerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PopularCuisinesViewHolderFactory get() {
    return providesCuisinesCarouselViewHolderFactory(module, checkerProvider.get(), trackerProvider.get());
  }

  public static CuisinesModule_ProvidesCuisinesCarouselViewHolderFactoryFactory create(
      CuisinesModule module, Provider<ProductionSuggestionSourceChecker> checkerProvider,
      Provider<PopularCuisinesTracker> trackerProvider) {
    return new CuisinesModule_ProvidesCuisinesCarouselViewHolderFactoryFactory(module, checkerProvider, trackerProvider);
  }

  public static PopularCuisinesViewHolderFactory providesCuisinesCarouselViewHolderFactory(
      CuisinesModule module, ProductionSuggestionSourceChecker checker,
      PopularCuisinesTracker tracker) {
    // The static form lets DaggerCuisinesComponent build the view-holder factory without
    // providers. A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesCuisinesCarouselViewHolderFactory(checker, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
