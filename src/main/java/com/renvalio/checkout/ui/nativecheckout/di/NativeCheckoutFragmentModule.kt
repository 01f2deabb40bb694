/*
 * Builds the per-fragment checkout graph: a country-dependent address picker, dispatcher data read
 * from the activity's launch intent, feature bundles, the view model and its factory, and small
 * helpers. Every binding here is @FragmentScope, so one NativeCheckoutFragmentComponent creates
 * each object at most once and hands the same instance to all consumers. For example, one
 * RecentSearchManager feeds both the UK address picker and ValidatedAddressMapperForCheckout, and
 * that mapper instance also goes into the view model factory. Activity, CountryCode, preferences
 * and the other shared services are supplied through NativeCheckoutActivityComponent.
 */
package com.renvalio.checkout.ui.nativecheckout.di

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.checkout.DeliveryNotesFeature
import com.renvalio.checkout.api.repository.CheckoutRepository
import com.renvalio.checkout.ui.activityresultdelegates.RenvaLioDialogCallbackDelegate
import com.renvalio.checkout.ui.nativecheckout.GeolocationRequirement
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutFeatures
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutModel
import com.renvalio.checkout.ui.nativecheckout.addresses.BestAddressPicker
import com.renvalio.checkout.ui.nativecheckout.addresses.IntlBestAddressPicker
import com.renvalio.checkout.ui.nativecheckout.addresses.UkBestAddressPicker
import com.renvalio.checkout.ui.nativecheckout.addresses.ValidatedAddressMapperForCheckout
import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModelFactory
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature
import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature
import com.renvalio.experiment.fullstack.PayPalFeature
import com.renvalio.location.api.geo.repository.GeolocationRepository
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.time.TimeProvider
import com.renvalio.utilities.validation.FormValidator
import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock

@Module
internal object NativeCheckoutFragmentModule {

    @FragmentScope
    @Provides
    @JvmName("providesRecentSearchManager\$checkout_ui_renvalioRelease")
    internal fun providesRecentSearchManager(activity: Activity): RecentSearchManager =
        (activity.application as RecentSearchManagerProvider).recentSearchManager

    @FragmentScope
    @Provides
    @JvmName("provideBestAddressPicker\$checkout_ui_renvalioRelease")
    internal fun provideBestAddressPicker(
        countryCode: CountryCode,
        preferences: RenvaLioPreferences,
        recentSearchManager: RecentSearchManager
    ): BestAddressPicker {
        // CountryCode.UK yields UkBestAddressPicker, backed by recent searches, and every other
        // country yields IntlBestAddressPicker, backed by preferences. Dagger resolves
        // recentSearchManager before this call even for non-UK countries, so the Application cast
        // above runs either way.
        return when (countryCode) {
            CountryCode.UK -> UkBestAddressPicker(recentSearchManager)
            else -> IntlBestAddressPicker(preferences)
        }
    }

    @FragmentScope
    @Provides
    @JvmName("provideCheckoutDispatcherData\$checkout_ui_renvalioRelease")
    internal fun provideCheckoutDispatcherData(activity: Activity): CheckoutDispatcher.DispatcherData =
        activity
            .intent
            .extras!!
            .getParcelable("EXTRA_DISPATCHER_PARAMS")!!

    @FragmentScope
    @Provides
    @JvmName("provideFormValidator\$checkout_ui_renvalioRelease")
    internal fun provideFormValidator() = FormValidator()

    /**
     * Receives the same scoped NativeCheckoutFeatures instance that other consumers in this
     * component get; NativeCheckoutModel is bound elsewhere in the component's modules.
     */
    @FragmentScope
    @Provides
    @JvmName("provideGeolocationRequirement\$checkout_ui_renvalioRelease")
    internal fun provideGeolocationRequirement(
        features: NativeCheckoutFeatures,
        model: NativeCheckoutModel
    ) = GeolocationRequirement(features, model)

