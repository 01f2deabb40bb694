/*
 * Gives Dagger the MergeListDataProvider of DomainDishItem returned by MenuModule.Companion. The
 * call is wrapped in a null check, so a null result fails at once with a NullPointerException
 * instead of being injected. The factory needs no inputs, so one shared instance serves every
 * request.
 */
package com.renvalio.menu.di;

import com.renvalio.menu.domain.model.DomainDishItem;
import com.renvalio.menu.domain.provider.MergeListDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModule_Companion_ProvideDishesData$menu_renvalioReleaseFactory implements Factory<MergeListDataProvider<DomainDishItem>> {
  @Override
  public MergeListDataProvider<DomainDishItem> get() {
    return provideDishesData$menu_renvalioRelease();
  }

  public static MenuModule_Companion_ProvideDishesData$menu_renvalioReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MergeListDataProvider<DomainDishItem> provideDishesData$menu_renvalioRelease() {
    // The module method is called again on each request, so whether the same data provider object
    // is returned depends on that method, not on this factory.
    return Preconditions.checkNotNull(MenuModule.Companion.provideDishesData$menu_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MenuModule_Companion_ProvideDishesData$menu_renvalioReleaseFactory INSTANCE = new MenuModule_Companion_ProvideDishesData$menu_renvalioReleaseFactory();
  }
}
