/*
 * Produces a String by passing a Context, obtained fresh from the stored provider on each get(),
 * to MenuModule.Companion. A null from the module raises a NullPointerException with the fixed
 * message, so the String is never null.
 */
package com.renvalio.menu.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_Companion_ProvidesFromFormat$menu_renvalioReleaseFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public MenuModule_Companion_ProvidesFromFormat$menu_renvalioReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesFromFormat$menu_renvalioRelease(contextProvider.get());
  }

  public static MenuModule_Companion_ProvidesFromFormat$menu_renvalioReleaseFactory create(
      Provider<Context> contextProvider) {
    return new MenuModule_Companion_ProvidesFromFormat$menu_renvalioReleaseFactory(contextProvider);
  }

  /**
   * Static form of the same lookup for callers that supply the Context themselves. It applies the
   * same null check.
   */
  public static String providesFromFormat$menu_renvalioRelease(Context context) {
    return Preconditions.checkNotNull(MenuModule.Companion.providesFromFormat$menu_renvalioRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
