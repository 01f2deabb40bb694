/*
 * Supplies the order number by handing the current activity to
 * ReorderModule.INSTANCE.provideOrderNumber each time get is called.
 */
package com.renvalio.reorder.di;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReorderModule_ProvideOrderNumberFactory implements Factory<String> {
  private final Provider<Activity> activityProvider;

  public ReorderModule_ProvideOrderNumberFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public String get() {
    // The value may be null and is returned unchecked, reaching provideInput unchanged.
    return provideOrderNumber(activityProvider.get());
  }

  public static ReorderModule_ProvideOrderNumberFactory create(
      Provider<Activity> activityProvider) {
    return new ReorderModule_ProvideOrderNumberFactory(activityProvider);
  }

  @Nullable
  public static String provideOrderNumber(Activity activity) {
    return ReorderModule.INSTANCE.provideOrderNumber(activity);
  }
}
