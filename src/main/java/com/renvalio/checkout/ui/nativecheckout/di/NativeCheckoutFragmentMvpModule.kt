/*
 * Wires the native checkout screen's model, view and presenter for Dagger at fragment scope, so
 * each binding is built once per fragment component and then reused. The view model is exposed as
 * the model, and the view is built from the fragment's layout, host activity and dispatchers. The
 * presenter takes that view, the view model and checkout services, and is configured against the
 * fragment's lifecycle before it is handed out. Each internal provider carries an explicit JvmName
 * with a module suffix, which fixes the JVM name that Kotlin gives internal members.
 */
package com.renvalio.checkout.ui.nativecheckout.di

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvalio.checkout.ui.activityresultdelegates.RenvaLioDialogCallbackDelegate
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import com.renvalio.checkout.ui.nativecheckout.GeolocationRequirement
import com.renvalio.checkout.ui.nativecheckout.GooglePayButtonMonitor
import com.renvalio.checkout.ui.nativecheckout.MapAddressToDisplay
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutFeatures
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutModel
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutPresenter
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutView
import com.renvalio.checkout.ui.nativecheckout.configure
import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment
import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutViewImpl
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel
import com.renvalio.checkout.ui.nativecheckout.tracking.NativeCheckoutEventLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.utilities.validation.FormValidator
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object NativeCheckoutFragmentMvpModule {

    /**
     * Returns the same view model object typed as NativeCheckoutModel, with no wrapper, so code
     * asking for the model interface gets the view model.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativeCheckoutModel\$checkout_ui_renvalioRelease")
    internal fun provideNativeCheckoutModel(
        model: NativeCheckoutViewModel
    ): NativeCheckoutModel = model

    /**
     * Takes the concrete NativeCheckoutViewModel rather than the NativeCheckoutModel binding, and
     * the fragment so that its lifecycle can be passed on.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativeCheckoutPresenter\$checkout_ui_renvalioRelease")
    internal fun provideNativeCheckoutPresenter(
        fragment: NativeCheckoutFragment,
        view: NativeCheckoutView,
        model: NativeCheckoutViewModel,
        nativeCheckoutFeatures: NativeCheckoutFeatures,
        crashLogger: CrashLogger,
        kirk: Kirk,
        googlePayButtonMonitor: GooglePayButtonMonitor,
        googlePayPaymentsUtil: GooglePayPaymentsUtil,
        geolocationRequirement: GeolocationRequirement,
        nativeCheckoutEventLogger: NativeCheckoutEventLogger,
        countryCode: CountryCode,
        mapAddressToDisplay: MapAddressToDisplay
    ): NativeCheckoutPresenter {
        // Arguments are positional, so their order must follow the presenter constructor's
        // parameter order.
        val presenter =
            NativeCheckoutPresenter(
                view,
                model,
                nativeCheckoutFeatures,
                crashLogger,
                kirk,
                googlePayButtonMonitor,
                googlePayPaymentsUtil,
                geolocationRequirement,
                nativeCheckoutEventLogger,
                countryCode,
                mapAddressToDisplay
            )
        // Configuring here, with the fragment's lifecycle, view and model, means every injected
        // presenter arrives already configured, and callers must not need to do it again.
        presenter.configure(fragment.lifecycle, view, model)
        return presenter
    }

    /**
     * Fragment scoped, so the presenter and any other injection point in the same component share
     * this one instance.
     */
    @FragmentScope
    @Provides
    @JvmName("provideMapAddressToDisplay\$checkout_ui_renvalioRelease")
    internal fun provideMapAddressToDisplay(): MapAddressToDisplay = MapAddressToDisplay()

    /**
     * The fragment and dialog delegate come in as Providers and are resolved with get() when the
     * view is built, so the view holds instances, not providers. The cast to AppCompatActivity
     * throws a ClassCastException if the host activity is not one.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativeCheckoutView\$checkout_ui_renvalioRelease")
    internal fun provideNativeCheckoutView(
        layout: View,
        formValidator: FormValidator,
        activity: Activity,
        fragment: Provider<NativeCheckoutFragment>,
        dialogCallbackDelegate: Provider<RenvaLioDialogCallbackDelegate>,
        serpDispatcher: Dispatcher.Serp,
        accountDispatcher: Dispatcher.Account,
        checkoutDispatcher: Dispatcher.Checkout,
        ordersDispatcher: Dispatcher.Orders,
        addressBookDispatcher: Dispatcher.AddressBook,
        countryCode: CountryCode,
        googlePayPaymentsUtil: GooglePayPaymentsUtil
    ): NativeCheckoutView = NativeCheckoutViewImpl(
        view = layout,
        formValidator = formValidator,
        activity = activity as AppCompatActivity,
        fragment = fragment.get(),
        dialogCallbacks = dialogCallbackDelegate.get(),
        serpDispatcher = serpDispatcher,
        accountDispatcher = accountDispatcher,
        checkoutDispatcher = checkoutDispatcher,
        ordersDispatcher = ordersDispatcher,
        addressBook = addressBookDispatcher,
        countryCode = countryCode,
        googlePayPaymentsUtil = googlePayPaymentsUtil
    )
}
