/*
 * Supplies DisplayMenuMediator objects to dependency injection by holding one provider per
 * constructor argument and resolving them only when get() runs. create() and the public
 * constructor build the factory, and newInstance() is the direct construction path that get() also
 * uses. Each get() call asks every provider once and returns a new mediator, so whether the
 * mappers, use case, loggers and showcase feature are shared between mediators depends on how
 * those providers are scoped.
 */
package com.renvalio.menu.viewmodel.mediator;

import com.renvalio.analytics.EventLogger;
import com.renvalio.experiment.fullstack.MenuDishShowcasePopularFeature;
import com.renvalio.logging.CrashLogger;
import com.renvalio.menu.domain.ShowDishesUseCase;
import com.renvalio.menu.model.mapper.DisplayCategoryQuantitiesMapper;
import com.renvalio.menu.model.mapper.DisplayMenuMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayMenuMediator_Factory implements Factory<DisplayMenuMediator> {
  private final Provider<DisplayCategoryQuantitiesMapper> categoryQuantitiesMapperProvider;

  private final Provider<DisplayMenuMapper> menuMapperProvider;

  private final Provider<ShowDishesUseCase> showDishesUseCaseProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<MenuDishShowcasePopularFeature> showcasePopularFeatureProvider;

  /**
   * Providers are stored without being called, so no dependency is built until get(); the argument
   * order must match the fields and the mediator constructor.
   */
  public DisplayMenuMediator_Factory(
      Provider<DisplayCategoryQuantitiesMapper> categoryQuantitiesMapperProvider,
      Provider<DisplayMenuMapper> menuMapperProvider,
      Provider<ShowDishesUseCase> showDishesUseCaseProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<MenuDishShowcasePopularFeature> showcasePopularFeatureProvider) {
    this.categoryQuantitiesMapperProvider = categoryQuantitiesMapperProvider;
    this.menuMapperProvider = menuMapperProvider;
    this.showDishesUseCaseProvider = showDishesUseCaseProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.showcasePopularFeatureProvider = showcasePopularFeatureProvider;
  }

  @Override
  public DisplayMenuMediator get() {
    // Arguments are resolved in declaration order, from the category quantities mapper to the
    // showcase feature; a provider that throws stops construction before any mediator exists.
    return newInstance(
        categoryQuantitiesMapperProvider.get(),
        menuMapperProvider.get(),
        showDishesUseCaseProvider.get(),
        eventLoggerProvider.get(),
        crashLoggerProvider.get(),
        showcasePopularFeatureProvider.get());
  }

  public static DisplayMenuMediator_Factory create(
      Provider<DisplayCategoryQuantitiesMapper> categoryQuantitiesMapperProvider,
      Provider<DisplayMenuMapper> menuMapperProvider,
      Provider<ShowDishesUseCase> showDishesUseCaseProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<MenuDishShowcasePopularFeature> showcasePopularFeatureProvider) {
    return new DisplayMenuMediator_Factory(
        categoryQuantitiesMapperProvider,
        menuMapperProvider,
        showDishesUseCaseProvider,
        eventLoggerProvider,
        crashLoggerProvider,
        showcasePopularFeatureProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build a mediator directly; each argument
   * goes straight to the constructor in the same order.
   */
  public static DisplayMenuMediator newInstance(DisplayCategoryQuantitiesMapper categoryQuantitiesMapper, DisplayMenuMapper menuMapper, ShowDishesUseCase showDishesUseCase, EventLogger eventLogger, CrashLogger crashLogger, MenuDishShowcasePopularFeature showcasePopularFeature) {
    return new DisplayMenuMediator(categoryQuantitiesMapper, menuMapper, showDishesUseCase, eventLogger, crashLogger, showcasePopularFeature);
  }
}
