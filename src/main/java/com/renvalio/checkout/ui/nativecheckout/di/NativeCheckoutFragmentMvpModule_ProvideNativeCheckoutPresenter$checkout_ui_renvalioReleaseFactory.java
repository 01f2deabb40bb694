/*
 * Assembles the NativeCheckoutPresenter from twelve inputs: the fragment and its view, the view
 * model, feature switches, crash logging, a Kirk instance, Google Pay button monitoring and
 * payment utilities, a geolocation requirement, an event logger, the country code and an address
 * display mapper. The constructor and create() store the twelve providers without resolving them.
 * get() resolves them in declaration order and passes the values through the static provide method
 * to the Mvp module singleton, whose result must be non-null. The view-model and address-display
 * inputs have the types yielded by the matching factories in this package.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil;
import com.renvalio.checkout.ui.nativecheckout.GeolocationRequirement;
import com.renvalio.checkout.ui.nativecheckout.GooglePayButtonMonitor;
import com.renvalio.checkout.ui.nativecheckout.MapAddressToDisplay;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutFeatures;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutPresenter;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutView;
import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel;
import com.renvalio.checkout.ui.nativecheckout.tracking.NativeCheckoutEventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutPresenter$checkout_ui_renvalioReleaseFactory implements Factory<NativeCheckoutPresenter> {
  private final Provider<NativeCheckoutFragment> fragmentProvider;

  /**
   * The view is supplied separately from the fragment. This class does not relate the two, so the
   * module receives whatever each provider returns.
   */
  private final Provider<NativeCheckoutView> viewProvider;

  /**
   * Resolved again on every get(), so each presenter receives whatever view model that provider
   * returns at that moment.
   */
  private final Provider<NativeCheckoutViewModel> viewModelProvider;

  private final Provider<NativeCheckoutFeatures> featuresProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<Kirk> kirkProvider;

  private final Provider<GooglePayButtonMonitor> buttonMonitorProvider;

  private final Provider<GooglePayPaymentsUtil> paymentsUtilProvider;

  private final Provider<GeolocationRequirement> geolocationRequirementProvider;

  private final Provider<NativeCheckoutEventLogger> eventLoggerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<MapAddressToDisplay> addressToDisplayProvider;

  /**
   * All twelve provider types differ, so a misordered argument here or in create() is a compile
   * error rather than a silent miswiring.
   */
  public NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutPresenter$checkout_ui_renvalioReleaseFactory(
      Provider<NativeCheckoutFragment> fragmentProvider, Provider<NativeCheckoutView> viewProvider,
      Provider<NativeCheckoutViewModel> viewModelProvider,
      Provider<NativeCheckoutFeatures> featuresProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<Kirk> kirkProvider,
      Provider<GooglePayButtonMonitor> buttonMonitorProvider,
      Provider<GooglePayPaymentsUtil> paymentsUtilProvider,
      Provider<GeolocationRequirement> geolocationRequirementProvider,
      Provider<NativeCheckoutEventLogger> eventLoggerProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<MapAddressToDisplay> addressToDisplayProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.featuresProvider = featuresProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.kirkProvider = kirkProvider;
    this.buttonMonitorProvider = buttonMonitorProvider;
    this.paymentsUtilProvider = paymentsUtilProvider;
    this.geolocationRequirementProvider = geolocationRequirementProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.addressToDisplayProvider = addressToDisplayProvider;
  }

  @Override
  public NativeCheckoutPresenter get() {
    // Arguments are evaluated left to right, so the fragment is fetched first and the address
    // mapper last. An exception from any provider stops the chain, and no presenter is built.
    // Nothing is retained between calls.
    return provideNativeCheckoutPresenter$checkout_ui_renvalioRelease(fragmentProvider.get(), viewProvider.get(), viewModelProvider.get(), featuresProvider.get(), crashLoggerProvider.get(), kirkProvider.get(), buttonMonitorProvider.get(), paymentsUtilProvider.get(), geolocationRequirementProvider.get(), eventLoggerProvider.get(), countryCodeProvider.get(), addressToDisplayProvider.get());
  }

  public static NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutPresenter$checkout_ui_renvalioReleaseFactory create(
      Provider<NativeCheckoutFragment> fragmentProvider, Provider<NativeCheckoutView> viewProvider,
      Provider<NativeCheckoutViewModel> viewModelProvider,
      Provider<NativeCheckoutFeatures> featuresProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<Kirk> kirkProvider,
      Provider<GooglePayButtonMonitor> buttonMonitorProvider,
      Provider<GooglePayPaymentsUtil> paymentsUtilProvider,
      Provider<GeolocationRequirement> geolocationRequirementProvider,
      Provider<NativeCheckoutEventLogger> eventLoggerProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<MapAddressToDisplay> addressToDisplayProvider) {
    // Equivalent to the constructor with the same twelve providers in the same order.
    return new NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutPresenter$checkout_ui_renvalioReleaseFactory(fragmentProvider, viewProvider, viewModelProvider, featuresProvider, crashLoggerProvider, kirkProvider, buttonMonitorProvider, paymentsUtilProvider, geolocationRequirementProvider, eventLoggerProvider, countryCodeProvider, addressToDisplayProvider);
  }

  /**
   * Callers that already hold all twelve objects can call this directly and skip the providers. It
   * adds nothing beyond the module call and the null check.
   */
  public static NativeCheckoutPresenter provideNativeCheckoutPresenter$checkout_ui_renvalioRelease(
      NativeCheckoutFragment fragment, NativeCheckoutView view,
      NativeCheckoutViewModel viewModel, NativeCheckoutFeatures features,
      CrashLogger crashLogger, Kirk kirk, GooglePayButtonMonitor buttonMonitor,
      GooglePayPaymentsUtil paymentsUtil, GeolocationRequirement geolocationRequirement,
      NativeCheckoutEventLogger eventLogger, CountryCode countryCode,
      MapAddressToDisplay addressToDisplay) {
    // A null presenter from the module surfaces here as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(NativeCheckoutFragmentMvpModule.INSTANCE.provideNativeCheckoutPresenter$checkout_ui_renvalioRelease(fragment, view, viewModel, features, crashLogger, kirk, buttonMonitor, paymentsUtil, geolocationRequirement, eventLogger, countryCode, addressToDisplay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
