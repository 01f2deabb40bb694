/*
 * Creates the NativePayView from the Activity, a root View, form validation, icon formatting,
 * money formatting, three dispatchers, the Environment and the CountryCode, by way of
 * NativePayFragmentMvpModule.INSTANCE. One Provider per input is stored at construction. get()
 * resolves all ten in order and passes them to the static method, which rejects a null view. The
 * fields, constructor, create(), get() and the static method list the inputs in the same order and
 * must be kept in step when one is added or removed.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;
import android.view.View;

import com.renvalio.checkout.ui.nativepay.NativePayView;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.Environment;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.dispatcher.OrdersDispatcher;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;
import com.renvalio.utilities.validation.FormValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentMvpModule_ProvideNativePayView$checkout_ui_renvalioReleaseFactory implements Factory<NativePayView> {
  private final Provider<Activity> activityProvider;

  /**
   * A plain android.view.View, separate from the Activity; the module receives both and decides
   * how each is used.
   */
  private final Provider<View> viewProvider;

  private final Provider<FormValidator> formValidatorProvider;

  private final Provider<IconographyFormatFactory> iconographyFormatFactoryProvider;

  /**
   * Named formatterProvider but supplies the MoneyFormatter, which is passed as the formatter
   * argument.
   */
  private final Provider<MoneyFormatter> formatterProvider;

  private final Provider<OrdersDispatcher> ordersDispatcherProvider;

  /**
   * dispatcherProvider supplies the CheckoutDispatcher. OrdersDispatcher and Dispatcher.Account
   * have their own providers, and all three reach the module as separate arguments.
   */
  private final Provider<CheckoutDispatcher> dispatcherProvider;

  private final Provider<Dispatcher.Account> accountDispatcherProvider;

  /**
   * Environment and CountryCode are resolved on each get() like the other inputs; this factory
   * holds no copy of them.
   */
  private final Provider<Environment> environmentProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public NativePayFragmentMvpModule_ProvideNativePayView$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider, Provider<View> viewProvider,
      Provider<FormValidator> formValidatorProvider,
      Provider<IconographyFormatFactory> iconographyFormatFactoryProvider,
      Provider<MoneyFormatter> formatterProvider,
      Provider<OrdersDispatcher> ordersDispatcherProvider,
      Provider<CheckoutDispatcher> dispatcherProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<Environment> environmentProvider, Provider<CountryCode> countryCodeProvider) {
    this.activityProvider = activityProvider;
    this.viewProvider = viewProvider;
    this.formValidatorProvider = formValidatorProvider;
    this.iconographyFormatFactoryProvider = iconographyFormatFactoryProvider;
    this.formatterProvider = formatterProvider;
    this.ordersDispatcherProvider = ordersDispatcherProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.accountDispatcherProvider = accountDispatcherProvider;
    this.environmentProvider = environmentProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public NativePayView get() {
    // Ten providers are resolved left to right, Activity first and CountryCode last; an exception
    // from one leaves the later ones unasked.
    return provideNativePayView$checkout_ui_renvalioRelease(activityProvider.get(), viewProvider.get(), formValidatorProvider.get(), iconographyFormatFactoryProvider.get(), formatterProvider.get(), ordersDispatcherProvider.get(), dispatcherProvider.get(), accountDispatcherProvider.get(), environmentProvider.get(), countryCodeProvider.get());
  }

  public static NativePayFragmentMvpModule_ProvideNativePayView$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider, Provider<View> viewProvider,
      Provider<FormValidator> formValidatorProvider,
      Provider<IconographyFormatFactory> iconographyFormatFactoryProvider,
      Provider<MoneyFormatter> formatterProvider,
      Provider<OrdersDispatcher> ordersDispatcherProvider,
      Provider<CheckoutDispatcher> dispatcherProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<Environment> environmentProvider, Provider<CountryCode> countryCodeProvider) {
    return new NativePayFragmentMvpModule_ProvideNativePayView$checkout_ui_renvalioReleaseFactory(activityProvider, viewProvider, formValidatorProvider, iconographyFormatFactoryProvider, formatterProvider, ordersDispatcherProvider, dispatcherProvider, accountDispatcherProvider, environmentProvider, countryCodeProvider);
  }

  /**
   * Every parameter has a distinct type, so an order that does not match the module method is a
   * compile error rather than a silent swap.
   */
  public static NativePayView provideNativePayView$checkout_ui_renvalioRelease(Activity activity,
      View view, FormValidator formValidator,
      IconographyFormatFactory iconographyFormatFactory, MoneyFormatter formatter,
      OrdersDispatcher ordersDispatcher, CheckoutDispatcher dispatcher,
      Dispatcher.Account accountDispatcher, Environment environment, CountryCode countryCode) {
    // If the module returns null, NullPointerException is thrown here with the message given,
    // before any caller holds the view.
    return Preconditions.checkNotNull(NativePayFragmentMvpModule.INSTANCE.provideNativePayView$checkout_ui_renvalioRelease(activity, view, formValidator, iconographyFormatFactory, formatter, ordersDispatcher, dispatcher, accountDispatcher, environment, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
