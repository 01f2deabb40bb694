/*
 * Provides the PayPalPaymentsFacade from the Activity and the NativePayViewModel by calling
 * NativePayFragmentMvpModule.INSTANCE. get() resolves the Activity, then the view model, and
 * passes both to the static method. That method throws NullPointerException if the module returns
 * null.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;

import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModel;
import com.renvalio.paypal.payment.PayPalPaymentsFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentMvpModule_ProvidePayPalPaymentsFacade$checkout_ui_renvalioReleaseFactory implements Factory<PayPalPaymentsFacade> {
  private final Provider<Activity> activityProvider;

  /**
   * This is the same NativePayViewModel type that the presenter and model factories take, here
   * paired with the Activity.
   */
  private final Provider<NativePayViewModel> viewModelProvider;

  public NativePayFragmentMvpModule_ProvidePayPalPaymentsFacade$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider, Provider<NativePayViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PayPalPaymentsFacade get() {
    // Both providers are asked again on every get(), and the facade is not kept by this factory.
    return providePayPalPaymentsFacade$checkout_ui_renvalioRelease(activityProvider.get(), viewModelProvider.get());
  }

  public static NativePayFragmentMvpModule_ProvidePayPalPaymentsFacade$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider, Provider<NativePayViewModel> viewModelProvider) {
    return new NativePayFragmentMvpModule_ProvidePayPalPaymentsFacade$checkout_ui_renvalioReleaseFactory(activityProvider, viewModelProvider);
  }

  public static PayPalPaymentsFacade providePayPalPaymentsFacade$checkout_ui_renvalioRelease(
      Activity activity, NativePayViewModel viewModel) {
    // Callers that already hold both values can call this method directly and skip the Provider
    // wrapping.
    return Preconditions.checkNotNull(NativePayFragmentMvpModule.INSTANCE.providePayPalPaymentsFacade$checkout_ui_renvalioRelease(activity, viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
