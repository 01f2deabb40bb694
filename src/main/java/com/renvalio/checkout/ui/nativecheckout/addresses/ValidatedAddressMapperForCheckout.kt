package com.renvalio.checkout.ui.nativecheckout.addresses

import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature
import com.renvalio.location.api.geo.service.model.Location
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.logging.CrashLogger
import javax.inject.Inject

class ValidatedAddressMapperForCheckout @Inject constructor(
    private val recentSearchManager: RecentSearchManager,
    private val locationSearchAddressFeature: LocationSearchAddressFeature,
    private val checkoutSendValidatedLocationFeature: CheckoutSendValidatedLocationFeature,
    private val crashLogger: CrashLogger,
) {

    fun addValidatedAddressToConsumerAddresses(
        consumerAddresses: List<ConsumerAddress>,
    ): List<ConsumerAddress> {
        var consumerAddressesLocal = consumerAddresses

        val lastValidSearch = recentSearchManager.mostRecentSearch
        if (lastValidSearch != null) {
            if (lastValidSearch.isAValidFullDeliveryAddress() && locationSearchAddressFeature.isFeatureEnabled) {
                // The new address has no id and takes its postcode, address lines and city from
                // the search; the postcode fills two positions.
                val addressFromLastSearch = ConsumerAddress(
                    null,
                    lastValidSearch.postcode,
                    lastValidSearch.addressLine1,
                    lastValidSearch.addressLine2,
                    lastValidSearch.addressLine3,
                    null,
                    lastValidSearch.city,
                    lastValidSearch.postcode,
                    false
                )

                // The address is prepended as a new list, so it comes first and the list the
                // caller passed is left as it was.
                consumerAddressesLocal =
                    listOf(addressFromLastSearch) + consumerAddressesLocal
            }
        }
        return consumerAddressesLocal
    }

    /**
     * Returns null unless all five checks pass.
     */
    fun getLocationForMostRecentSearchIfValidated(): Location? {
        val lastValidSearch = recentSearchManager.mostRecentSearch
        if (lastValidSearch != null && lastValidSearch.isAValidFullDeliveryAddress() && lastValidSearch.hasValidLocation() && locationSearchAddressFeature.isFeatureEnabled && checkoutSendValidatedLocationFeature.isFeatureEnabled) {
            return Location(lastValidSearch.latitude, lastValidSearch.longitude)
        } else {
            return null
        }
    }

    fun validateSelectedAddress(consumerAddress: ConsumerAddress?): ConsumerAddress? {
        consumerAddress?.let { address ->
            if (address.line1.isNullOrBlank()) {
                crashLogger.logHandledException(IllegalStateException("Line 1 was null or blank"))
                return null
            }
            if (address.city.isNullOrBlank()) {
                crashLogger.logHandledException(IllegalStateException("City was null or blank"))
                return null
            }

        }
        return consumerAddress
    }
}
