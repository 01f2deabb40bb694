/*
 * Produces a PaymentsClient from an Android Activity by delegating to GooglePayModule's provider
 * method. The Activity is pulled from its provider each time get() runs, and the static method
 * enforces a non-null result.
 */
package com.renvalio.checkout.di;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GooglePayModule_ProvidesPaymentsClient$checkout_ui_renvalioReleaseFactory implements Factory<PaymentsClient> {
  private final Provider<Activity> activityProvider;

  public GooglePayModule_ProvidesPaymentsClient$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentsClient get() {
    // The factory keeps only the Activity provider, not an Activity, so each client is built from
    // whichever Activity that provider returns at that moment.
    return providesPaymentsClient$checkout_ui_renvalioRelease(activityProvider.get());
  }

  public static GooglePayModule_ProvidesPaymentsClient$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new GooglePayModule_ProvidesPaymentsClient$checkout_ui_renvalioReleaseFactory(activityProvider);
  }

  public static PaymentsClient providesPaymentsClient$checkout_ui_renvalioRelease(
      Activity activity) {
    // A null PaymentsClient from the module raises a NullPointerException here with the message
    // shown.
    return Preconditions.checkNotNull(GooglePayModule.INSTANCE.providesPaymentsClient$checkout_ui_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
