/*
 * Supplies the order id by handing the current activity to ReorderModule.INSTANCE.provideOrderId
 * each time get is called.
 */
package com.renvalio.reorder.di;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReorderModule_ProvideOrderIdFactory implements Factory<String> {
  private final Provider<Activity> activityProvider;

  public ReorderModule_ProvideOrderIdFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public String get() {
    // The value may be null and is returned unchecked, reaching provideInput unchanged.
    return provideOrderId(activityProvider.get());
  }

  public static ReorderModule_ProvideOrderIdFactory create(Provider<Activity> activityProvider) {
    return new ReorderModule_ProvideOrderIdFactory(activityProvider);
  }

  @Nullable
  public static String provideOrderId(Activity activity) {
    return ReorderModule.INSTANCE.provideOrderId(activity);
  }
}