    /**
     * Bundles the country code and the feature objects into one value that GeolocationRequirement
     * and other consumers share.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativeCheckoutFeatures\$checkout_ui_renvalioRelease")
    internal fun provideNativeCheckoutFeatures(
        countryCode: CountryCode,
        payPalFeature: PayPalFeature,
        geocodableDeliveryBasketFeature: GeocodableDeliveryBasketFeature,
        geocodableAddressValidationFeature: GeocodableAddressValidationFeature,
        deliveryNotesFeature: DeliveryNotesFeature
    ) = NativeCheckoutFeatures(
        countryCode,
        payPalFeature,
        geocodableDeliveryBasketFeature,
        geocodableAddressValidationFeature,
        deliveryNotesFeature
    )

    /**
     * ViewModelProviders keys the instance to the fragment's ViewModelStore. The factory is only
     * called when no NativeCheckoutViewModel is stored yet, and otherwise the existing instance is
     * returned, for example after a configuration change.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativeCheckoutViewModel\$checkout_ui_renvalioRelease")
    internal fun provideNativeCheckoutViewModel(
        fragment: NativeCheckoutFragment,
        factory: NativeCheckoutViewModelFactory
    ): NativeCheckoutViewModel =
        ViewModelProviders.of(fragment, factory)[NativeCheckoutViewModel::class.java]

    /**
     * Gathers fifteen dependencies into the factory. Requesting checkoutDispatcherData here means
     * building the factory triggers the intent extra read above, and bestAddressPicker brings in
     * the country-based choice.
     */
    @FragmentScope
    @Provides
    @JvmName("provideNativeCheckoutViewModelFactory\$checkout_ui_renvalioRelease")
    internal fun provideNativeCheckoutViewModelFactory(
        consumerRepository: ConsumerRepository,
        checkoutRepository: CheckoutRepository,
        geolocationRepository: GeolocationRepository,
        countryCode: CountryCode,
        timeProvider: TimeProvider,
        prettyDateFormatter: PrettyDateFormatter,
        authStateProvider: AuthStateProvider,
        dynamicConfig: DynamicConfig,
        networkConfiguration: NetworkConfiguration,
        preferences: RenvaLioPreferences,
        checkoutDispatcherData: CheckoutDispatcher.DispatcherData,
        bestAddressPicker: BestAddressPicker,
        checkoutDeliveryTimeBandsFeature: CheckoutDeliveryTimeBandsFeature,
        validatedAddressMapperForCheckout: ValidatedAddressMapperForCheckout,
        checkoutSendValidatedLocationFeature: CheckoutSendValidatedLocationFeature
    ): NativeCheckoutViewModelFactory = NativeCheckoutViewModelFactory(
        consumerRepository,
        checkoutRepository,
        geolocationRepository,
        countryCode,
        timeProvider,
        prettyDateFormatter,
        authStateProvider,
        dynamicConfig,
        networkConfiguration,
        preferences,
        checkoutDispatcherData,
        bestAddressPicker,
        checkoutDeliveryTimeBandsFeature,
        validatedAddressMapperForCheckout,
        checkoutSendValidatedLocationFeature
    )

    /**
     * One delegate is created per component and shared by every injection site.
     */
    @FragmentScope
    @Provides
    @JvmName("providesRenvaLioDialogCallbackDelegate\$checkout_ui_renvalioRelease")
    internal fun providesRenvaLioDialogCallbackDelegate() = RenvaLioDialogCallbackDelegate()

    /**
     * A single UTC system clock per component, so every time-based consumer in this fragment reads
     * the same time source.
     */
    @FragmentScope
    @Provides
    @JvmName("providesClock\$checkout_ui_renvalioRelease")
    internal fun providesClock(): Clock = Clock.systemUTC()

    /**
     * Uses the same scoped RecentSearchManager and CheckoutSendValidatedLocationFeature that the
     * picker and the view model factory receive.
     */
    @FragmentScope
    @Provides
    @JvmName("providesValidatedAddressMapperForCheckout\$checkout_ui_renvalioRelease")
    internal fun providesValidatedAddressMapperForCheckout(
        recentSearchManager: RecentSearchManager,
        locationSearchAddressFeature: LocationSearchAddressFeature,
        checkoutSendValidatedLocationFeature: CheckoutSendValidatedLocationFeature,
        crashLogger: CrashLogger
    ) = ValidatedAddressMapperForCheckout(
        recentSearchManager,
        locationSearchAddressFeature,
        checkoutSendValidatedLocationFeature,
        crashLogger
    )
}
