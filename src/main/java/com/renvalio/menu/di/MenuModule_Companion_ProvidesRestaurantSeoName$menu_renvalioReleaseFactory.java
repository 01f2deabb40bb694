/*
 * Derives the restaurant SEO name String from an Activity. The Activity is pulled from the stored
 * provider on each get() and passed to MenuModule.Companion. Because of the null check, a null
 * name becomes a NullPointerException with the fixed message, never a null injection.
 */
package com.renvalio.menu.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_Companion_ProvidesRestaurantSeoName$menu_renvalioReleaseFactory implements Factory<String> {
  private final Provider<Activity> activityProvider;

  public MenuModule_Companion_ProvidesRestaurantSeoName$menu_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return providesRestaurantSeoName$menu_renvalioRelease(activityProvider.get());
  }

  public static MenuModule_Companion_ProvidesRestaurantSeoName$menu_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new MenuModule_Companion_ProvidesRestaurantSeoName$menu_renvalioReleaseFactory(activityProvider);
  }

  /**
   * Static variant for callers that already hold the Activity. It applies the same non-null check
   * as get().
   */
  public static String providesRestaurantSeoName$menu_renvalioRelease(Activity activity) {
    return Preconditions.checkNotNull(MenuModule.Companion.providesRestaurantSeoName$menu_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
