/*
 * Implements the consumer account operations of ConsumerClient by calling IntlConsumerService and
 * converting between repository models and Intl service models with the stateless extension
 * functions that follow the class. Most overrides follow one path: they turn the caller's model
 * into an Intl request, await the suspend service call, and map the Intl response back into a
 * repository model. The Global service is only forwarded to the superclass. Updating an address
 * requires a non-null addressId, and that rule is checked both in updateAddress and in
 * toIntlAddress.
 */
package com.renvalio.consumer.api.client

import androidx.annotation.VisibleForTesting
import com.renvalio.consumer.api.client.mapper.PreferenceMapper
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddNewAddressRequest
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.consumer.api.repository.model.ConsumerAddressesInfo
import com.renvalio.consumer.api.repository.model.ConsumerUpdate
import com.renvalio.consumer.api.repository.model.ConsumerUpdateError
import com.renvalio.consumer.api.repository.model.ConsumerUpdateRequest
import com.renvalio.consumer.api.repository.model.ControlLocation
import com.renvalio.consumer.api.repository.model.CreditHistory
import com.renvalio.consumer.api.repository.model.CreditHistoryItem
import com.renvalio.consumer.api.repository.model.OptinFlow
import com.renvalio.consumer.api.repository.model.PaycodeError
import com.renvalio.consumer.api.repository.model.PaycodeResponse
import com.renvalio.consumer.api.repository.model.Preference
import com.renvalio.consumer.api.repository.model.Terms
import com.renvalio.consumer.api.service.GlobalConsumerService
import com.renvalio.consumer.api.service.IntlConsumerService
import com.renvalio.consumer.api.service.model.IntlAccountCreditHistory
import com.renvalio.consumer.api.service.model.IntlAccountCreditHistoryResponse
import com.renvalio.consumer.api.service.model.IntlAddNewAddressRequest
import com.renvalio.consumer.api.service.model.IntlAddNewAddressResponse
import com.renvalio.consumer.api.service.model.IntlAddress
import com.renvalio.consumer.api.service.model.IntlAddressesResponse
import com.renvalio.consumer.api.service.model.IntlApplyPaycodeRequest
import com.renvalio.consumer.api.service.model.IntlApplyPaycodeResponse
import com.renvalio.consumer.api.service.model.IntlChangePassword
import com.renvalio.consumer.api.service.model.IntlConsumer
import com.renvalio.consumer.api.service.model.IntlConsumerUpdateRequest
import com.renvalio.consumer.api.service.model.IntlConsumerUpdateResponse
import com.renvalio.consumer.api.service.model.IntlConsumerUpdateResponseError
import com.renvalio.consumer.api.service.model.IntlControlLocation
import com.renvalio.consumer.api.service.model.IntlOptinFlowResponse
import com.renvalio.consumer.api.service.model.IntlPaycodeError
import com.renvalio.consumer.api.service.model.IntlTermsResponse

/**
 * Only consumerService is kept as a property; globalConsumerService goes to the ConsumerClient
 * constructor and is not stored here.
 */
