/*
 * Supplies the restaurant SEO name by handing the current activity to
 * ReorderModule.INSTANCE.provideRestaurantSeoName each time get is called.
 */
package com.renvalio.reorder.di;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReorderModule_ProvideRestaurantSeoNameFactory implements Factory<String> {
  private final Provider<Activity> activityProvider;

  public ReorderModule_ProvideRestaurantSeoNameFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public String get() {
    // The value may be null and is returned unchecked, reaching provideInput unchanged as the
    // fourth argument.
    return provideRestaurantSeoName(activityProvider.get());
  }

  public static ReorderModule_ProvideRestaurantSeoNameFactory create(
      Provider<Activity> activityProvider) {
    return new ReorderModule_ProvideRestaurantSeoNameFactory(activityProvider);
  }

  @Nullable
  public static String provideRestaurantSeoName(Activity activity) {
    return ReorderModule.INSTANCE.provideRestaurantSeoName(activity);
  }
}
