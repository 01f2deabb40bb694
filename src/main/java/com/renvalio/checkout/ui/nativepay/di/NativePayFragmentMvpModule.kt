/*
 * Dagger bindings that assemble the native payment screen for one fragment, where each binding is
 * scoped to that fragment's component. The injected NativePayViewModel is also exposed as
 * NativePayModel, and its paymentType picks both the tracker and the payment provider. Dagger
 * builds those two before the presenter, because the presenter takes both along with the view and
 * model. Once built, the presenter is configured against the fragment lifecycle. The PayPal facade
 * is built only for the provider and is not handed to the presenter.
 */
package com.renvalio.checkout.ui.nativepay.di

import android.app.Activity
import android.view.View

import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.ravelin.RavelinIdProvider
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import com.renvalio.checkout.ui.nativecheckout.di.FragmentScope
import com.renvalio.checkout.ui.nativepay.configure
import com.renvalio.checkout.ui.nativepay.NativePayModel
import com.renvalio.checkout.ui.nativepay.NativePayPresenter
import com.renvalio.checkout.ui.nativepay.NativePayView
import com.renvalio.checkout.ui.nativepay.config.GooglePayments
import com.renvalio.checkout.ui.nativepay.config.PayPalPayments
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModel
import com.renvalio.checkout.ui.nativepay.util.tracking.GooglePayTracker
import com.renvalio.checkout.ui.nativepay.util.tracking.OrderEventLogger
import com.renvalio.checkout.ui.nativepay.util.tracking.OrdersInAppCounter
import com.renvalio.checkout.ui.nativepay.util.tracking.PayPalTracker
import com.renvalio.checkout.ui.nativepay.util.tracking.PaymentTracker
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayViewImpl
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.OrdersDispatcher
import com.renvalio.experiment.fullstack.GooglePayVoucherFeature
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.paypal.payment.PayPalPaymentsFacade
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.utilities.validation.FormValidator

import dagger.Module
import dagger.Provides

import javax.inject.Provider

/**
 * Declared as an object, so Dagger can call its provider functions without creating a module
 * instance.
 */
@Module
object NativePayFragmentMvpModule {

    /**
     * The presenter gets the fragment's resources rather than the fragment itself. configure is
     * called before the instance is returned, using the same view and model instances that were
     * passed to the constructor. Every injection site in this scope therefore receives a presenter
     * that is already tied to the fragment lifecycle.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativePayPresenter\$checkout_ui_renvalioRelease")
    internal fun provideNativePayPresenter(
        paymentProvider: PaymentProvider,
        fragment: NativePayFragment,
        view: NativePayView,
        model: NativePayViewModel,
        crashLogger: CrashLogger,
        moneyFormatter: MoneyFormatter,
        prettyDateFormatter: PrettyDateFormatter,
        kirk: Kirk,
        pushToRateTriggerCalculator: OrdersInAppCounter,
        orderEventLogger: OrderEventLogger,
        renvaLioPreferences: RenvaLioPreferences,
        googlePayPaymentsUtil: GooglePayPaymentsUtil,
        paymentTracker: PaymentTracker
    ): NativePayPresenter =
        NativePayPresenter(
            paymentProvider,
            view,
            model,
            crashLogger,
            moneyFormatter,
            prettyDateFormatter,
            kirk,
            pushToRateTriggerCalculator,
            orderEventLogger,
            fragment.resources,
            renvaLioPreferences,
            googlePayPaymentsUtil,
            paymentTracker
        ).also { presenter ->
            presenter.configure(fragment.lifecycle, view, model)
        }

    /**
     * The layout View passed in here is forwarded as the first constructor argument, ahead of the
     * activity. The implementation gets the dispatchers it needs for navigating to orders,
     * checkout and account.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativePayView\$checkout_ui_renvalioRelease")
    internal fun provideNativePayView(
        activity: Activity,
        layout: View,
        formValidator: FormValidator,
        iconographyFormatFactory: IconographyFormatFactory,
        moneyFormatter: MoneyFormatter,
        ordersDispatcher: OrdersDispatcher,
        checkoutDispatcher: CheckoutDispatcher,
        accountDispatcher: Dispatcher.Account,
        environment: Environment,
        countryCode: CountryCode
    ): NativePayView = NativePayViewImpl(
        layout,
        activity,
        formValidator,
        iconographyFormatFactory,
        moneyFormatter,
        ordersDispatcher,
        checkoutDispatcher,
        accountDispatcher,
        environment,
        countryCode
    )

    /**
     * The facade is built from the activity alone.
     */
    @FragmentScope
    @Provides
    @JvmName("providePayPalPaymentsFacade\$checkout_ui_renvalioRelease")
    internal fun providePayPalPaymentsFacade(activity: Activity, model: NativePayViewModel): PayPalPaymentsFacade =
        PayPalPaymentsFacade(activity)

    /**
     * The when has no else branch, so it must cover every PaymentType. Adding a type requires a
     * branch here and in providesPaymentProvider.
     */
    @FragmentScope
    @Provides
    @JvmName("providePaymentTracker\$checkout_ui_renvalioRelease")
    internal fun providePaymentTracker(eventLogger: EventLogger, model: NativePayModel): PaymentTracker =
        when (model.paymentType) {
            // The tracker's type matches the provider that is built for the same paymentType, so
            // payment events are logged by the tracker for the method in use.
            PaymentProvider.PaymentType.GooglePay -> GooglePayTracker(eventLogger)
            // The PayPal flow shares this tracker with its provider, because
            // providesPaymentProvider receives this scoped instance.
            PaymentProvider.PaymentType.PayPal -> PayPalTracker(eventLogger)
        }

    /**
     * Both implementations read the launching activity's intent and the fragment's resources. They
     * receive the same scoped view, model and tracker as the presenter.
     */
    @FragmentScope
    @Provides
    @JvmName("providesPaymentProvider\$checkout_ui_renvalioRelease")
    internal fun providesPaymentProvider(
        activity: Activity,
        view: NativePayView,
        model: NativePayModel,
        fragment: NativePayFragment,
        kirk: Kirk,
        paymentTracker: PaymentTracker,
        payPalPaymentsFacade: PayPalPaymentsFacade,
        googlePayPaymentsUtil: GooglePayPaymentsUtil,
        googlePayVoucherFeature: Provider<GooglePayVoucherFeature>,
        countryCode: CountryCode,
        ravelinIdProvider: RavelinIdProvider
    ): PaymentProvider = when (model.paymentType) {
        // googlePayVoucherFeature is injected as a Provider, and get() is reached only in this
        // branch. The feature is therefore resolved only when paying with Google Pay, never in the
        // PayPal flow.
        PaymentProvider.PaymentType.GooglePay ->
            GooglePayments(
                activity.intent,
                view,
                model,
                kirk,
                fragment.resources,
                paymentTracker,
                googlePayPaymentsUtil,
                googlePayVoucherFeature.get()
            )
        // Only this branch uses the PayPal facade, the country code and the Ravelin id provider.
        // The Google Pay branch instead takes the shared GooglePayPaymentsUtil.
        PaymentProvider.PaymentType.PayPal ->
            PayPalPayments(
                activity.intent,
                view,
                model,
                kirk,
                fragment.resources,
                paymentTracker,
                payPalPaymentsFacade,
                countryCode,
                ravelinIdProvider
            )
    }

    /**
     * Returns the injected NativePayViewModel object itself. Code that asks for NativePayModel,
     * including the paymentType checks above, therefore reads the same state the view model holds.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativePayModel\$checkout_ui_renvalioRelease")
    internal fun provideNativePayModel(model: NativePayViewModel): NativePayModel = model
}
