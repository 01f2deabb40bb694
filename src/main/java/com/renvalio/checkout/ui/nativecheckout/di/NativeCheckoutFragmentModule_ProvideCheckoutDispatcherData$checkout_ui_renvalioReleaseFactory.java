/*
 * Derives the CheckoutDispatcher.DispatcherData for checkout from the current Activity, which is
 * read from a provider and passed to NativeCheckoutFragmentModule.INSTANCE. get() resolves the
 * activity and delegates to the static helper, which throws a NullPointerException if the module
 * returns null.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import android.app.Activity;

import com.renvalio.dispatcher.CheckoutDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentModule_ProvideCheckoutDispatcherData$checkout_ui_renvalioReleaseFactory implements Factory<CheckoutDispatcher.DispatcherData> {
  private final Provider<Activity> activityProvider;

  public NativeCheckoutFragmentModule_ProvideCheckoutDispatcherData$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static NativeCheckoutFragmentModule_ProvideCheckoutDispatcherData$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider) {
    return new NativeCheckoutFragmentModule_ProvideCheckoutDispatcherData$checkout_ui_renvalioReleaseFactory(activityProvider);
  }

  public static CheckoutDispatcher.DispatcherData provideCheckoutDispatcherData$checkout_ui_renvalioRelease(
      Activity activity) {
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.provideCheckoutDispatcherData$checkout_ui_renvalioRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads the activity on every call, so the data reflects whichever Activity the provider returns
   * at that moment.
   */
  @Override
  public CheckoutDispatcher.DispatcherData get() {
    return provideCheckoutDispatcherData$checkout_ui_renvalioRelease(activityProvider.get());
  }
}