class IntlConsumerClient(
    private val consumerService: IntlConsumerService,
    globalConsumerService: GlobalConsumerService,
) : ConsumerClient(globalConsumerService) {

    /**
     * The second argument is always the empty string, so callers can set only the tenant.
     */
    override suspend fun acceptTerms(tenant: String) = consumerService.acceptTerms(
        tenant = tenant,
        "",
    )

    /**
     * The request is converted first and then sent. Only the addressId from the response is kept
     * in the returned model.
     */
    override suspend fun addNewAddress(consumerAddNewAddressRequest: ConsumerAddNewAddressRequest): ConsumerAddNewAddress =
        consumerAddNewAddressRequest.toIntlAddNewAddressRequest().let { intlAddNewAddress ->
            consumerService.addNewAddress(intlAddNewAddress).toConsumerAddNewAddress()
        }

    /**
     * The same paycode is sent twice: once as the paycode parameter and once inside the
     * IntlApplyPaycodeRequest body.
     */
    override suspend fun applyPaycode(paycode: String): PaycodeResponse =
        IntlApplyPaycodeRequest(paycode = paycode).let { intlApplyPaycodeRequest ->
            consumerService.applyPaycode(
                paycode = paycode,
                applyPaycodeRequest = intlApplyPaycodeRequest
            ).toPaycodeResponse()
        }

    /**
     * oldPassword is sent as currentPassword. The service result is returned directly, matching
     * the Unit return type.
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
     * A null zipCode is passed to the service unchanged, with no filtering here.
     */
    override suspend fun getAddresses(zipCode: String?): ConsumerAddressesInfo =
        consumerService.getAddresses(zipCode).toConsumerAddressesInfo()

    override suspend fun getConsumer(): Consumer =
        consumerService.getUserDetails().toConsumer()

    override suspend fun getCreditHistory(): CreditHistory =
        consumerService.readCreditHistory().toCreditHistory()

    /**
     * Preferences whose key is empty after mapping are dropped. For example, three mapped entries
     * with keys "a", "" and "b" give a list of two.
     */
    override suspend fun getNotificationPreferences(): List<Preference> =
        PreferenceMapper.toPreference(consumerService.getNotificationPreferences())
            .filter { it.key.isNotEmpty() }

    override suspend fun getOptInFlow(): OptinFlow =
        consumerService.getOptinFlowResponse().toOptinFlow()

    override suspend fun getTerms(tenant: String): Terms =
        consumerService.getTerms(tenant).toTerms()

    /**
     * A null addressId throws IllegalStateException before any service call is made. The returned
     * address comes from toConsumerAddress, so its isDefault is null.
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

    /**
     * The response, including any validation errors, is returned as ConsumerUpdate rather than
     * thrown.
     */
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
     * The whole list is converted in one step and sent in a single call, not one call per item.
     */
    override suspend fun updateNotificationPreferences(items: List<Preference>) =
        consumerService.setUserPreferences(intlPreferenceNet = PreferenceMapper.toIntlPreferenceNet(items))
}

/**
 * A null phoneNumber becomes an empty string, so Consumer always holds a non-null phone number.
 */
@VisibleForTesting
fun IntlConsumer.toConsumer() =
    Consumer(
        name = name,
        emailAddress = email,
        canChangePhoneNumber = canChangePhoneNumber,
        phoneNumber = phoneNumber.orEmpty(),
        wantsNewsletter = wantsNewsletter,
        consumerStatus = consumerStatus
    )

internal fun IntlAccountCreditHistoryResponse.toCreditHistory() =
    CreditHistory(
        balance = balance,
        history = history.mapCreditHistoryItems()
    )

/**
 * Each history entry maps one-to-one. A missing paycode becomes an empty string and a missing
 * orderId becomes -1, so callers test for -1 instead of null.
 */
private fun List<IntlAccountCreditHistory>.mapCreditHistoryItems() =
    map {
        CreditHistoryItem(
            dateString = it.dateString,
            description = it.description,
            amount = it.amount,
            type = it.type,
            paycode = it.paycode.orEmpty(),
            orderId = it.orderId ?: -1
        )
    }

/**
 * Throws IllegalStateException through error() when addressId is null. When called from
 * updateAddress this cannot happen, because checkNotNull has already run, but a direct call can
 * reach it.
 */
internal fun ConsumerAddress.toIntlAddress() =
    IntlAddress(
        city = city,
        zipCode = zipCode,
        addressName = addressName,
        addressId = addressId ?: error("AddressID will never be null for INTL (UK doesn't have it though)"),
        line1 = line1,
        line2 = line2,
        line3 = line3,
        line4 = line4
    )

/**
 * The request's city is written to cityDisplayName; every other field keeps its name.
 */
internal fun ConsumerAddNewAddressRequest.toIntlAddNewAddressRequest() =
    IntlAddNewAddressRequest(
        cityDisplayName = city,
        addressName = addressName,
        line1 = line1,
        line2 = line2,
        line3 = line3,
        line4 = line4,
        zipCode = zipCode
    )

internal fun IntlAddNewAddressResponse.toConsumerAddNewAddress() =
    ConsumerAddNewAddress(
        addressId = addressId
    )

/**
 * The response's defaultAddress id is passed along so that each address can be marked as default
 * or not.
 */
internal fun IntlAddressesResponse.toConsumerAddressesInfo() =
    ConsumerAddressesInfo(
        addresses = mapConsumerAddresses(
            defaultAddressId = defaultAddress,
            addresses = addresses
        )
    )

