/*
 * Resolves the default cross-sell String by handing a Context from the stored provider to
 * MenuModule.Companion. Each get() fetches the Context and calls the module again. A null return
 * is rejected with a NullPointerException that carries the fixed message.
 */
package com.renvalio.menu.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_Companion_ProvidesDefaultCrossSell$menu_renvalioReleaseFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public MenuModule_Companion_ProvidesDefaultCrossSell$menu_renvalioReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesDefaultCrossSell$menu_renvalioRelease(contextProvider.get());
  }

  public static MenuModule_Companion_ProvidesDefaultCrossSell$menu_renvalioReleaseFactory create(
      Provider<Context> contextProvider) {
    return new MenuModule_Companion_ProvidesDefaultCrossSell$menu_renvalioReleaseFactory(contextProvider);
  }

  /**
   * Static path to the same value for callers that already have a Context. It keeps the non-null
   * guarantee of get().
   */
  public static String providesDefaultCrossSell$menu_renvalioRelease(Context context) {
    return Preconditions.checkNotNull(MenuModule.Companion.providesDefaultCrossSell$menu_renvalioRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
