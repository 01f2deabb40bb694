/*
 * Supplies CheckoutDispatcher.DispatcherData by passing the current Activity from its provider to
 * IntlWebCheckoutModule's matching provides method. The factory keeps no result, so each get()
 * calls the module again, and the component gets single-instance behaviour by wrapping the factory
 * in DoubleCheck.
 */
package com.renvalio.webcheckout.intl.di;

import android.app.Activity;

import com.renvalio.dispatcher.CheckoutDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntlWebCheckoutModule_ProvidesCheckoutDispatcherData$webcheckout_renvalioReleaseFactory implements Factory<CheckoutDispatcher.DispatcherData> {
  private final Provider<Activity> activityProvider;

  public IntlWebCheckoutModule_ProvidesCheckoutDispatcherData$webcheckout_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutDispatcher.DispatcherData get() {
    return providesCheckoutDispatcherData$webcheckout_renvalioRelease(activityProvider.get());
  }

  public static IntlWebCheckoutModule_ProvidesCheckoutDispatcherData$webcheckout_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new IntlWebCheckoutModule_ProvidesCheckoutDispatcherData$webcheckout_renvalioReleaseFactory(activityProvider);
  }

  /**
   * Public and static so callers that hold an Activity can skip the factory. A null from the
   * module method becomes a NullPointerException with this message instead of being returned.
   */
  public static CheckoutDispatcher.DispatcherData providesCheckoutDispatcherData$webcheckout_renvalioRelease(
      Activity activity) {
    return Preconditions.checkNotNull(IntlWebCheckoutModule.providesCheckoutDispatcherData$webcheckout_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
