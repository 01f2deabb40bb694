/*
 * Supplies the restaurant id by handing the current activity to
 * ReorderModule.INSTANCE.provideRestaurantId each time get is called.
 */
package com.renvalio.reorder.di;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReorderModule_ProvideRestaurantIdFactory implements Factory<String> {
  private final Provider<Activity> activityProvider;

  public ReorderModule_ProvideRestaurantIdFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public String get() {
    // The value may be null and is returned unchecked, reaching provideInput unchanged.
    return provideRestaurantId(activityProvider.get());
  }

  public static ReorderModule_ProvideRestaurantIdFactory create(Provider<Activity> activityProvider) {
    return new ReorderModule_ProvideRestaurantIdFactory(activityProvider);
  }

  @Nullable
  public static String provideRestaurantId(Activity activity) {
    return ReorderModule.INSTANCE.provideRestaurantId(activity);
  }
}