/**
 * isDefault is true for each address whose id equals defaultAddressId. For example, a default of 7
 * with ids [3, 7] gives [false, true]. Line fields go through mapAddressLine, while city and
 * zipCode are copied as they are.
 */
private fun mapConsumerAddresses(defaultAddressId: Int, addresses: List<IntlAddress>) =
    addresses.map {
        ConsumerAddress(
            addressId = it.addressId,
            addressName = it.addressName,
            line1 = mapAddressLine(it.line1),
            city = it.city,
            zipCode = it.zipCode,
            isDefault = defaultAddressId == it.addressId,
            line2 = mapAddressLine(it.line2),
            line3 = mapAddressLine(it.line3),
            line4 = mapAddressLine(it.line4)
        )
    }

/**
 * The arguments are positional, so their order must match the ConsumerAddress constructor.
 * isDefault is null because a single address carries no default information.
 */
internal fun IntlAddress.toConsumerAddress() =
    ConsumerAddress(
        addressId,
        addressName,
        line1,
        line2,
        line3,
        line4,
        city,
        zipCode,
        isDefault = null
    )

/**
 * Positional arguments: reordering fields in IntlConsumerUpdateRequest would silently swap values
 * that have the same type.
 */
internal fun ConsumerUpdateRequest.toIntlConsumerUpdateRequest() =
    IntlConsumerUpdateRequest(
        name,
        email,
        phoneNumber,
        wantsNewsletter
    )

/**
 * A null errors list stays null rather than becoming an empty list, so callers can tell the two
 * cases apart.
 */
internal fun IntlConsumerUpdateResponse.toConsumerUpdate() =
    ConsumerUpdate(
        shouldRefreshToken = shouldRefreshToken,
        code = code,
        codeType = codeType,
        message = message,
        uri = uri,
        errors = errors?.mapConsumerUpdateErrors()
    )

private fun List<IntlConsumerUpdateResponseError>.mapConsumerUpdateErrors() =
    map {
        ConsumerUpdateError(
            property = it.property,
            status = it.status,
            message = it.message
        )
    }

/**
 * Flattens the nested optInFlow object into a single OptinFlow and maps its enum separately.
 */
internal fun IntlOptinFlowResponse.toOptinFlow() =
    OptinFlow(
        androidEnabled = optInFlow.androidEnabled,
        androidSocialLoginEnabled = optInFlow.androidSocialLoginEnabled,
        controlDefaultValue = optInFlow.controlDefaultValue,
        controlLocation = optInFlow.controlLocation.mapControlLocation(),
        enabled = optInFlow.enabled,
        optInStage = optInFlow.optInStage,
        socialLoginEnabled = optInFlow.socialLoginEnabled
    )

/**
 * The when is used as an expression, so it must cover every constant. Adding a constant to
 * IntlControlLocation without a branch here stops compilation.
 */
private fun IntlControlLocation.mapControlLocation() =
    when (this) {
        IntlControlLocation.NONE -> ControlLocation.NONE
        IntlControlLocation.OPT_OUT_REG_FORM -> ControlLocation.OPT_OUT_REG_FORM
        IntlControlLocation.OPT_IN_REG_FORM -> ControlLocation.OPT_IN_REG_FORM
        IntlControlLocation.OPT_OUT_TERMS_AND_CONDS -> ControlLocation.OPT_OUT_TERMS_AND_CONDS
        IntlControlLocation.OPT_OUT_PAYMENTS -> ControlLocation.OPT_OUT_PAYMENTS
    }

/**
 * As in toConsumerUpdate, a missing errors list stays null.
 */
internal fun IntlApplyPaycodeResponse.toPaycodeResponse() =
    PaycodeResponse(
        amount = amount,
        message = message,
        errors = errors?.mapPaycodeErrors()
    )

private fun List<IntlPaycodeError>.mapPaycodeErrors() =
    map {
        PaycodeError(
            code = it.code,
            message = it.message
        )
    }

/**
 * Only the acceptance flag is carried over from the terms response.
 */
internal fun IntlTermsResponse.toTerms() =
    Terms(hasAcceptedLatest = hasAcceptedLatest)
