/*
 * Assembles the NativePayPresenter from thirteen inputs: the payment provider, the fragment and
 * its view, the view model, crash logging, money and date formatting, Kirk, the order counter and
 * event logger, preferences, the Google Pay helper and the payment tracker. The constructor and
 * create() store one Provider per input. get() resolves all of them in declaration order and calls
 * the static method, which hands them to NativePayFragmentMvpModule.INSTANCE and rejects a null
 * presenter. Adding or removing an input means changing the fields, constructor, create(), get()
 * and the static method together, in the same order in each.
 */
package com.renvalio.checkout.ui.nativepay.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil;
import com.renvalio.checkout.ui.nativepay.NativePayPresenter;
import com.renvalio.checkout.ui.nativepay.NativePayView;
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider;
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModel;
import com.renvalio.checkout.ui.nativepay.util.tracking.OrderEventLogger;
import com.renvalio.checkout.ui.nativepay.util.tracking.OrdersInAppCounter;
import com.renvalio.checkout.ui.nativepay.util.tracking.PaymentTracker;
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.formatting.PrettyDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentMvpModule_ProvideNativePayPresenter$checkout_ui_renvalioReleaseFactory implements Factory<NativePayPresenter> {
  /**
   * This is the Provider for the PaymentProvider value, which get() passes as the first argument.
   */
  private final Provider<PaymentProvider> paymentProvider2Provider;

  /**
   * The fragment and the NativePayView come from separate providers, and the presenter receives
   * both.
   */
  private final Provider<NativePayFragment> fragmentProvider;

  private final Provider<NativePayView> viewProvider;

  /**
   * Yields the NativePayViewModel, the same type that the NativePayModel and PayPalPaymentsFacade
   * factories in this package take.
   */
  private final Provider<NativePayViewModel> modelProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<PrettyDateFormatter> prettyDateFormatterProvider;

  private final Provider<Kirk> kirkProvider;

  /**
   * The counter and the event logger arrive ready-made from their own providers; this factory does
   * not build them.
   */
  private final Provider<OrdersInAppCounter> ordersInAppCounterProvider;

  private final Provider<OrderEventLogger> orderEventLoggerProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  private final Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider;

  private final Provider<PaymentTracker> paymentTrackerProvider;

  /**
   * The constructor only stores the providers and resolves nothing until get(), so a dependency
   * that is not ready yet is not touched at construction.
   */
  public NativePayFragmentMvpModule_ProvideNativePayPresenter$checkout_ui_renvalioReleaseFactory(
      Provider<PaymentProvider> paymentProvider2Provider,
      Provider<NativePayFragment> fragmentProvider,
      Provider<NativePayView> viewProvider,
      Provider<NativePayViewModel> modelProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<PrettyDateFormatter> prettyDateFormatterProvider,
      Provider<Kirk> kirkProvider,
      Provider<OrdersInAppCounter> ordersInAppCounterProvider,
      Provider<OrderEventLogger> orderEventLoggerProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider,
      Provider<PaymentTracker> paymentTrackerProvider) {
    this.paymentProvider2Provider = paymentProvider2Provider;
    this.fragmentProvider = fragmentProvider;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.prettyDateFormatterProvider = prettyDateFormatterProvider;
    this.kirkProvider = kirkProvider;
    this.ordersInAppCounterProvider = ordersInAppCounterProvider;
    this.orderEventLoggerProvider = orderEventLoggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.googlePayPaymentsUtilProvider = googlePayPaymentsUtilProvider;
    this.paymentTrackerProvider = paymentTrackerProvider;
  }

  @Override
  public NativePayPresenter get() {
    // Thirteen provider calls run left to right in parameter order. If any one throws, none after
    // it run and the module is not called. Each call to get() repeats all of them.
    return provideNativePayPresenter$checkout_ui_renvalioRelease(paymentProvider2Provider.get(), fragmentProvider.get(), viewProvider.get(), modelProvider.get(), crashLoggerProvider.get(), moneyFormatterProvider.get(), prettyDateFormatterProvider.get(), kirkProvider.get(), ordersInAppCounterProvider.get(), orderEventLoggerProvider.get(), preferencesProvider.get(), googlePayPaymentsUtilProvider.get(), paymentTrackerProvider.get());
  }

  public static NativePayFragmentMvpModule_ProvideNativePayPresenter$checkout_ui_renvalioReleaseFactory create(
      Provider<PaymentProvider> paymentProvider2Provider,
      Provider<NativePayFragment> fragmentProvider, Provider<NativePayView> viewProvider,
      Provider<NativePayViewModel> modelProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<PrettyDateFormatter> prettyDateFormatterProvider, Provider<Kirk> kirkProvider,
      Provider<OrdersInAppCounter> ordersInAppCounterProvider,
      Provider<OrderEventLogger> orderEventLoggerProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider,
      Provider<PaymentTracker> paymentTrackerProvider) {
    return new NativePayFragmentMvpModule_ProvideNativePayPresenter$checkout_ui_renvalioReleaseFactory(paymentProvider2Provider, fragmentProvider, viewProvider, modelProvider, crashLoggerProvider, moneyFormatterProvider, prettyDateFormatterProvider, kirkProvider, ordersInAppCounterProvider, orderEventLoggerProvider, preferencesProvider, googlePayPaymentsUtilProvider, paymentTrackerProvider);
  }

  /**
   * Takes plain values so a caller can build the presenter without Providers. Every parameter type
   * is distinct, so an argument order that does not match the module method fails to compile
   * rather than silently swapping values.
   */
  public static NativePayPresenter provideNativePayPresenter$checkout_ui_renvalioRelease(
      PaymentProvider paymentProvider, NativePayFragment fragment, NativePayView view,
      NativePayViewModel model, CrashLogger crashLogger, MoneyFormatter moneyFormatter,
      PrettyDateFormatter prettyDateFormatter, Kirk kirk, OrdersInAppCounter ordersInAppCounter,
      OrderEventLogger orderEventLogger, RenvaLioPreferences preferences,
      GooglePayPaymentsUtil googlePayPaymentsUtil, PaymentTracker paymentTracker) {
    // A null presenter from the module throws NullPointerException here with the message given.
    return Preconditions.checkNotNull(NativePayFragmentMvpModule.INSTANCE.provideNativePayPresenter$checkout_ui_renvalioRelease(paymentProvider, fragment, view, model, crashLogger, moneyFormatter, prettyDateFormatter, kirk, ordersInAppCounter, orderEventLogger, preferences, googlePayPaymentsUtil, paymentTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
