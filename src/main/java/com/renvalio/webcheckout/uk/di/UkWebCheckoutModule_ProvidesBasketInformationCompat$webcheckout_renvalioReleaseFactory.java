/*
 * Supplies CheckoutDispatcher.DispatcherData by resolving an Activity on each get() and passing it
 * to UkWebCheckoutModule's provider method. The static method exposes the same step for a caller
 * that already holds an Activity.
 */
package com.renvalio.webcheckout.uk.di;

import android.app.Activity;

import com.renvalio.dispatcher.CheckoutDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UkWebCheckoutModule_ProvidesBasketInformationCompat$webcheckout_renvalioReleaseFactory implements Factory<CheckoutDispatcher.DispatcherData> {
  private final Provider<Activity> activityProvider;

  public UkWebCheckoutModule_ProvidesBasketInformationCompat$webcheckout_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutDispatcher.DispatcherData get() {
    // The Activity is resolved before the module method runs, so a failure in the Activity
    // provider surfaces here and the module method is never reached.
    return providesBasketInformationCompat$webcheckout_renvalioRelease(activityProvider.get());
  }

  public static UkWebCheckoutModule_ProvidesBasketInformationCompat$webcheckout_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new UkWebCheckoutModule_ProvidesBasketInformationCompat$webcheckout_renvalioReleaseFactory(activityProvider);
  }

  public static CheckoutDispatcher.DispatcherData providesBasketInformationCompat$webcheckout_renvalioRelease(
      Activity activity) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesBasketInformationCompat$webcheckout_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
