/*
 * Builds the PaymentProvider for the native payment screen from eleven dependencies by handing
 * them to the NativePayFragmentMvpModule singleton. These include the activity, view, model,
 * fragment, tracker, the payment helpers and the country code. get() resolves ten of the providers
 * when it is called. It passes the voucher feature provider through unresolved, so the module
 * decides whether and when that feature is read. The static provides method is the shared end
 * point for get() and for any caller that already holds the values, and it rejects a null result.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;

import com.renvalio.authorization.api.ravelin.RavelinIdProvider;
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil;
import com.renvalio.checkout.ui.nativepay.NativePayModel;
import com.renvalio.checkout.ui.nativepay.NativePayView;
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider;
import com.renvalio.checkout.ui.nativepay.util.tracking.PaymentTracker;
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment;
import com.renvalio.configuration.CountryCode;
import com.renvalio.experiment.fullstack.GooglePayVoucherFeature;
import com.renvalio.kirk.Kirk;
import com.renvalio.paypal.payment.PayPalPaymentsFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentMvpModule_ProvidesPaymentProvider$checkout_ui_renvalioReleaseFactory implements Factory<PaymentProvider> {

    private final Provider<Activity> activityProvider;

    private final Provider<NativePayView> viewProvider;

    private final Provider<NativePayModel> modelProvider;

    private final Provider<NativePayFragment> fragmentProvider;

    private final Provider<Kirk> kirkProvider;

    private final Provider<PaymentTracker> trackerProvider;

    private final Provider<PayPalPaymentsFacade> paypalPaymentsFacadeProvider;

    private final Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider;

    /**
     * Kept as a Provider and never resolved in this class; its value is only obtained if the
     * module calls get() on it.
     */
    private final Provider<GooglePayVoucherFeature> googlePayVoucherFeatureProvider;

    private final Provider<CountryCode> countryCodeProvider;

    private final Provider<RavelinIdProvider> ravelinIdProvider;

    /**
     * Stores the providers without resolving any of them, so building the factory creates no
     * activity, view or fragment; those are fetched only when get() runs.
     */
    public NativePayFragmentMvpModule_ProvidesPaymentProvider$checkout_ui_renvalioReleaseFactory(Provider<Activity> activityProvider, Provider<NativePayView> viewProvider, Provider<NativePayModel> modelProvider, Provider<NativePayFragment> fragmentProvider, Provider<Kirk> kirkProvider, Provider<PaymentTracker> trackerProvider, Provider<PayPalPaymentsFacade> paypalPaymentsFacadeProvider, Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider, Provider<GooglePayVoucherFeature> googlePayVoucherFeatureProvider, Provider<CountryCode> countryCodeProvider, Provider<RavelinIdProvider> ravelinIdProvider) {
        this.activityProvider = activityProvider;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.fragmentProvider = fragmentProvider;
        this.kirkProvider = kirkProvider;
        this.trackerProvider = trackerProvider;
        this.paypalPaymentsFacadeProvider = paypalPaymentsFacadeProvider;
        this.googlePayPaymentsUtilProvider = googlePayPaymentsUtilProvider;
        this.googlePayVoucherFeatureProvider = googlePayVoucherFeatureProvider;
        this.countryCodeProvider = countryCodeProvider;
        this.ravelinIdProvider = ravelinIdProvider;
    }

    @Override
    public PaymentProvider get() {
        // Resolution follows the argument list, from the activity first to the id provider last.
        // Every call resolves the providers anew, so unscoped providers hand over new instances
        // for each PaymentProvider built. The ninth argument is passed as the Provider itself,
        // matching the module's parameter type.
        return providesPaymentProvider$checkout_ui_renvalioRelease(activityProvider.get(), viewProvider.get(), modelProvider.get(), fragmentProvider.get(), kirkProvider.get(), trackerProvider.get(), paypalPaymentsFacadeProvider.get(), googlePayPaymentsUtilProvider.get(), googlePayVoucherFeatureProvider, countryCodeProvider.get(), ravelinIdProvider.get());
    }

    /**
     * Static entry point the graph uses instead of the constructor; it forwards the same eleven
     * providers in the same order.
     */
    public static NativePayFragmentMvpModule_ProvidesPaymentProvider$checkout_ui_renvalioReleaseFactory create(Provider<Activity> activityProvider, Provider<NativePayView> viewProvider, Provider<NativePayModel> modelProvider, Provider<NativePayFragment> fragmentProvider, Provider<Kirk> kirkProvider, Provider<PaymentTracker> trackerProvider, Provider<PayPalPaymentsFacade> paypalPaymentsFacadeProvider, Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider, Provider<GooglePayVoucherFeature> googlePayVoucherFeatureProvider, Provider<CountryCode> countryCodeProvider, Provider<RavelinIdProvider> ravelinIdProvider) {
        return new NativePayFragmentMvpModule_ProvidesPaymentProvider$checkout_ui_renvalioReleaseFactory(activityProvider, viewProvider, modelProvider, fragmentProvider, kirkProvider, trackerProvider, paypalPaymentsFacadeProvider, googlePayPaymentsUtilProvider, googlePayVoucherFeatureProvider, countryCodeProvider, ravelinIdProvider);
    }

    /**
     * The signature mirrors the module method, including the Provider-typed voucher feature
     * parameter, so callers with resolved values can skip the factory object.
     */
    public static PaymentProvider providesPaymentProvider$checkout_ui_renvalioRelease(Activity activity, NativePayView view, NativePayModel model, NativePayFragment fragment, Kirk kirk, PaymentTracker tracker, PayPalPaymentsFacade facade, GooglePayPaymentsUtil util, Provider<GooglePayVoucherFeature> googlePayVoucherFeatureProvider, CountryCode code, RavelinIdProvider ravelinIdProvider) {
        // A null PaymentProvider from the module throws NullPointerException here with this
        // message.
        return Preconditions.checkNotNull(NativePayFragmentMvpModule.INSTANCE.providesPaymentProvider$checkout_ui_renvalioRelease(activity, view, model, fragment, kirk, tracker, facade, util, googlePayVoucherFeatureProvider, code, ravelinIdProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
