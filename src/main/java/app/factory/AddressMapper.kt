/*
 * Converts an address response into the domain AddressInfo and hands the optional position to
 * GeoPositionMapper.
 */
package app.factory

import app.order.AddressInfo
import com.renvalio.ordersapi.data.remote.model.AddressInfoResponse

internal class AddressMapper(private val geoPositionMapper: GeoPositionMapper) {

    /**
     * Null text fields become empty strings, while a null position stays null and is not mapped.
     */
    fun map(input: AddressInfoResponse): AddressInfo = AddressInfo(
        lines = input.b(),
        city = input.c() ?: "",
        region = input.h() ?: "",
        locality = input.e() ?: "",
        postcode = input.g() ?: "",
        countryCode = input.d() ?: "",
        location = input.f()?.let { geoPositionMapper.map(it) }
    )
}
