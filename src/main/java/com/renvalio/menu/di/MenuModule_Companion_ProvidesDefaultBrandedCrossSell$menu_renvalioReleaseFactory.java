/*
 * Resolves the default branded cross-sell String. It passes a Context from the stored provider to
 * MenuModule.Companion. get() reads the Context again on each call. If the module returns null,
 * the null check throws a NullPointerException with the fixed message instead of returning it.
 */
package com.renvalio.menu.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_Companion_ProvidesDefaultBrandedCrossSell$menu_renvalioReleaseFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public MenuModule_Companion_ProvidesDefaultBrandedCrossSell$menu_renvalioReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesDefaultBrandedCrossSell$menu_renvalioRelease(contextProvider.get());
  }

  public static MenuModule_Companion_ProvidesDefaultBrandedCrossSell$menu_renvalioReleaseFactory create(
      Provider<Context> contextProvider) {
    return new MenuModule_Companion_ProvidesDefaultBrandedCrossSell$menu_renvalioReleaseFactory(contextProvider);
  }

  /**
   * This method is static, so a caller that already holds a Context can get the String without
   * building a factory. It applies the same null check as get().
   */
  public static String providesDefaultBrandedCrossSell$menu_renvalioRelease(Context context) {
    return Preconditions.checkNotNull(MenuModule.Companion.providesDefaultBrandedCrossSell$menu_renvalioRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
