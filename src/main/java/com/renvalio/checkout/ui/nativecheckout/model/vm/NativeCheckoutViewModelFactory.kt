/*
 * Builds NativeCheckoutViewModel instances for ViewModelProvider by passing along the fifteen
 * dependencies captured at construction. The factory holds nothing beyond those references, so
 * each create call yields a new view model that shares the same repositories, configuration,
 * preferences and feature objects. modelClass is never read: whatever type the caller asks for, a
 * NativeCheckoutViewModel is built and cast to it.
 */
package com.renvalio.checkout.ui.nativecheckout.model.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.checkout.api.repository.CheckoutRepository
import com.renvalio.checkout.ui.nativecheckout.addresses.BestAddressPicker
import com.renvalio.checkout.ui.nativecheckout.addresses.ValidatedAddressMapperForCheckout
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature
import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature
import com.renvalio.location.api.geo.repository.GeolocationRepository
import com.renvalio.network.AuthStateProvider
import com.renvalio.utilities.formatting.PrettyDateFormatter
import com.renvalio.utilities.time.TimeProvider

/**
 * Each dependency is stored as a private val and handed on unchanged, so every view model from one
 * factory sees the same instances.
 */
class NativeCheckoutViewModelFactory(
    private val consumerRepository: ConsumerRepository,
    private val checkoutRepository: CheckoutRepository,
    private val geolocationRepository: GeolocationRepository,
    private val countryCode: CountryCode,
    private val timeProvider: TimeProvider,
    private val prettyDateFormatter: PrettyDateFormatter,
    private val authStateProvider: AuthStateProvider,
    private val dynamicConfig: DynamicConfig,
    private val networkConfiguration: NetworkConfiguration,
    private val preferences: RenvaLioPreferences,
    private val checkoutDispatcherData: CheckoutDispatcher.DispatcherData,
    private val bestAddressPicker: BestAddressPicker,
    private val checkoutDeliveryTimeBandsFeature: CheckoutDeliveryTimeBandsFeature,
    private val validatedAddressMapperForCheckout: ValidatedAddressMapperForCheckout,
    private val checkoutSendValidatedLocationFeature: CheckoutSendValidatedLocationFeature,
) : ViewModelProvider.Factory {

    /**
     * The cast to the generic T cannot be checked at compile time, so the annotation silences the
     * warning, and an incompatible modelClass would only fail where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Named arguments keep the mapping explicit where names differ: networkConfiguration goes
        // to networkConfig, checkoutDispatcherData to dispatcherData, and
        // validatedAddressMapperForCheckout to validatedAddressMapper, so a new parameter must be
        // wired by its name in the view model.
        return NativeCheckoutViewModel(
            consumerRepository = consumerRepository,
            checkoutRepository = checkoutRepository,
            geolocationRepository = geolocationRepository,
            countryCode = countryCode,
            timeProvider = timeProvider,
            prettyDateFormatter = prettyDateFormatter,
            authStateProvider = authStateProvider,
            dynamicConfig = dynamicConfig,
            networkConfig = networkConfiguration,
            preferences = preferences,
            dispatcherData = checkoutDispatcherData,
            bestAddressPicker = bestAddressPicker,
            checkoutDeliveryTimeBandsFeature = checkoutDeliveryTimeBandsFeature,
            validatedAddressMapper = validatedAddressMapperForCheckout,
            checkoutSendValidatedLocationFeature = checkoutSendValidatedLocationFeature,
        ) as T
    }
}
