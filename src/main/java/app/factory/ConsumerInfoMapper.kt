/*
 * Converts consumer details, turning a missing id, given name or time zone into an empty string.
 * Phone number and email pass through as given, and the delivery address goes through
 * AddressMapper.
 */
package app.factory

import app.order.ConsumerInfo
import com.renvalio.ordersapi.data.remote.model.ConsumerInfoResponse

class ConsumerInfoMapper(
    private val addressInfoMapper: AddressMapper
) {

    fun map(input: ConsumerInfoResponse): ConsumerInfo = ConsumerInfo(
        consumerId = input.consumerId ?: "",
        givenName = input.givenName ?: "",
        phoneNumber = input.phoneNumber,
        email = input.email,
        timeZone = input.timeZone ?: "",
        deliveryAddress = addressInfoMapper.map(input.deliveryAddress)
    )
}
