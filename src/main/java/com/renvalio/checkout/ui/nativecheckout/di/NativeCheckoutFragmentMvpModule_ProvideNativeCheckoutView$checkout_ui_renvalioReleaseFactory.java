/*
 * Builds the native checkout screen's NativeCheckoutView by handing twelve dependencies to
 * NativeCheckoutFragmentMvpModule's provider method and refusing a null result. Each dependency
 * arrives as a Provider held in a final field. On get(), ten of them are resolved and passed as
 * plain objects. The fragment and the dialog callback delegate are passed on as unresolved
 * Providers, so the module decides whether and when to fetch them. Callers can build the factory
 * with create() or the constructor, or skip it and call the static provide method directly with
 * already-resolved values.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import android.app.Activity;
import android.view.View;

import com.renvalio.checkout.ui.activityresultdelegates.RenvaLioDialogCallbackDelegate;
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutView;
import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment;
import com.renvalio.configuration.CountryCode;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.utilities.validation.FormValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutView$checkout_ui_renvalioReleaseFactory implements Factory<NativeCheckoutView> {
  /**
   * Resolved on every get(), so the factory never caches a View; if this Provider returns a fresh
   * instance per call, each NativeCheckoutView gets its own.
   */
  private final Provider<View> viewProvider;

  private final Provider<FormValidator> formValidatorProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Never resolved in this class: the Provider itself is forwarded to the module, so building the
   * view does not require a fragment instance to exist yet.
   */
  private final Provider<NativeCheckoutFragment> fragmentProvider;

  /**
   * Forwarded unresolved like the fragment Provider, so resolving it is left to the module.
   */
  private final Provider<RenvaLioDialogCallbackDelegate> dialogCallbackDelegateProvider;

  private final Provider<Dispatcher.Serp> serpDispatcherProvider;

  private final Provider<Dispatcher.Account> accountDispatcherProvider;

  private final Provider<Dispatcher.Checkout> checkoutDispatcherProvider;

  private final Provider<Dispatcher.Orders> ordersDispatcherProvider;

  private final Provider<Dispatcher.AddressBook> addressBookDispatcherProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider;

  /**
   * Only stores the Providers; nothing is resolved or null-checked here, so a null Provider only
   * fails later, when get() dereferences it.
   */
  public NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutView$checkout_ui_renvalioReleaseFactory(
      Provider<View> viewProvider, Provider<FormValidator> formValidatorProvider,
      Provider<Activity> activityProvider,
      Provider<NativeCheckoutFragment> fragmentProvider,
      Provider<RenvaLioDialogCallbackDelegate> dialogCallbackDelegateProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<Dispatcher.Checkout> checkoutDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<Dispatcher.AddressBook> addressBookDispatcherProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider) {
    this.viewProvider = viewProvider;
    this.formValidatorProvider = formValidatorProvider;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.dialogCallbackDelegateProvider = dialogCallbackDelegateProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.accountDispatcherProvider = accountDispatcherProvider;
    this.checkoutDispatcherProvider = checkoutDispatcherProvider;
    this.ordersDispatcherProvider = ordersDispatcherProvider;
    this.addressBookDispatcherProvider = addressBookDispatcherProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.googlePayPaymentsUtilProvider = googlePayPaymentsUtilProvider;
  }

  @Override
  public NativeCheckoutView get() {
    // Arguments are evaluated left to right, so the ten eager get() calls run in declaration
    // order, from view through googlePayPaymentsUtil, on every call. Any side effect or failure in
    // an earlier Provider happens before the later ones are touched. A second get() repeats the
    // whole sequence and calls the module again.
    return provideNativeCheckoutView$checkout_ui_renvalioRelease(viewProvider.get(), formValidatorProvider.get(), activityProvider.get(), fragmentProvider, dialogCallbackDelegateProvider, serpDispatcherProvider.get(), accountDispatcherProvider.get(), checkoutDispatcherProvider.get(), ordersDispatcherProvider.get(), addressBookDispatcherProvider.get(), countryCodeProvider.get(), googlePayPaymentsUtilProvider.get());
  }

  /**
   * Static equivalent of the constructor, with identical parameter order, so callers can obtain
   * the factory without calling new.
   */
  public static NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutView$checkout_ui_renvalioReleaseFactory create(
      Provider<View> viewProvider, Provider<FormValidator> formValidatorProvider,
      Provider<Activity> activityProvider,
      Provider<NativeCheckoutFragment> fragmentProvider,
      Provider<RenvaLioDialogCallbackDelegate> dialogCallbackDelegateProvider,
      Provider<Dispatcher.Serp> serpDispatcherProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<Dispatcher.Checkout> checkoutDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<Dispatcher.AddressBook> addressBookDispatcherProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider) {
    return new NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutView$checkout_ui_renvalioReleaseFactory(viewProvider, formValidatorProvider, activityProvider, fragmentProvider, dialogCallbackDelegateProvider, serpDispatcherProvider, accountDispatcherProvider, checkoutDispatcherProvider, ordersDispatcherProvider, addressBookDispatcherProvider, countryCodeProvider, googlePayPaymentsUtilProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds resolved values. The two
   * Provider parameters must still be Providers, matching what the module method expects.
   */
  public static NativeCheckoutView provideNativeCheckoutView$checkout_ui_renvalioRelease(
      View view, FormValidator formValidator, Activity activity,
      Provider<NativeCheckoutFragment> fragmentProvider,
      Provider<RenvaLioDialogCallbackDelegate> dialogCallbackDelegateProvider,
      Dispatcher.Serp serpDispatcher, Dispatcher.Account accountDispatcher,
      Dispatcher.Checkout checkoutDispatcher, Dispatcher.Orders ordersDispatcher,
      Dispatcher.AddressBook addressBookDispatcher, CountryCode countryCode,
      GooglePayPaymentsUtil googlePayPaymentsUtil) {
    // Delegates to the module's single INSTANCE. If the module returns null, checkNotNull throws a
    // NullPointerException with this message instead of handing null to the caller.
    return Preconditions.checkNotNull(NativeCheckoutFragmentMvpModule.INSTANCE.provideNativeCheckoutView$checkout_ui_renvalioRelease(view, formValidator, activity, fragmentProvider, dialogCallbackDelegateProvider, serpDispatcher, accountDispatcher, checkoutDispatcher, ordersDispatcher, addressBookDispatcher, countryCode, googlePayPaymentsUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
