/*
 * UK implementation of the consumer client. Reads of addresses, consumer details and notification
 * preferences call UkConsumerService and map its responses into repository models, and preference
 * updates are mapped back into the UK request format before they are sent. Adding or updating an
 * address makes no service call; the input is accepted locally. The remaining operations throw
 * UnsupportedOperationException, and GlobalConsumerService is passed straight to the
 * ConsumerClient base class.
 */
package com.renvalio.consumer.api.client

import com.renvalio.consumer.api.client.mapper.PreferenceMapper
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddressRequest
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.ConsumerUpdate
import com.renvalio.consumer.api.repository.model.ConsumerUpdateRequest
import com.renvalio.consumer.api.repository.model.CreditHistory
import com.renvalio.consumer.api.repository.model.OptinFlow
import com.renvalio.consumer.api.repository.model.Preference
import com.renvalio.consumer.api.repository.model.Terms
import com.renvalio.consumer.api.service.GlobalConsumerService
import com.renvalio.consumer.api.service.UkConsumerService
import com.renvalio.consumer.api.service.model.uk.NotificationPreferencesRequest
import com.renvalio.logging.logDebug

/**
 * The instance can also be called as a function returning "UkConsumerClient", because the () ->
 * String interface is delegated to a constant lambda.
 */
internal class UkConsumerClient(
    private val consumerService: UkConsumerService,
    globalConsumerService: GlobalConsumerService,
) : ConsumerClient(globalConsumerService), () -> String by { "UkConsumerClient" } {

    override suspend fun acceptTerms(tenant: String) =
        /**
         * UK Country support doesn't have this API
         */
        throw UnsupportedOperationException("Accept Term Endpoint not supported for UK")

    override suspend fun addNewAddress(consumerAddNewAddressRequest: ConsumerAddNewAddressRequest): ConsumerAddNewAddress {
        logDebug { "No API available for UK. Accept the address and let the user try it on checkout." }
        // The request is never sent, so the result carries only a null value, and callers must
        // cope with that null.
        return ConsumerAddNewAddress(null)
    }

    override suspend fun applyPaycode(paycode: String) =
        /**
         * UK Country support doesn't have this API
         */
        throw UnsupportedOperationException("applyPaycode Endpoint not supported for UK")

    override suspend fun changePassword(tenant: String, oldPassword: String, newPassword: String) {
        /**
         * UK Country support doesn't have this API
         */
        throw UnsupportedOperationException("Change password Endpoint not supported for UK")
    }

    override suspend fun deleteAddress(addressId: Int) {
        throw UnsupportedOperationException("Delete Address Endpoint not supported for UK.")
    }

    // The zipCode argument is ignored, and the UK service returns its address list without any
    // filter.
    override suspend fun getAddresses(zipCode: String?) = consumerService.getAddresses().toAddressesInfo()

    override suspend fun getConsumer(): Consumer = consumerService.getUserDetails().toConsumer()

    override suspend fun getCreditHistory(): CreditHistory =
        throw UnsupportedOperationException("Get Credit History Endpoint not supported for UK")

    // with(PreferenceMapper) lets the mapping call toPreference unqualified.
    override suspend fun getNotificationPreferences() =
        with(PreferenceMapper) {
            // Each preference in the response maps to exactly one Preference in the same order, so
            // an empty response gives an empty list.
            consumerService.getNotificationPreferences().preferences.map { toPreference(it) }
        }

    override suspend fun getOptInFlow(): OptinFlow =
        /**
         * UK Country support doesn't have this API
         */
        throw UnsupportedOperationException("Optin flow Endpoint not supported for UK")

    override suspend fun getTerms(tenant: String): Terms =
        /**
         * UK Country doesn't have this API
         */
        throw UnsupportedOperationException("Get Terms Endpoint not supported for UK")

    override suspend fun updateAddress(consumerAddress: ConsumerAddress): ConsumerAddress {
        logDebug { "No API available for UK. Accept the address and let the user try it on checkout." }
        // The same instance comes back unchanged, and nothing is persisted. Any invalid address is
        // only found later, at checkout.
        return consumerAddress
    }

    override suspend fun updateConsumer(consumerUpdateRequest: ConsumerUpdateRequest): ConsumerUpdate =
        throw UnsupportedOperationException("Update Consumer Endpoint not supported for UK")

    override suspend fun updateMarketingOptIn(registrationOptIn: Boolean): Any =
        /**
         * UK Country doesn't have this API
         */
        throw UnsupportedOperationException("Update Marketing OptIn Endpoint not supported for UK")

    override suspend fun updateMarketingPreOptOut(preRegistrationOptOut: Boolean): Any =
        /**
         * UK Country doesn't have this API
         */
        throw UnsupportedOperationException("Update Marketing PreOptOut Endpoint not supported for UK")

    // All items are mapped one-to-one into a single request. An empty list still sends a request,
    // with an empty preference list.
    override suspend fun updateNotificationPreferences(items: List<Preference>) {
        with(PreferenceMapper) {
            // This call replaces nothing locally and returns nothing, so any failure from
            // setUserPreferences goes straight to the caller.
            consumerService.setUserPreferences(
                NotificationPreferencesRequest(items.map { toUkPreferenceNet(it) })
            )
        }
    }
}
