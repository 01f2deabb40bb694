package com.renvalio.consumer.api.client

import com.renvalio.consumer.api.client.mapper.PreferenceMapper
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddressRequest
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddressesInfo
import com.renvalio.consumer.api.repository.model.ConsumerUpdate
import com.renvalio.consumer.api.repository.model.ConsumerUpdateRequest
import com.renvalio.consumer.api.repository.model.CreditHistory
import com.renvalio.consumer.api.repository.model.OptinFlow
import com.renvalio.consumer.api.repository.model.PaycodeResponse
import com.renvalio.consumer.api.repository.model.Preference
import com.renvalio.consumer.api.repository.model.Terms
import com.renvalio.consumer.api.service.GlobalConsumerService
import com.renvalio.consumer.api.service.IntlConsumerService
import com.renvalio.consumer.api.service.model.IntlApplyPaycodeRequest
import com.renvalio.consumer.api.service.model.IntlChangePassword

/**
 * Consumer operations go to the INTL service; only the global service is handed to the base class.
 */
class IntlConsumerClient(
    private val consumerService: IntlConsumerService,
    globalConsumerService: GlobalConsumerService,
) : ConsumerClient(globalConsumerService) {

    override suspend fun acceptTerms(tenant: String) = consumerService.acceptTerms(
        tenant = tenant,
        "",
    )

    /**
     * The request is converted to the INTL shape, and the service reply is converted back.
     */
    override suspend fun addNewAddress(consumerAddNewAddressRequest: ConsumerAddNewAddressRequest): ConsumerAddNewAddress =
        consumerAddNewAddressRequest.toIntlAddNewAddressRequest().let { intlAddNewAddress ->
            consumerService.addNewAddress(intlAddNewAddress).toConsumerAddNewAddress()
        }

    /**
     * The same paycode goes both as its own argument and inside the request body, so both carry
     * one value.
     */
    override suspend fun applyPaycode(paycode: String): PaycodeResponse =
        IntlApplyPaycodeRequest(paycode = paycode).let { intlApplyPaycodeRequest ->
            consumerService.applyPaycode(
                paycode = paycode,
                applyPaycodeRequest = intlApplyPaycodeRequest
            ).toPaycodeResponse()
        }

    /**
     * oldPassword maps to currentPassword; the tenant travels inside the request body.
     */
    override suspend fun changePassword(tenant: String, oldPassword: String, newPassword: String) {
        return consumerService.changePassword(
            intlChangePassword = IntlChangePassword(
                tenant = tenant,
                currentPassword = oldPassword,
                newPassword = newPassword
            )
        )
    }

    override suspend fun deleteAddress(addressId: Int) =
        consumerService.deleteAddress(addressId = addressId)

    /**
     * A null zipCode is passed straight through to the service.
     */
    override suspend fun getAddresses(zipCode: String?): ConsumerAddressesInfo =
        consumerService.getAddresses(zipCode).toConsumerAddressesInfo()

    override suspend fun getConsumer(): Consumer =
        consumerService.getUserDetails().toConsumer()

    override suspend fun getCreditHistory(): CreditHistory =
        consumerService.readCreditHistory().toCreditHistory()

    /**
     * Preferences whose mapped key is empty are dropped, so the returned list can be shorter than
     * what the service sent.
     */
    override suspend fun getNotificationPreferences(): List<Preference> =
        PreferenceMapper.toPreference(consumerService.getNotificationPreferences())
            .filter { it.key.isNotEmpty() }

    override suspend fun getOptInFlow(): OptinFlow =
        consumerService.getOptinFlowResponse().toOptinFlow()

    override suspend fun getTerms(tenant: String): Terms =
        consumerService.getTerms(tenant).toTerms()

    /**
     * Throws IllegalStateException before any request is sent when addressId is null, because the
     * INTL update endpoint needs the id as a separate argument.
     */
    override suspend fun updateAddress(consumerAddress: ConsumerAddress) =
        checkNotNull(consumerAddress.addressId) {
            "AddressID should never be null for INTL (UK doesn't have it though)"
        }.let { id ->
            consumerService.updateAddress(
                addressId = id,
                intlAddress = consumerAddress.toIntlAddress()
            ).toConsumerAddress()
        }

    override suspend fun updateConsumer(consumerUpdateRequest: ConsumerUpdateRequest) =
        consumerService.updateUserDetails(
            intlConsumerUpdateRequest = consumerUpdateRequest.toIntlConsumerUpdateRequest()
        )
            .toConsumerUpdate()

    override suspend fun updateMarketingOptIn(registrationOptIn: Boolean) =
        consumerService.updateMarketingUserOptInPreference(registrationOptIn)

    override suspend fun updateMarketingPreOptOut(preRegistrationOptOut: Boolean) =
        consumerService.updateMarketingUserPreOptOutPreference(preRegistrationOptOut)

    /**
     * The whole list is converted and sent in one call.
     */
    override suspend fun updateNotificationPreferences(items: List<Preference>) =
        consumerService.setUserPreferences(intlPreferenceNet = PreferenceMapper.toIntlPreferenceNet(items))
}
