/*
 * Supplies Dispatcher.Reorder.LocationParams for the reorder screen by passing the activity from
 * its provider to ReorderModule.INSTANCE.provideMenuLocationParams on each get.
 */
package com.renvalio.reorder.di;

import android.app.Activity;

import com.renvalio.dispatcher.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReorderModule_ProvideMenuLocationParamsFactory
    implements Factory<Dispatcher.Reorder.LocationParams> {
  private final Provider<Activity> activityProvider;

  public ReorderModule_ProvideMenuLocationParamsFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public Dispatcher.Reorder.LocationParams get() {
    // Unlike provideInput, nothing here checks for null: the result is @Nullable, and a null is
    // passed on as it is.
    return provideMenuLocationParams(activityProvider.get());
  }

  public static ReorderModule_ProvideMenuLocationParamsFactory create(
      Provider<Activity> activityProvider) {
    return new ReorderModule_ProvideMenuLocationParamsFactory(activityProvider);
  }

  @Nullable
  public static Dispatcher.Reorder.LocationParams provideMenuLocationParams(Activity activity) {
    return ReorderModule.INSTANCE.provideMenuLocationParams(activity);
  }
}
