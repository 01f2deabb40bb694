/*
 * Declares the consumer account operations (profile, marketing opt-ins, terms, addresses,
 * password, notification preferences, credit history and paycodes) as suspend functions, and picks
 * a country-specific implementation in create. create builds a second Retrofit instance pointed at
 * the configured global base URL for GlobalConsumerService. It builds the country service from the
 * Retrofit passed in, unchanged. CountryCode.UK gets UkConsumerClient, any other country gets
 * IntlConsumerClient, and both receive the same global service instance.
 */
package com.renvalio.consumer.api.client

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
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
import com.renvalio.consumer.api.service.UkConsumerService
import retrofit2.Retrofit
import retrofit2.http.Field

abstract class ConsumerClient(globalConsumerService: GlobalConsumerService) {
    abstract suspend fun getConsumer(): Consumer
    abstract suspend fun updateMarketingOptIn(@Field("RegistrationOptIn") registrationOptIn: Boolean): Any
    abstract suspend fun updateMarketingPreOptOut(@Field("PreRegistrationOptOut") preRegistrationOptOut: Boolean): Any
    abstract suspend fun acceptTerms(tenant: String)
    abstract suspend fun getTerms(tenant: String): Terms
    abstract suspend fun getAddresses(zipCode: String?): ConsumerAddressesInfo
    abstract suspend fun updateAddress(consumerAddress: ConsumerAddress): ConsumerAddress
    abstract suspend fun addNewAddress(consumerAddNewAddressRequest: ConsumerAddNewAddressRequest): ConsumerAddNewAddress
    abstract suspend fun deleteAddress(addressId: Int)
    abstract suspend fun updateConsumer(consumerUpdateRequest: ConsumerUpdateRequest): ConsumerUpdate
    abstract suspend fun changePassword(tenant: String, oldPassword: String, newPassword: String)

    abstract suspend fun updateNotificationPreferences(items: List<Preference>)
    abstract suspend fun getNotificationPreferences(): List<Preference>
    abstract suspend fun getOptInFlow(): OptinFlow
    abstract suspend fun getCreditHistory(): CreditHistory
    abstract suspend fun applyPaycode(paycode: String): PaycodeResponse

    companion object {
        /**
         * The retrofit argument must already target the base URL for the country-specific service,
         * since it is used as is to create UkConsumerService or IntlConsumerService.
         */
        fun create(
            countryCode: CountryCode,
            retrofit: Retrofit,
            networkConfiguration: NetworkConfiguration
        ): ConsumerClient {
            // newBuilder keeps the existing Retrofit setup, such as its HTTP client and
            // converters, and replaces only the base URL, so the original retrofit stays pointed
            // at its own host for the country service below.
            val retrofitGlobal = retrofit.newBuilder().baseUrl(networkConfiguration.kongApiUrl).build()
            val globalConsumerService = retrofitGlobal.create(GlobalConsumerService::class.java)

            // Only CountryCode.UK selects the UK client; every other country code falls through to
            // the international one.
            return if (countryCode == CountryCode.UK) {
                UkConsumerClient(retrofit.create(UkConsumerService::class.java), globalConsumerService)
            } else {
                IntlConsumerClient(retrofit.create(IntlConsumerService::class.java), globalConsumerService)
            }
        }
    }
}
